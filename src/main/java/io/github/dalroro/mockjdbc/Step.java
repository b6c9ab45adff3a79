package io.github.dalroro.mockjdbc;

import java.sql.SQLException;

/**
 * A {@code Step} is an object representing a step in a MockExecution, which
 * may be repeated.
 */
public interface Step {
    /**
     * Performs a value-returning step.
     *
     * @param <T> the value type
     * @param supplier the action to be performed as part of
     * this step
     * @return the value provided by {@code supplier}
     * @throws UnsupportedOperationException if this is not a value-returning step
     * @throws ClassCastException if actual and expected methods differ
     * @throws SQLException on SQL error
     */
    <T> T apply(SQLSupplier<? extends T> supplier) throws SQLException;

    /**
     * Performs a value-less step.
     *
     * @param action the action to be performed
     * @throws ClassCastException if actual and expected methods differ
     * @throws SQLException on SQL error
     */
    void apply(SQLRunnable action) throws SQLException;
}
