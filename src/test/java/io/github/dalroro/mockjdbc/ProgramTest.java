/*
 * Checks that a Program hands out its steps in the given order, one per get(), and fails once they
 * run out.
 */
package io.github.dalroro.mockjdbc;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.NoSuchElementException;
import org.junit.jupiter.api.Test;

class ProgramTest {
    @Test
    void givesTheStepsInOrderThenFails() {
        Step first = Steps.run();
        Step second = Steps.value(1);
        Program program = new Program(Steps.of(first, second));

        assertSame(first, program.get());
        assertSame(second, program.get());
        // A third get() finds no step left.
        assertThrows(NoSuchElementException.class, program::get);
    }
}
