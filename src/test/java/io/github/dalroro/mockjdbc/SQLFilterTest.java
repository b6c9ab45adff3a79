/*
 * Checks how SQLFilter functions chain. compose applies the argument filter before this one, and
 * andThen applies this one first. identity returns its input unchanged. An SQLException from the
 * filter that runs first stops the later filter from running.
 */
package io.github.dalroro.mockjdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.SQLException;
import org.junit.jupiter.api.Test;

class SQLFilterTest {
    /**
     * Each filter appends one letter, so the output string records the order in which the filters
     * ran.
     */
    private final SQLFilter<String> a = s -> s + "a";
    private final SQLFilter<String> b = s -> s + "b";

    @Test
    void composeRunsBeforeFirstAndAndThenRunsThisFirst() throws SQLException {
        // b runs first on "-" and gives "-b", then a appends to give "-ba"; andThen on the next
        // line reverses the order and gives "-ab".
        assertEquals("-ba", a.compose(b).apply("-"));
        assertEquals("-ab", a.andThen(b).apply("-"));
        assertEquals("-", SQLFilter.<String>identity().apply("-"));
    }

    @Test
    void anSQLExceptionStopsTheChain() {
        SQLException e = new SQLException("stop");
        SQLFilter<String> failing = s -> { throw e; };
        // Throws AssertionError rather than SQLException, so if it ever ran, assertThrows would
        // see the wrong type and the test would fail.
        SQLFilter<String> never = s -> { throw new AssertionError("ran after the failure"); };

        assertSame(e, assertThrows(SQLException.class, () -> failing.andThen(never).apply("-")));
        assertSame(e, assertThrows(SQLException.class, () -> never.compose(failing).apply("-")));
    }
}
