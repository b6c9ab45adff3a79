/*
 * Each Struct call fetches the next Step from the supplier, logs it at finest level, and passes
 * the step a lambda that calls the wrapped Struct. Whatever that step returns is logged and
 * returned to the caller. The wrapped object and the step supplier are held by the Wrap
 * superclass.
 */
package io.github.dalroro.mockjdbc.wrap;

import io.github.dalroro.mockjdbc.Program;
import io.github.dalroro.mockjdbc.Step;
import io.github.dalroro.mockjdbc.Wrap;

import java.sql.SQLException;
import java.sql.Struct;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Supplier;
import java.util.logging.Logger;

/**
 * Wrapper around a Struct.
 *
 */
public class StructWrap extends Wrap implements Struct {
    /**
     * This name goes to the superclass and to the logger; subclasses can pass their own name
     * through the protected constructor.
     */
    private static final String className = "io.github.dalroro.mockjdbc.wrap.StructWrap";
    private static final Logger logger = Logger.getLogger(className);

    public StructWrap(Struct wrapped, Supplier<Step> stepSupplier) {
        this(className, wrapped, stepSupplier);
    }

    public StructWrap(Struct wrapped, Iterable<Step> steps) {
        // Program turns the step list into the supplier that the main constructor expects.
        this(wrapped, new Program(steps));
    }

    protected StructWrap(String className, Struct wrapped, Supplier<Step> stepSupplier) {
        super(className, wrapped, stepSupplier);
    }

    private final Struct getWrappedStruct() {
        // Every constructor here hands a Struct to the superclass, and this cast relies on that.
        return (Struct) wrapped;
    }

    @Override
    public String getSQLTypeName() throws SQLException {
        // Each call uses up one step, so the order of calls decides which step applies where.
        Step step = stepSupplier.get();
        logger.finest("Apply " + step 
                + " to Struct.getSQLTypeName()");
        String result = step.apply(() -> getWrappedStruct().getSQLTypeName());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public Object[] getAttributes() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step 
                + " to Struct.getAttributes()");
        Object[] result = step.apply(() -> getWrappedStruct().getAttributes());
        // Arrays.toString prints "null" for a null array instead of throwing.
        logger.finest("Result: " + Arrays.toString(result));
        return result;
    }

    @Override
    public Object[] getAttributes(Map<String, Class<?>> map)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step 
                + " to Struct.getAttributes(" + map + ")");
        // The map is captured unchanged and only reaches the wrapped Struct if the step runs the
        // lambda.
        Object[] result = step.apply(() -> getWrappedStruct().getAttributes(map));
        logger.finest("Result: " + Arrays.toString(result));
        return result;
    }

}
