/*
 * Wraps a JDBC Ref so that its reads and its write pass through scripted Steps taken one per call
 * from a shared supplier. Each method logs the step and its arguments at FINEST level. It then
 * gives the step a lambda that performs the real call on the wrapped Ref. Value-returning methods
 * log and return the step's result, while setObject logs only the application.
 */
package io.github.dalroro.mockjdbc.wrap;

import io.github.dalroro.mockjdbc.Program;
import io.github.dalroro.mockjdbc.Step;
import io.github.dalroro.mockjdbc.Wrap;

import java.sql.Ref;
import java.sql.SQLException;
import java.util.Map;
import java.util.function.Supplier;
import java.util.logging.Logger;

public class RefWrap extends Wrap implements Ref {

    private static final String className = "io.github.dalroro.mockjdbc.wrap.RefWrap";
    private static final Logger logger = Logger.getLogger(className);


    public RefWrap(Ref wrapped, Supplier<Step> stepSupplier) {
        this(className, wrapped, stepSupplier);
    }

    public RefWrap(Ref wrapped, Iterable<Step> steps) {
        this(wrapped, new Program(steps));
    }

    protected RefWrap(String className, Ref wrapped, Supplier<Step> stepSupplier) {
        super(className, wrapped, stepSupplier);
    }

    /**
     * The cast is sound because every constructor takes a Ref as the wrapped object.
     */
    private final Ref getWrappedRef() { return (Ref)this.wrapped; }


    /**
     * setObject returns nothing, so the step is handed a block lambda with no result, and no
     * "Result" line is logged.
     */
    public void setObject(Object value) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to Ref.setObject("+value+")");
        step.apply(()-> { this.getWrappedRef().setObject(value); });
    }

    public String getBaseTypeName() throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to Ref.getBaseTypeName()");
        String result = step.apply(()-> this.getWrappedRef().getBaseTypeName());
        logger.finest("Result: "+result);
        return result;
    }

    /**
     * The type map is logged through its toString, so a large map makes the FINEST line long. The
     * map is passed unchanged to the wrapped getObject if the step runs it.
     */
    public Object getObject(Map<String,Class<?>> map) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to Ref.getObject("+map+")");
        Object result = step.apply(()-> this.getWrappedRef().getObject(map));
        logger.finest("Result: "+result);
        return result;
    }

    /**
     * Shares the method name with the map overload but is logged without arguments, which tells
     * the two apart in the log.
     */
    public Object getObject() throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to Ref.getObject()");
        Object result = step.apply(()-> this.getWrappedRef().getObject());
        logger.finest("Result: "+result);
        return result;
    }

}
