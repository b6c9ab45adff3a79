/*
 * Tests RunnableStep inside a ConnectionWrap: a void call runs the step's runnable in place of the
 * wrapped call, an SQLException the runnable throws reaches the caller unchanged, and a call
 * returning a value or a null runnable is refused.
 */
package io.github.dalroro.mockjdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.github.dalroro.mockjdbc.noop.NoopConnection;
import io.github.dalroro.mockjdbc.wrap.ConnectionWrap;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

class RunnableStepTest {
    @Test
    void runsItsRunnableInsteadOfTheCall() throws SQLException {
        // The inner wrap has no steps, so reaching it would throw NoSuchElementException.
        Connection inner = new ConnectionWrap(NoopConnection.instance(), Collections.emptyList());
        AtomicInteger runs = new AtomicInteger();
        // One step serves the single commit; if it let the call through, the empty inner wrap
        // would throw.
        Connection connection = new ConnectionWrap(inner,
            Steps.of(new RunnableStep(runs::incrementAndGet)));

        connection.commit();

        assertEquals(1, runs.get());
    }

    @Test
    void passesOnTheRunnablesSQLException() {
        SQLException e = new SQLException("runnable");
        Connection connection = new ConnectionWrap(NoopConnection.instance(),
            Steps.of(new RunnableStep(() -> { throw e; })));

        // assertSame shows that the very exception object passes through, not a wrapper.
        assertSame(e, assertThrows(SQLException.class, connection::rollback));
    }

    @Test
    void refusesValueCallsAndANullRunnable() {
        Connection connection = new ConnectionWrap(NoopConnection.instance(),
            Steps.of(new RunnableStep(() -> { })));

        // createStatement must return a value, which a runnable cannot give.
        assertThrows(UnsupportedOperationException.class, connection::createStatement);
        assertThrows(NullPointerException.class, () -> new RunnableStep(null));
    }
}
