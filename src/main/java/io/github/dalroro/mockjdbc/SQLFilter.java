package io.github.dalroro.mockjdbc;

import java.sql.SQLException;
import java.util.Objects;

/**
 * A {@code SQLFilter} is a functional interface for filters in MockSteps.
 *
 * @param <T> the filter type
 */
@FunctionalInterface
public interface SQLFilter<T> {
    /**
     * Filters a value.
     *
     * @param t the value to filter
     * @return the filtered value
     * @throws SQLException on error
     */
    T apply(T t) throws SQLException;

    /**
     * Returns a composed filter that performs, in sequence, first {@code before},
     * then this filter.
     *
     * @param before the filter to apply before this function
     * @return a filter performing first {@code before}, then this filter
     */
    default SQLFilter<T> compose(SQLFilter<T> before) {
        // A null filter is rejected when composing, not later when the composed filter is applied.
        Objects.requireNonNull(before);
        // before runs first and its result is the input to this filter; an SQLException from
        // before stops the chain before this filter runs.
        return (T t) -> apply(before.apply(t));
    }

    /**
     * Returns a composed filter that performs, in sequence, first this filter,
     * then {@code after}.
     * @param after the filter to apply after this function
     * @return a filter performing first this filter, then {@code after}.
     */
    default SQLFilter<T> andThen(SQLFilter<T> after) {
        Objects.requireNonNull(after);
        // This filter runs first and its result is the input to after; an SQLException here means
        // after never runs.
        return (T t) -> after.apply(apply(t));
    }

    /**
     * Returns an identity (no-filter) filter.
     *
     * @param <T> the value type
     * @return a filter returning its input
     */
    static <T> SQLFilter<T> identity() {
        // Returns its input unchanged, including null.
        return t -> t;
    }
}
