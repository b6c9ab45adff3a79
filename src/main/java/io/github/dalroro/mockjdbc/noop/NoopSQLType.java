package io.github.dalroro.mockjdbc.noop;

import java.sql.SQLType;

/**
 * SQLType which represents nothing. View as Null Object Pattern applied to {@link SQLType}.
 *
 */
public class NoopSQLType implements SQLType {

	/**
	 * One shared instance serves every caller; the protected constructor still allows subclasses.
	 */
	private static NoopSQLType instance = new NoopSQLType();
	
	public static NoopSQLType instance() {
		return instance;
	}
	
	protected NoopSQLType() { }

	@Override
	public String getVendor() { return null; }

	/**
	 * Null, so unboxing this result into an int throws NullPointerException.
	 */
	@Override
	public Integer getVendorTypeNumber() { return null; }

	@Override
	public String getName() { return null; }

	@Override
	public String toString() {
		return "NoopSQLType";
	}
}
