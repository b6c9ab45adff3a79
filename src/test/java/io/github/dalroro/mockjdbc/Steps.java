package io.github.dalroro.mockjdbc;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

/** Steps for the tests: one that runs the call, one that returns a value, one that throws. */
public final class Steps {
    private Steps() {
    }

    public static List<Step> of(Step... steps) {
        return Arrays.asList(steps);
    }

    /** Runs the call it is given. */
    public static Step run() {
        return new Step() {
            @Override
            public <T> T apply(SQLSupplier<? extends T> supplier) throws SQLException {
                return supplier.get();
            }

            @Override
            public void apply(SQLRunnable action) throws SQLException {
                action.run();
            }

            @Override
            public String toString() {
                return "run";
            }
        };
    }

    /** Returns {@code value} in place of the call, which does not run. */
    public static Step value(Object value) {
        return new Step() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T apply(SQLSupplier<? extends T> supplier) {
                return (T) value;
            }

            @Override
            public void apply(SQLRunnable action) {
            }
        };
    }

    /** Throws {@code e} in place of the call. */
    public static Step fail(SQLException e) {
        return new Step() {
            @Override
            public <T> T apply(SQLSupplier<? extends T> supplier) throws SQLException {
                throw e;
            }

            @Override
            public void apply(SQLRunnable action) throws SQLException {
                throw e;
            }
        };
    }
}
