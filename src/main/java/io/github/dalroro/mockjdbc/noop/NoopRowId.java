/*
 * Provides one shared RowId, made when the class loads and returned by instance(), whose getBytes
 * gives null rather than an empty array.
 */
package io.github.dalroro.mockjdbc.noop;

import java.sql.RowId;


/**
 * RowId with no value: getBytes returns null.
 */
public class NoopRowId implements RowId {
    private static NoopRowId instance = new NoopRowId();

    public static NoopRowId instance() {
        return instance;
    }

    protected NoopRowId() {
        super();
    }

    @Override
    public byte[] getBytes() {
        return null;
    }

    @Override
    public String toString() {
        return "NoopRowId";
    }
}
