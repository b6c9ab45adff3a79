package io.github.dalroro.mockjdbc.wrap;

import io.github.dalroro.mockjdbc.Program;
import io.github.dalroro.mockjdbc.Step;
import io.github.dalroro.mockjdbc.Wrap;

import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.function.Supplier;
import java.util.logging.Logger;

/**
 * Wrapper for {@link Savepoint}.
 */
@SuppressWarnings("synthetic-access")
public class SavepointWrap extends Wrap implements Savepoint {

    /**
     * Full qualified name of this class.
     */
    private final static String className = "io.github.dalroro.mockjdbc.wrap.SavepointWrap";

    /**
     * Logger for this class.
     */
    private final static Logger logger = Logger.getLogger(className);

    /**
     * Create a wrap for a {@link Savepoint} object.
     *
     * @param wrapped
     *            the object being wrapped.
     * @param stepSupplier
     *            supplies the steps that implement the behavior of the wrap.
     */
    public SavepointWrap(final Savepoint wrapped, final Supplier<Step> stepSupplier) {
        // Passes this class's name; subclasses supply their own through the protected constructor.
        this(className, wrapped, stepSupplier);
    }

    /**
     * Create a wrap for a {@link Savepoint} object.
     *
     * @param wrapped
     *            the object being wrapped.
     * @param steps
     *            steps to be applied in succession.
     */
    public SavepointWrap(final Savepoint wrapped, final Iterable<Step> steps) {
        // The steps are wrapped in a Program that serves as the step supplier, applying them in
        // succession.
        this(wrapped, new Program(steps));
    }

    /**
     * Create a wrap for a {@link Savepoint} object.
     *
     * @param className
     *            Full qualified name of this class.
     * @param wrapped
     *            the object being wrapped.
     * @param stepSupplier
     *            supplies the steps that implement the behavior of the wrap.
     */
    protected SavepointWrap(final String className, final Savepoint wrapped, final Supplier<Step> stepSupplier) {
        super(className, wrapped, stepSupplier);
    }

    /**
     * Get the wrapped object.
     *
     * @return the wrapped object.
     */
    private Savepoint getWrappedSavepoint() {
        // Holds because every constructor accepts only a Savepoint as the wrapped object.
        return (Savepoint) wrapped;
    }

    @Override
    public int getSavepointId() throws SQLException {
        // Both Savepoint methods declare SQLException, so exceptions from the step propagate
        // unchanged.
        final Step step = stepSupplier.get();

        logger.finest("Apply " + step + " to Savepoint.getSavepointId()");

        // The step yields a boxed value. Casting to Integer and unboxing means a null result
        // throws NullPointerException here. A non-Integer result throws ClassCastException here.
        final int result = (Integer)step.apply(() -> getWrappedSavepoint().getSavepointId());

        logger.finest("Result: " + result);

        return result;

    }

    @Override
    public String getSavepointName() throws SQLException {
        final Step step = stepSupplier.get();

        logger.finest("Apply " + step + " to Savepoint.getSavepointName()");

        final String result = step.apply(() -> getWrappedSavepoint().getSavepointName());

        logger.finest("Result: " + result);

        return result;
    }
}
