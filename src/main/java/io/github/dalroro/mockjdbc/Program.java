package io.github.dalroro.mockjdbc;

import java.util.Iterator;
import java.util.function.Supplier;

/**
 * A {@code Program} supplies a sequence of steps in succession: the first call gets the first
 * step, and a call past the last step throws {@link java.util.NoSuchElementException}.
 */
public class Program implements Supplier<Step> {
    private final Iterator<Step> steps;

    /**
     * Creates a program.
     *
     * @param steps the steps, in the order they are to be applied
     */
    public Program(Iterable<Step> steps) {
        this.steps = steps.iterator();
    }

    @Override
    public Step get() {
        return steps.next();
    }
}
