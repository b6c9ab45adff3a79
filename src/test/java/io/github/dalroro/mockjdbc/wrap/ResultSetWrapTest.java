/*
 * Checks that ResultSetWrap answers row navigation, getters and wasNull from its steps rather than
 * from the empty no-op result set. It also checks that ResultSetMetaDataWrap returns step values.
 */
package io.github.dalroro.mockjdbc.wrap;

import static io.github.dalroro.mockjdbc.Steps.of;
import static io.github.dalroro.mockjdbc.Steps.run;
import static io.github.dalroro.mockjdbc.Steps.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.dalroro.mockjdbc.noop.NoopResultSet;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import org.junit.jupiter.api.Test;

class ResultSetWrapTest {
    @Test
    void stepValuesReplaceTheRowAndWasNullTakesItsOwnStep() throws SQLException {
        // Five steps, one per call below in order. next gets true, getInt gets 7, the first
        // wasNull gets false, and updateInt and the second wasNull each run through to the no-op.
        ResultSet resultSet = new ResultSetWrap(NoopResultSet.instance(),
            of(value(true), value(7), value(false), run(), run()));

        assertTrue(resultSet.next());
        assertEquals(7, resultSet.getInt(1));
        assertFalse(resultSet.wasNull());
        resultSet.updateInt(1, 8);
        // This wasNull drew its own run step rather than reusing the earlier false value, so its
        // answer comes from the no-op result set.
        assertTrue(resultSet.wasNull());
    }

    @Test
    void metaDataStepValueIsReturned() throws SQLException {
        // Both calls are answered by value steps, so the null target is never reached.
        ResultSetMetaData metaData = new ResultSetMetaDataWrap(null, of(value(3), value("id")));

        assertEquals(3, metaData.getColumnCount());
        assertEquals("id", metaData.getColumnName(1));
    }
}
