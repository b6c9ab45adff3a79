package io.github.dalroro.mockjdbc;

import java.sql.SQLException;
import java.util.Objects;

/**
 * A class representing an action to perform in a step.
 */
public class RunnableStep implements Step {
    private SQLRunnable runnable;

    /**
     * Constructs a {@code RunnableStep}.
     *
     * @param runnable the runnable; must not
     *                 be null
     * @throws NullPointerException if {@code runnable} is null
     */
    public RunnableStep(SQLRunnable runnable) {
        this.runnable = Objects.requireNonNull(runnable, "runnable is null");
    }

    @Override
    public <T> T apply(SQLSupplier<? extends T> supplier) {
        // Value-returning calls always fail here; a RunnableStep can only stand in for a
        // value-less call.
        throw new UnsupportedOperationException("no value to return");
    }

    @Override
    public void apply(SQLRunnable action) throws SQLException {
        // The passed action is never run; only the stored runnable runs, and its SQLException
        // reaches the caller.
        runnable.run();
    }

    @Override
    public String toString() {
        return "RunnableStep";
    }
}
