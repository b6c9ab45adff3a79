package io.github.dalroro.mockjdbc;

import java.sql.SQLException;

/**
 * An {@code SQLRunnable} is a functional interface for
 * {@link java.lang.Runnable Runnable}-like, SQL-capable methods.
 */
@FunctionalInterface
public interface SQLRunnable {
    /**
     * Unlike Runnable.run, this may throw the checked SQLException to its caller.
     */
    void run() throws SQLException;
}
