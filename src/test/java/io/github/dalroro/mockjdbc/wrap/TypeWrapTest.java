/*
 * Checks the remaining JDBC type wrappers. Most tests nest two wraps: the inner one, around null,
 * answers from a value step, and the outer one forwards the call with run. Wraps over no-op
 * objects return the no-op's own result. RowId.getBytes and SQLType.getName declare no
 * SQLException, so a fail step comes back as the cause of an UnsupportedOperationException. For
 * SQLOutput, whose writes return nothing, a RunnableStep records the write in a counter.
 */
package io.github.dalroro.mockjdbc.wrap;

import static io.github.dalroro.mockjdbc.Steps.fail;
import static io.github.dalroro.mockjdbc.Steps.of;
import static io.github.dalroro.mockjdbc.Steps.run;
import static io.github.dalroro.mockjdbc.Steps.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.github.dalroro.mockjdbc.RunnableStep;
import io.github.dalroro.mockjdbc.noop.NoopArray;
import io.github.dalroro.mockjdbc.noop.NoopResultSet;
import io.github.dalroro.mockjdbc.noop.NoopRowId;
import io.github.dalroro.mockjdbc.noop.NoopSQLType;
import java.sql.Array;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.sql.SQLType;
import java.sql.Savepoint;
import java.sql.Struct;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

class TypeWrapTest {
    /**
     * A single shared instance, so assertSame can match the cause against the step's exception.
     */
    private final SQLException failure = new SQLException("step");

    @Test
    void arrayRunsTheCall() throws SQLException {
        // The run step reaches NoopArray, whose getResultSet gives the shared NoopResultSet.
        Array array = new ArrayWrap(NoopArray.instance(), of(run()));

        assertSame(NoopResultSet.instance(), array.getResultSet());
    }

    @Test
    void structRunsTheCall() throws SQLException {
        // The type name comes from the inner value step; the outer run step only forwards the
        // call.
        Struct struct = new StructWrap(new StructWrap((Struct) null, of(value("POINT"))), of(run()));

        assertEquals("POINT", struct.getSQLTypeName());
    }

    @Test
    void refRunsTheCall() throws SQLException {
        Ref ref = new RefWrap(new RefWrap((Ref) null, of(value("POINT"))), of(run()));

        assertEquals("POINT", ref.getBaseTypeName());
    }

    @Test
    void rowIdConvertsAStepFailure() {
        RowId rowId = new RowIdWrap(NoopRowId.instance(), of(fail(failure)));

        assertSame(failure, assertThrows(UnsupportedOperationException.class, rowId::getBytes).getCause());
    }

    @Test
    void sqlTypeConvertsAStepFailure() {
        SQLType type = new SQLTypeWrap(NoopSQLType.instance(), of(fail(failure)));

        assertSame(failure, assertThrows(UnsupportedOperationException.class, type::getName).getCause());
    }

    @Test
    void savepointRunsTheCall() throws SQLException {
        // getSavepointId returns int, so the step's Integer 3 is unboxed on the way out.
        Savepoint savepoint = new SavepointWrap(new SavepointWrap((Savepoint) null, of(value(3))), of(run()));

        assertEquals(3, savepoint.getSavepointId());
    }

    @Test
    void sqlDataRunsTheCall() throws SQLException {
        SQLData data = new SQLDataWrap(new SQLDataWrap((SQLData) null, of(value("POINT"))), of(run()));

        assertEquals("POINT", data.getSQLTypeName());
    }

    @Test
    void sqlInputRunsTheCall() throws SQLException {
        SQLInput input = new SQLInputWrap(new SQLInputWrap((SQLInput) null, of(value("x"))), of(run()));

        assertEquals("x", input.readString());
    }

    @Test
    void sqlOutputRunsTheCall() throws SQLException {
        AtomicInteger writes = new AtomicInteger();
        // writeString returns void, so no value step could show that it ran. The inner wrap's step
        // is a RunnableStep around the counter, which lets the test see the write arrive.
        SQLOutput inner = new SQLOutputWrap((SQLOutput) null, of(new RunnableStep(writes::incrementAndGet)));
        SQLOutput output = new SQLOutputWrap(inner, of(run()));

        output.writeString("x");

        // Exactly one increment: the outer run step forwarded writeString once, and the inner step
        // ran its counting action without the null target raising an error.
        assertEquals(1, writes.get());
    }
}
