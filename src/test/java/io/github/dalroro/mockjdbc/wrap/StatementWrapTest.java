/*
 * Checks the three statement wrappers over their no-op counterparts. A run step lets a call reach
 * the no-op object, whose queries return the shared empty result set. A fail step makes that call
 * throw the step's own SQLException. Setters, registerOutParameter and getters each draw a step,
 * just as the execute calls do.
 */
package io.github.dalroro.mockjdbc.wrap;

import static io.github.dalroro.mockjdbc.Steps.fail;
import static io.github.dalroro.mockjdbc.Steps.of;
import static io.github.dalroro.mockjdbc.Steps.run;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.github.dalroro.mockjdbc.noop.NoopCallableStatement;
import io.github.dalroro.mockjdbc.noop.NoopPreparedStatement;
import io.github.dalroro.mockjdbc.noop.NoopResultSet;
import io.github.dalroro.mockjdbc.noop.NoopStatement;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import org.junit.jupiter.api.Test;

class StatementWrapTest {
    /**
     * A single shared instance, so assertSame can prove the thrown exception is the step's own and
     * not a wrapper or copy.
     */
    private final SQLException failure = new SQLException("step");

    @Test
    void statementRunsTheQueryOrFails() throws SQLException {
        // executeQuery draws run, and execute draws fail.
        Statement statement = new StatementWrap(NoopStatement.instance(), of(run(), fail(failure)));

        assertSame(NoopResultSet.instance(), statement.executeQuery("select 1"));
        assertSame(failure, assertThrows(SQLException.class, () -> statement.execute("select 1")));
    }

    @Test
    void preparedStatementRunsTheQueryOrFails() throws SQLException {
        // setInt draws the first run step, so executeQuery gets the second and executeUpdate gets
        // fail. Removing one step would shift every later call onto the wrong step.
        PreparedStatement statement = new PreparedStatementWrap(NoopPreparedStatement.instance(),
            of(run(), run(), fail(failure)));

        statement.setInt(1, 42);
        assertSame(NoopResultSet.instance(), statement.executeQuery());
        // executeUpdate declares SQLException, so the step's exception comes out unwrapped, unlike
        // methods with no throws clause.
        assertSame(failure, assertThrows(SQLException.class, statement::executeUpdate));
    }

    @Test
    void callableStatementRunsTheGetterOrFails() throws SQLException {
        CallableStatement statement = new CallableStatementWrap(NoopCallableStatement.instance(),
            of(run(), run(), fail(failure)));

        // registerOutParameter draws the first run step even though it returns nothing.
        statement.registerOutParameter(1, java.sql.Types.INTEGER);
        assertSame(NoopResultSet.instance(), statement.executeQuery());
        // CallableStatement.getInt declares SQLException, so the failure arrives unchanged.
        assertSame(failure, assertThrows(SQLException.class, () -> statement.getInt(1)));
    }
}
