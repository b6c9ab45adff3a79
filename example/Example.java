/*
 * Wraps a do-nothing connection so that each call meets the next step from a list, then makes two
 * calls. The first step runs the call it is handed, so createStatement returns a statement. The
 * second, a RunnableStep, prints a message in place of commit. Library logging is opened to FINEST
 * first.
 */
import io.github.dalroro.mockjdbc.RunnableStep;
import io.github.dalroro.mockjdbc.SQLRunnable;
import io.github.dalroro.mockjdbc.SQLSupplier;
import io.github.dalroro.mockjdbc.Step;
import io.github.dalroro.mockjdbc.noop.NoopConnection;
import io.github.dalroro.mockjdbc.wrap.ConnectionWrap;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Wraps a connection in two steps and shows, in the log, which step met which call. */
public class Example {
    private static final Logger LOGGER = Logger.getLogger("io.github.dalroro.mockjdbc");

    public static void main(String[] args) throws SQLException {
        ConsoleHandler handler = new ConsoleHandler();
        // A ConsoleHandler publishes only INFO and above unless lowered, and the logger must be
        // lowered as well, or FINEST records are dropped before they reach it.
        handler.setLevel(Level.FINEST);
        LOGGER.addHandler(handler);
        LOGGER.setLevel(Level.FINEST);

        Step runTheCall = new Step() {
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
                return "RunTheCall";
            }
        };
        Step skipTheCommit = new RunnableStep(() -> System.out.println("commit skipped by RunnableStep"));

        // List order matters: the first call made, createStatement, takes runTheCall and commit
        // takes skipTheCommit.
        Connection connection = new ConnectionWrap(NoopConnection.instance(),
            Arrays.asList(runTheCall, skipTheCommit));
        System.out.println("createStatement gave " + connection.createStatement());
        connection.commit();
        System.out.println("commit returned");
    }
}
