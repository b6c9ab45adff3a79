/*
 * Implements java.sql.Array as an inert placeholder. Metadata and getArray calls return null or
 * zero, and free does nothing. Each getResultSet overload hands back the shared NoopResultSet
 * instance, so a caller can keep calling through to a result set without a null check.
 */
package io.github.dalroro.mockjdbc.noop;

import java.sql.Array;
import java.sql.ResultSet;
import java.util.Map;

public class NoopArray implements Array {
    /**
     * Built once when the class loads and never reassigned by this class, so instance() returns
     * this same object on every call.
     */
    private static NoopArray instance = new NoopArray();

    public static NoopArray instance() {
        return instance;
    }

    protected NoopArray() {
        super();
    }

    @Override
    public String getBaseTypeName() {
        return null;
    }

    @Override
    public int getBaseType() {
        return 0;
    }

    /**
     * All four overloads ignore index, count and the type map, so no range is checked; for example
     * getResultSet(5, 0) gives the same object as getResultSet().
     */
    @Override
    public ResultSet getResultSet(Map<String, Class<?>> map) {
        return NoopResultSet.instance();
    }

    @Override
    public ResultSet getResultSet() {
        return NoopResultSet.instance();
    }

    @Override
    public ResultSet getResultSet(long index, int count) {
        return NoopResultSet.instance();
    }

    @Override
    public ResultSet getResultSet(long index, int count, Map<String, Class<?>> map) {
        return NoopResultSet.instance();
    }

    @Override
    public void free() {
    }

    @Override
    public Object getArray(long index, int count, Map<String, Class<?>> map) {
        return null;
    }

    @Override
    public Object getArray() {
        return null;
    }

    @Override
    public Object getArray(Map<String, Class<?>> map) {
        return null;
    }

    @Override
    public Object getArray(long index, int count) {
        return null;
    }

    @Override
    public String toString() {
        return "NoopArray";
    }
}
