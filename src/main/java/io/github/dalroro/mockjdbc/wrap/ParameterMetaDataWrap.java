/*
 * Wraps a JDBC ParameterMetaData so that each call goes through a scripted Step before it reaches
 * the real object. Each public method takes the next Step from the shared stepSupplier and logs
 * the step and its arguments at FINEST level. It then hands the step a lambda that makes the
 * matching call on the wrapped object, and logs and returns whatever the step returns. Because
 * every call uses up one step, the order in which callers invoke these methods decides which step
 * governs which call.
 */
package io.github.dalroro.mockjdbc.wrap;

import io.github.dalroro.mockjdbc.Program;
import io.github.dalroro.mockjdbc.Step;
import io.github.dalroro.mockjdbc.Wrap;

import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.util.function.Supplier;
import java.util.logging.Logger;

public class ParameterMetaDataWrap extends Wrap implements ParameterMetaData {

    /**
     * Passed to the base Wrap through the public constructors and also used as the logger name, so
     * log output for this wrapper can be filtered by this one name.
     */
    private static final String className = "io.github.dalroro.mockjdbc.wrap.ParameterMetaDataWrap";
    private static final Logger logger = Logger.getLogger(className);


    /**
     * Uses this class's own name; subclasses go through the protected constructor to supply
     * theirs.
     */
    public ParameterMetaDataWrap(ParameterMetaData wrapped, Supplier<Step> stepSupplier) {
        this(className, wrapped, stepSupplier);
    }

    /**
     * Turns a fixed sequence of steps into a Program, which serves as the Supplier<Step>.
     * Successive calls on this wrapper therefore take steps in the iteration order of the given
     * sequence.
     */
    public ParameterMetaDataWrap(ParameterMetaData wrapped, Iterable<Step> steps) {
        this(wrapped, new Program(steps));
    }

    /**
     * Lets a subclass pass its own class name while reusing this class's wrapping behaviour.
     */
    protected ParameterMetaDataWrap(String className, ParameterMetaData wrapped, Supplier<Step> stepSupplier) {
        super(className, wrapped, stepSupplier);
    }

    /**
     * The cast holds because every constructor accepts only a ParameterMetaData as the wrapped
     * object.
     */
    private final ParameterMetaData getWrappedParameterMetaData() { return (ParameterMetaData)this.wrapped; }


    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        // A new step is fetched on every call, even for metadata queries like this one, so
        // isWrapperFor uses up a step just as the data methods do.
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ParameterMetaData.isWrapperFor\u200b("+iface+")");
        // The wrapped call is deferred inside a lambda. The real isWrapperFor runs only if the
        // step invokes it, and the step may return its own value or throw instead.
        boolean result = step.apply(()-> this.getWrappedParameterMetaData().isWrapperFor(iface));
        logger.finest("Result: "+result);
        return result;
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ParameterMetaData.unWrap("+iface+")");
        // The generic result type T flows through Step.apply, so whatever the step produces is
        // returned to the caller as the requested interface type.
        T result = step.apply(()-> this.getWrappedParameterMetaData().unwrap(iface));
        logger.finest("Result: "+result);
        return result;
    }

    public boolean isSigned(int param) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ParameterMetaData.isSigned("+param+")");
        // The step's result is auto-unboxed into the primitive. If a step ever produced null here,
        // the assignment would throw NullPointerException before the result is logged.
        boolean result = step.apply(()-> this.getWrappedParameterMetaData().isSigned(param));
        logger.finest("Result: "+result);
        return result;
    }

    public int getPrecision(int param) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ParameterMetaData.getPrecision("+param+")");
        int result = step.apply(()-> this.getWrappedParameterMetaData().getPrecision(param));
        logger.finest("Result: "+result);
        return result;
    }

    public int getScale(int param) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ParameterMetaData.getScale("+param+")");
        int result = step.apply(()-> this.getWrappedParameterMetaData().getScale(param));
        logger.finest("Result: "+result);
        return result;
    }

    public String getParameterTypeName(int param) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ParameterMetaData.getParameterTypeName("+param+")");
        String result = step.apply(()-> this.getWrappedParameterMetaData().getParameterTypeName(param));
        logger.finest("Result: "+result);
        return result;
    }

    public String getParameterClassName(int param) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ParameterMetaData.getParameterClassName("+param+")");
        String result = step.apply(()-> this.getWrappedParameterMetaData().getParameterClassName(param));
        logger.finest("Result: "+result);
        return result;
    }

    public int getParameterMode(int param) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ParameterMetaData.getParameterMode("+param+")");
        int result = step.apply(()-> this.getWrappedParameterMetaData().getParameterMode(param));
        logger.finest("Result: "+result);
        return result;
    }

    public int isNullable(int param) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ParameterMetaData.isNullable("+param+")");
        int result = step.apply(()-> this.getWrappedParameterMetaData().isNullable(param));
        logger.finest("Result: "+result);
        return result;
    }

    public int getParameterType(int param) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ParameterMetaData.getParameterType("+param+")");
        int result = step.apply(()-> this.getWrappedParameterMetaData().getParameterType(param));
        logger.finest("Result: "+result);
        return result;
    }

    /**
     * Takes no parameter index, so the log line shows empty parentheses; it still uses up one step
     * like every other method.
     */
    public int getParameterCount() throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ParameterMetaData.getParameterCount()");
        int result = step.apply(()-> this.getWrappedParameterMetaData().getParameterCount());
        logger.finest("Result: "+result);
        return result;
    }

}
