/*
 * Checks that a wrap class constructor fits the Wrapper interface, and that the Connection it
 * builds still passes calls through to the wrapped no-op connection.
 */
package io.github.dalroro.mockjdbc;

import static org.junit.jupiter.api.Assertions.assertSame;

import io.github.dalroro.mockjdbc.noop.NoopConnection;
import io.github.dalroro.mockjdbc.noop.NoopStatement;
import io.github.dalroro.mockjdbc.wrap.ConnectionWrap;
import java.sql.Connection;
import java.sql.SQLException;
import org.junit.jupiter.api.Test;

class WrapperTest {
    @Test
    void aWrapConstructorServesAsWrapper() throws SQLException {
        Wrapper<Connection> wrapper = ConnectionWrap::new;
        Connection connection = wrapper.wrap(NoopConnection.instance(), Steps::run);

        // A run step lets the call execute, so the no-op connection's statement singleton comes
        // back unchanged.
        assertSame(NoopStatement.instance(), connection.createStatement());
    }
}
