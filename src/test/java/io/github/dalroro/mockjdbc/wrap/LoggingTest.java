/*
 * Checks that ConnectionWrap logs each call through java.util.logging at FINEST. The first record
 * names the step and the interface method with its arguments, and the second gives the result's
 * simple class name. A test handler collects each record as its level plus its message.
 */
package io.github.dalroro.mockjdbc.wrap;

import static io.github.dalroro.mockjdbc.Steps.of;
import static io.github.dalroro.mockjdbc.Steps.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.dalroro.mockjdbc.noop.NoopConnection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.jupiter.api.Test;

class LoggingTest {
    @Test
    void aCallLogsItsStepAndResultAtFinest() throws SQLException {
        List<String> lines = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                lines.add(record.getLevel() + " " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger logger = Logger.getLogger(ConnectionWrap.class.getName());
        // The default inherited level is INFO, which would drop FINEST records before they reach
        // the handler.
        logger.setLevel(Level.FINEST);
        logger.addHandler(handler);
        try {
            new ConnectionWrap(NoopConnection.instance(), of(run())).prepareStatement("select 1");
        } finally {
            // Removing the handler and setting the level back to null, meaning inherit from the
            // parent, keeps this setup out of later tests that share the same named logger.
            logger.removeHandler(handler);
            logger.setLevel(null);
        }

        // The step appears through its toString ("run"), and the result appears as the no-op
        // statement's simple class name.
        assertEquals(Arrays.asList(
            "FINEST Apply run to Connection.prepareStatement(select 1)",
            "FINEST Result: NoopPreparedStatement"), lines);
    }
}
