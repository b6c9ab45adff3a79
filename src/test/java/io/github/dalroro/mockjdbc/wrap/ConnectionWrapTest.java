/*
 * Checks that ConnectionWrap draws its steps in order, one per call, and throws
 * NoSuchElementException once the list is used up. It also checks how setClientInfo treats each
 * kind of failing step.
 */
package io.github.dalroro.mockjdbc.wrap;

import static io.github.dalroro.mockjdbc.Steps.fail;
import static io.github.dalroro.mockjdbc.Steps.of;
import static io.github.dalroro.mockjdbc.Steps.run;
import static io.github.dalroro.mockjdbc.Steps.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.github.dalroro.mockjdbc.noop.NoopConnection;
import io.github.dalroro.mockjdbc.noop.NoopStatement;
import java.sql.Connection;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.util.NoSuchElementException;
import org.junit.jupiter.api.Test;

class ConnectionWrapTest {
    @Test
    void eachCallDrawsTheNextStep() throws SQLException {
        // The run step lets createStatement reach the no-op connection, and value("catalog")
        // replaces getCatalog's result. commit then finds no step left.
        Connection connection = new ConnectionWrap(NoopConnection.instance(), of(run(), value("catalog")));

        assertSame(NoopStatement.instance(), connection.createStatement());
        assertEquals("catalog", connection.getCatalog());
        assertThrows(NoSuchElementException.class, connection::commit);
    }

    @Test
    void setClientInfoPassesSQLClientInfoExceptionAndConvertsOthers() {
        SQLClientInfoException info = new SQLClientInfoException();
        SQLException other = new SQLException("other");
        // Connection.setClientInfo(String, String) may throw only SQLClientInfoException as a
        // checked exception. So that subclass must pass through unchanged, and any other
        // SQLException has to be wrapped in an unchecked exception.
        Connection connection = new ConnectionWrap(NoopConnection.instance(), of(fail(info), fail(other)));

        assertSame(info, assertThrows(SQLClientInfoException.class,
            () -> connection.setClientInfo("name", "value")));
        // The step's original exception is kept as the cause, so callers can still reach it.
        assertSame(other, assertThrows(UnsupportedOperationException.class,
            () -> connection.setClientInfo("name", "value")).getCause());
    }
}
