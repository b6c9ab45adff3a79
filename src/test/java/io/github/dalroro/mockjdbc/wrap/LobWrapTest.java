/*
 * Checks the LOB wrappers by nesting two of each. The inner wrap, around null, answers from a
 * value step and never reaches the null target. The outer wrap's run step passes the call through
 * to the inner wrap, so the inner wrap's value comes back.
 */
package io.github.dalroro.mockjdbc.wrap;

import static io.github.dalroro.mockjdbc.Steps.of;
import static io.github.dalroro.mockjdbc.Steps.run;
import static io.github.dalroro.mockjdbc.Steps.value;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.SQLException;
import java.sql.SQLXML;
import org.junit.jupiter.api.Test;

class LobWrapTest {
    @Test
    void blobRunsTheCall() throws SQLException {
        Blob blob = new BlobWrap(new BlobWrap((Blob) null, of(value(5L))), of(run()));

        assertEquals(5L, blob.length());
    }

    @Test
    void clobRunsTheCall() throws SQLException {
        Clob clob = new ClobWrap(new ClobWrap((Clob) null, of(value("text"))), of(run()));

        assertEquals("text", clob.getSubString(1, 4));
    }

    @Test
    void nclobRunsTheInheritedCallAndShowsItsOwnName() throws SQLException {
        // NClob extends Clob, so length is an inherited method; the inner NClobWrap still answers
        // it from its own value step.
        NClob inner = new NClobWrap((NClob) null, of(value(4L)));
        NClob nclob = new NClobWrap(inner, of(run()));

        assertEquals(4L, nclob.length());
        // Object.toString would add an "@" and a hash code, so this asserts a custom toString that
        // gives only the fully qualified NClobWrap class name.
        assertEquals("io.github.dalroro.mockjdbc.wrap.NClobWrap", nclob.toString());
    }

    @Test
    void sqlxmlRunsTheCall() throws SQLException {
        SQLXML xml = new SQLXMLWrap(new SQLXMLWrap((SQLXML) null, of(value("<a/>"))), of(run()));

        assertEquals("<a/>", xml.getString());
    }
}
