package io.github.dalroro.mockjdbc.noop;

import java.sql.Savepoint;

/**
 * Savepoint which represents nothing. View as Null Object Pattern applied to {@link Savepoint}.
 *
 */
public class NoopSavepoint implements Savepoint {

	private static NoopSavepoint instance = new NoopSavepoint();
	
	public static NoopSavepoint instance() {
		return instance;
	}
	
	protected NoopSavepoint() { }

	/**
	 * Zero and a null name, with no exception, even though no savepoint exists.
	 */
	@Override
	public int getSavepointId() { return 0; }

	@Override
	public String getSavepointName() { return null; }

	@Override
	public String toString() {
		return "NoopSavepoint";
	}
}
