/*
 * Implements java.sql.Clob as an empty placeholder reached through the shared instance(). It holds
 * no characters, so every read returns null or zero and every write is discarded.
 */
package io.github.dalroro.mockjdbc.noop;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;

public class NoopClob implements Clob {
    private static NoopClob instance = new NoopClob();

    public static NoopClob instance() {
        return instance;
    }

    protected NoopClob() {
        super();
    }

    @Override
    public InputStream getAsciiStream() {
        return null;
    }

    @Override
    public Reader getCharacterStream(long pos, long length) {
        return null;
    }

    @Override
    public Reader getCharacterStream() {
        return null;
    }

    @Override
    public String getSubString(long pos, int length) {
        return null;
    }

    /**
     * Returning 0 reports that no characters were written. The text is not kept, so getSubString
     * and length give the same results after the call.
     */
    @Override
    public int setString(long pos, String text, int offset, int len) {
        return 0;
    }

    @Override
    public int setString(long pos, String text) {
        return 0;
    }

    @Override
    public OutputStream setAsciiStream(long pos) {
        return null;
    }

    @Override
    public Writer setCharacterStream(long pos) {
        return null;
    }

    @Override
    public void free() {
    }

    @Override
    public long length() {
        return 0;
    }

    /**
     * The search never inspects its input, so a null or empty pattern and any start position all
     * yield 0 alike.
     */
    @Override
    public long position(String searchStr, long start) {
        return 0;
    }

    @Override
    public long position(Clob searchClob, long start) {
        return 0;
    }

    @Override
    public void truncate(long len) {
    }

    @Override
    public String toString() {
        return "NoopClob";
    }
}
