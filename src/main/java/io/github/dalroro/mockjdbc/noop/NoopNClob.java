package io.github.dalroro.mockjdbc.noop;

import java.sql.NClob;

/**
 * NClob of length 0; every method is inherited from NoopClob.
 */
public class NoopNClob extends NoopClob implements NClob {
    /**
     * One shared instance, created when the class loads; no method keeps state.
     */
    private static NoopNClob instance = new NoopNClob();

    public static NoopNClob instance() {
        return instance;
    }

    protected NoopNClob() {
        super();
    }

    @Override
    public String toString() {
        return "NoopNClob";
    }
}
