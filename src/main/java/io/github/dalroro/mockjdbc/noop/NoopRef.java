/*
 * Provides a shared Ref that refers to nothing: instance() hands out one object made when the
 * class loads, the getters give null, and setObject drops its value.
 */
package io.github.dalroro.mockjdbc.noop;

import java.sql.Ref;
import java.util.Map;

/**
 * Ref to nothing: getters return null and setObject does nothing.
 */
public class NoopRef implements Ref {
    /**
     * Built once during class initialization, so every caller of instance() gets this same object.
     */
    private static NoopRef instance = new NoopRef();

    public static NoopRef instance() {
        return instance;
    }

    protected NoopRef() {
        super();
    }

    @Override
    public String getBaseTypeName() {
        return null;
    }

    @Override
    public Object getObject(Map<String, Class<?>> map) {
        return null;
    }

    @Override
    public Object getObject() {
        return null;
    }

    @Override
    public void setObject(Object value) {
    }

    @Override
    public String toString() {
        return "NoopRef";
    }
}
