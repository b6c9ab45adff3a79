/*
 * Implements java.sql.Blob as an empty placeholder with one shared instance. Length and position
 * report zero, and the byte and stream accessors return null. setBytes reports zero bytes written,
 * and free and truncate change nothing, since the object holds no data.
 */
package io.github.dalroro.mockjdbc.noop;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;

public class NoopBlob implements Blob {
    private static NoopBlob instance = new NoopBlob();

    public static NoopBlob instance() {
        return instance;
    }

    protected NoopBlob() {
        super();
    }

    @Override
    public InputStream getBinaryStream(long pos, long length) {
        return null;
    }

    @Override
    public InputStream getBinaryStream() {
        return null;
    }

    @Override
    public OutputStream setBinaryStream(long pos) {
        return null;
    }

    @Override
    public void free() {
    }

    /**
     * Arguments are ignored and nothing is stored, so a later length() still returns 0 and
     * getBytes still returns null.
     */
    @Override
    public int setBytes(long pos, byte[] bytes, int offset, int len) {
        return 0;
    }

    @Override
    public int setBytes(long pos, byte[] bytes) {
        return 0;
    }

    @Override
    public long length() {
        return 0;
    }

    @Override
    public byte[] getBytes(long pos, int length) {
        return null;
    }

    @Override
    public long position(Blob pattern, long start) {
        return 0;
    }

    @Override
    public long position(byte[] pattern, long start) {
        return 0;
    }

    @Override
    public void truncate(long len) {
    }

    @Override
    public String toString() {
        return "NoopBlob";
    }
}
