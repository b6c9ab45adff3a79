package io.github.dalroro.mockjdbc;

import java.sql.SQLException;

/**
 * An {@code SQLSupplier} is a functional interface for
 * {@link java.util.function.Supplier Supplier}-like, SQL-capable methods.
 *
 * @param <T> the value provider type
 */
@FunctionalInterface
public interface SQLSupplier<T> {
    /**
     * Unlike Supplier.get, this may throw the checked SQLException to its caller.
     */
    T get() throws SQLException;
}
