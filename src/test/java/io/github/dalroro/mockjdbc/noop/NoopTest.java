/*
 * Checks the no-op JDBC objects. A NoopConnection hands out shared singleton statements, result
 * sets and LOBs. The result set is empty and leads back to the connection through its statement.
 * isWrapperFor and unwrap answer for PreparedStatement but not for CallableStatement. The usual
 * execute loop over multiple results stops at once.
 */
package io.github.dalroro.mockjdbc.noop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import org.junit.jupiter.api.Test;

class NoopTest {
    @Test
    void aConnectionLeadsToStatementsResultSetsAndLobs() throws SQLException {
        Connection connection = NoopConnection.instance();
        PreparedStatement prepared = connection.prepareStatement("select 1");
        CallableStatement callable = connection.prepareCall("{call p}");
        ResultSet resultSet = connection.createStatement().executeQuery("select 1");

        assertSame(NoopResultSet.instance(), resultSet);
        assertSame(NoopResultSet.instance(), prepared.executeQuery());
        assertSame(NoopResultSet.instance(), callable.executeQuery());
        assertFalse(resultSet.next());
        // The result set's statement must return this same connection, so navigating back from a
        // result ends at the object the test started from.
        assertSame(connection, resultSet.getStatement().getConnection());
        assertSame(NoopBlob.instance(), connection.createBlob());
        assertSame(NoopClob.instance(), connection.createClob());
        assertSame(NoopNClob.instance(), connection.createNClob());
        assertSame(NoopSQLXML.instance(), connection.createSQLXML());
    }

    @Test
    void isWrapperForAndUnwrapAnswerForTheNoopClass() throws SQLException {
        PreparedStatement prepared = NoopPreparedStatement.instance();

        assertTrue(prepared.isWrapperFor(PreparedStatement.class));
        assertSame(prepared, prepared.unwrap(PreparedStatement.class));
        assertFalse(prepared.isWrapperFor(CallableStatement.class));
        // unwrap to an interface the object does not implement throws SQLException rather than
        // returning anything.
        assertThrows(SQLException.class, () -> prepared.unwrap(CallableStatement.class));
    }

    @Test
    void theStandardLoopOverResultsEndsAfterExecute() throws SQLException {
        Statement statement = NoopStatement.instance();
        boolean isResultSet = statement.execute("select 1");
        int results = 0;
        // This is the standard JDBC loop over results: continue while the current result is a
        // result set or an update count other than -1. The cap of 10 keeps the test from looping
        // forever if the end is never signalled.
        while ((isResultSet || statement.getUpdateCount() != -1) && results < 10) {
            results++;
            isResultSet = statement.getMoreResults();
        }

        // Zero iterations means execute returned false and getUpdateCount returned -1, the JDBC
        // marker that no results remain.
        assertEquals(0, results);
        // The long variant reports the same end marker as getUpdateCount.
        assertEquals(-1, statement.getLargeUpdateCount());
    }
}
