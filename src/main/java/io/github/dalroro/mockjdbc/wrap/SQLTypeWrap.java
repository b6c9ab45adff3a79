package io.github.dalroro.mockjdbc.wrap;

import io.github.dalroro.mockjdbc.Program;
import io.github.dalroro.mockjdbc.Step;
import io.github.dalroro.mockjdbc.Wrap;

import java.sql.SQLException;
import java.sql.SQLType;
import java.util.function.Supplier;
import java.util.logging.Logger;

/**
 * Wrapper for {@link SQLType}.
 */
@SuppressWarnings("synthetic-access")
public class SQLTypeWrap extends Wrap implements SQLType {

    /**
     * Full qualified name of this class.
     */
    private final static String className = "io.github.dalroro.mockjdbc.wrap.SQLTypeWrap";

    /**
     * Logger for this class.
     */
    private final static Logger logger = Logger.getLogger(className);

    /**
     * Create a wrap for a {@link SQLType} object.
     *
     * @param wrapped
     *            the object being wrapped.
     * @param stepSupplier
     *            supplies the steps that implement the behavior of the wrap.
     */
    public SQLTypeWrap(final SQLType wrapped, final Supplier<Step> stepSupplier) {
        // Passes this class's name; subclasses supply their own through the protected constructor.
        this(className, wrapped, stepSupplier);
    }

    /**
     * Create a wrap for a {@link SQLType} object.
     *
     * @param wrapped
     *            the object being wrapped.
     * @param steps
     *            steps to be applied in succession.
     */
    public SQLTypeWrap(final SQLType wrapped, final Iterable<Step> steps) {
        // The steps are wrapped in a Program, which becomes the step supplier, so they are applied
        // in succession across calls.
        this(wrapped, new Program(steps));
    }

    /**
     * Create a wrap for a {@link SQLType} object.
     *
     * @param className
     *            Full qualified name of this class.
     * @param wrapped
     *            the object being wrapped.
     * @param stepSupplier
     *            supplies the steps that implement the behavior of the wrap.
     */
    protected SQLTypeWrap(final String className, final SQLType wrapped, final Supplier<Step> stepSupplier) {
        super(className, wrapped, stepSupplier);
    }

    /**
     * Get the wrapped object.
     *
     * @return the wrapped object.
     */
    private SQLType getWrappedSQLType() {
        // Holds because every constructor accepts only a SQLType as the wrapped object.
        return (SQLType) wrapped;
    }

    @Override
    public String getVendor() {
        // SQLType methods declare no SQLException, but applying a step can throw one, so it is
        // rethrown unchecked with the original as cause.
        try {
            // Every call draws a new step from the supplier, so calls consume steps in the order
            // they are made.
            final Step step = stepSupplier.get();

            logger.finest("Apply " + step + " to SQLType.getVendor()");

            // The call on the wrapped object is deferred in a lambda so the step decides whether
            // it runs.
            final String result = step.apply(() -> getWrappedSQLType().getVendor());

            logger.finest("Result: " + result);

            return result;
        } catch (final SQLException e) {
            throw new UnsupportedOperationException("unsupported exception", e);
        }
    }

    @Override
    public Integer getVendorTypeNumber() {
        // Same step handling as getVendor(); the boxed Integer lets a null result pass through.
        try {
            final Step step = stepSupplier.get();

            logger.finest("Apply " + step + " to SQLType.getVendorTypeNumber()");

            final Integer result = step.apply(() -> getWrappedSQLType().getVendorTypeNumber());

            logger.finest("Result: " + result);

            return result;
        } catch (final SQLException e) {
            throw new UnsupportedOperationException("unsupported exception", e);
        }
    }

    @Override
    public String getName() {
        try {
            final Step step = stepSupplier.get();

            logger.finest("Apply " + step + " to SQLType.getName()");

            final String result = step.apply(() -> getWrappedSQLType().getName());

            logger.finest("Result: " + result);

            return result;
        } catch (final SQLException e) {
            throw new UnsupportedOperationException("unsupported exception", e);
        }
    }
}
