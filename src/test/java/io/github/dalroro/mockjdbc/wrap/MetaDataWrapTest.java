/*
 * Checks the metadata wrappers by nesting. An inner wrap around null answers from a value step,
 * and the outer wrap's run step reaches it. A failing step on a method with no throws clause comes
 * back wrapped.
 */
package io.github.dalroro.mockjdbc.wrap;

import static io.github.dalroro.mockjdbc.Steps.fail;
import static io.github.dalroro.mockjdbc.Steps.of;
import static io.github.dalroro.mockjdbc.Steps.run;
import static io.github.dalroro.mockjdbc.Steps.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.DatabaseMetaData;
import java.sql.ParameterMetaData;
import java.sql.SQLException;
import org.junit.jupiter.api.Test;

class MetaDataWrapTest {
    @Test
    void databaseMetaDataRunsTheCallAndConvertsDriverVersionFailures() throws SQLException {
        SQLException failure = new SQLException("step");
        DatabaseMetaData inner = new DatabaseMetaDataWrap(null, of(value("db")));
        // Steps are used in order: run serves getDatabaseProductName, then fail serves
        // getDriverMajorVersion.
        DatabaseMetaData metaData = new DatabaseMetaDataWrap(inner, of(run(), fail(failure)));

        assertEquals("db", metaData.getDatabaseProductName());
        // getDriverMajorVersion declares no SQLException, so the step's exception can only come
        // back as the cause of an UnsupportedOperationException.
        assertSame(failure, assertThrows(UnsupportedOperationException.class,
            metaData::getDriverMajorVersion).getCause());
    }

    @Test
    void parameterMetaDataRunsTheCall() throws SQLException {
        ParameterMetaData inner = new ParameterMetaDataWrap(null, of(value(2)));
        ParameterMetaData metaData = new ParameterMetaDataWrap(inner, of(run()));

        assertEquals(2, metaData.getParameterCount());
    }
}
