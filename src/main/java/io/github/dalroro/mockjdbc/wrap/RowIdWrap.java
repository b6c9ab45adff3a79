/*
 * Wraps a JDBC RowId so that reading its bytes passes through a scripted Step from the shared
 * supplier. The single accessor takes a step, logs it, and lets it apply a lambda that reads the
 * wrapped RowId's bytes. The result is logged element by element. Because RowId.getBytes declares
 * no checked exceptions, any SQLException from the step is rethrown unchecked.
 */
package io.github.dalroro.mockjdbc.wrap;

import io.github.dalroro.mockjdbc.Program;
import io.github.dalroro.mockjdbc.Step;
import io.github.dalroro.mockjdbc.Wrap;

import java.sql.RowId;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.function.Supplier;
import java.util.logging.Logger;

public class RowIdWrap extends Wrap implements RowId {

    private static final String className = "io.github.dalroro.mockjdbc.wrap.RowIdWrap";
    private static final Logger logger = Logger.getLogger(className);


    public RowIdWrap(RowId wrapped, Supplier<Step> stepSupplier) {
        this(className, wrapped, stepSupplier);
    }

    public RowIdWrap(RowId wrapped, Iterable<Step> steps) {
        this(wrapped, new Program(steps));
    }

    protected RowIdWrap(String className, RowId wrapped, Supplier<Step> stepSupplier) {
        super(className, wrapped, stepSupplier);
    }

    /**
     * The cast holds because every constructor takes a RowId as the wrapped object.
     */
    private final RowId getWrappedRowId() { return (RowId)this.wrapped; }


    public byte[] getBytes() {
        // The try block is needed because Step.apply can throw SQLException, which RowId.getBytes
        // cannot declare.
        try {
            Step step = this.stepSupplier.get();
            logger.finest("Apply "+step+" to RowId.getBytes()");
            byte[] result = step.apply(()-> this.getWrappedRowId().getBytes());
            // Arrays.toString prints the element values instead of the array's identity, and it
            // prints "null" for a null array.
            logger.finest("Result: "+Arrays.toString(result));
            return result;
        } catch (SQLException e) {
            throw new UnsupportedOperationException("unsupported exception", e);
        }
    }

}
