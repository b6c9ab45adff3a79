package io.github.dalroro.mockjdbc.noop;

import java.sql.Struct;
import java.util.Map;

/**
 * Struct which represents nothing. View as Null Object Pattern applied to {@link Struct}.
 *
 */
public class NoopStruct implements Struct {

	/**
	 * One shared instance serves every caller; the protected constructor still allows subclasses.
	 */
	private static NoopStruct instance = new NoopStruct();
	
	public static NoopStruct instance() {
		return instance;
	}
	
	protected NoopStruct() { }

	@Override
	public String getSQLTypeName() { return null; }

	/**
	 * Null, not an empty array, in both overloads.
	 */
	@Override
	public Object[] getAttributes() { return null; }

	@Override
	public Object[] getAttributes(Map<String, Class<?>> map) { return null; }
	
	@Override
	public String toString() {
		return "NoopStruct";
	}
}
