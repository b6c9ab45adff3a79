package io.github.dalroro.mockjdbc;

import java.util.function.Supplier;

/**
 * The Wrapper interface is a functional interface used by MockSteps to setup
 * wrapping necessary for MockObjectCreators.
 *
 * @param <W> the wrapped type
 */
@FunctionalInterface
public interface Wrapper<W> {
    /**
     * Wrap results in the wrapper type.
     *
     * @param wrapped the actual object wrapped
     * @param nextStep provides the next executions Step to be applied
     * when wrapping objects
     * @return the wrapped object
     */
    W wrap(W wrapped, Supplier<Step> nextStep);
}
