package io.github.dalroro.mockjdbc;

import java.util.function.Supplier;

/**
 * The base class of the wrap classes: it holds the wrapped object and the supplier of the steps
 * applied to its calls.
 */
public abstract class Wrap {
    private final String className;

    /** The wrapped object; each wrap casts it back to its own interface. */
    protected final Object wrapped;

    /** Supplies the step applied to each call, one per call. */
    protected final Supplier<Step> stepSupplier;

    /**
     * Creates a wrap.
     *
     * @param className the fully qualified name of the wrap class
     * @param wrapped the wrapped object
     * @param stepSupplier supplies the steps applied to calls
     */
    protected Wrap(String className, Object wrapped, Supplier<Step> stepSupplier) {
        this.className = className;
        this.wrapped = wrapped;
        this.stepSupplier = stepSupplier;
    }

    @Override
    public String toString() {
        return className;
    }
}
