/*
 * Wraps a JDBC ResultSetMetaData so that every column query is routed through a scripted Step
 * before reaching the real metadata. Each method pulls the next Step from the shared stepSupplier
 * and logs the step with the column index at FINEST level. It then has the step apply a lambda
 * that calls the wrapped object, and logs and returns the outcome. Primitive results are cast to
 * their box type and then unboxed. Steps are used up one per call, in call order, across all
 * methods of one instance.
 */
package io.github.dalroro.mockjdbc.wrap;

import io.github.dalroro.mockjdbc.Program;
import io.github.dalroro.mockjdbc.Step;
import io.github.dalroro.mockjdbc.Wrap;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.function.Supplier;
import java.util.logging.Logger;

public class ResultSetMetaDataWrap extends Wrap implements ResultSetMetaData {

    /**
     * Also names the logger, so FINEST output from this wrapper can be enabled on its own.
     */
    private static final String className = "io.github.dalroro.mockjdbc.wrap.ResultSetMetaDataWrap";
    private static final Logger logger = Logger.getLogger(className);


    /**
     * Delegates with this class's name; a subclass uses the protected constructor to pass its own.
     */
    public ResultSetMetaDataWrap(ResultSetMetaData wrapped, Supplier<Step> stepSupplier) {
        this(className, wrapped, stepSupplier);
    }

    /**
     * The given steps become a Program that hands them out one per call in iteration order. For
     * example, with three steps, a call to getColumnCount, then getColumnName(1), then
     * isNullable(1) would take the first, second and third step.
     */
    public ResultSetMetaDataWrap(ResultSetMetaData wrapped, Iterable<Step> steps) {
        this(wrapped, new Program(steps));
    }

    /**
     * The hook for subclasses, which pass their own class name to the base Wrap.
     */
    protected ResultSetMetaDataWrap(String className, ResultSetMetaData wrapped, Supplier<Step> stepSupplier) {
        super(className, wrapped, stepSupplier);
    }

    /**
     * The cast is safe to rely on because each constructor here takes a ResultSetMetaData.
     */
    private final ResultSetMetaData getWrappedResultSetMetaData() { return (ResultSetMetaData)this.wrapped; }


    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.isWrapperFor\u200b("+iface+")");
        // The explicit (Boolean) cast fixes the step's generic result as a Boolean, which is then
        // unboxed. A null result would throw NullPointerException at this assignment.
        boolean result = (Boolean)step.apply(()-> this.getWrappedResultSetMetaData().isWrapperFor(iface));
        logger.finest("Result: "+result);
        return result;
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.unWrap("+iface+")");
        // Unlike the primitive methods, unwrap needs no cast because T carries the caller's
        // requested type straight through Step.apply.
        T result = step.apply(()-> this.getWrappedResultSetMetaData().unwrap(iface));
        logger.finest("Result: "+result);
        return result;
    }

    /**
     * The column index is passed through unchanged. This wrapper does no range checking, so an
     * out-of-range index is left for the step or the wrapped object to reject.
     */
    public boolean isSigned(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.isSigned("+column+")");
        boolean result = (Boolean)step.apply(()-> this.getWrappedResultSetMetaData().isSigned(column));
        logger.finest("Result: "+result);
        return result;
    }

    public boolean isAutoIncrement(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.isAutoIncrement("+column+")");
        boolean result = (Boolean)step.apply(()-> this.getWrappedResultSetMetaData().isAutoIncrement(column));
        logger.finest("Result: "+result);
        return result;
    }

    public boolean isSearchable(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.isSearchable("+column+")");
        boolean result = (Boolean)step.apply(()-> this.getWrappedResultSetMetaData().isSearchable(column));
        logger.finest("Result: "+result);
        return result;
    }

    public boolean isCurrency(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.isCurrency("+column+")");
        boolean result = (Boolean)step.apply(()-> this.getWrappedResultSetMetaData().isCurrency(column));
        logger.finest("Result: "+result);
        return result;
    }

    public int getColumnDisplaySize(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.getColumnDisplaySize("+column+")");
        // The (Integer) cast pins the generic result to a boxed int before it is unboxed,
        // following the same pattern as the boolean methods.
        int result = (Integer)step.apply(()-> this.getWrappedResultSetMetaData().getColumnDisplaySize(column));
        logger.finest("Result: "+result);
        return result;
    }

    public String getColumnName(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.getColumnName("+column+")");
        // String results are assigned without a cast, so a null returned by the step is logged as
        // "null" and passed back as is.
        String result = step.apply(()-> this.getWrappedResultSetMetaData().getColumnName(column));
        logger.finest("Result: "+result);
        return result;
    }

    public String getSchemaName(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.getSchemaName("+column+")");
        String result = step.apply(()-> this.getWrappedResultSetMetaData().getSchemaName(column));
        logger.finest("Result: "+result);
        return result;
    }

    public int getPrecision(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.getPrecision("+column+")");
        // Identical flow to getScale below; each call still uses up its own step, even when the
        // two are queried for the same column.
        int result = (Integer)step.apply(()-> this.getWrappedResultSetMetaData().getPrecision(column));
        logger.finest("Result: "+result);
        return result;
    }

    public int getScale(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.getScale("+column+")");
        int result = (Integer)step.apply(()-> this.getWrappedResultSetMetaData().getScale(column));
        logger.finest("Result: "+result);
        return result;
    }

    public String getTableName(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.getTableName("+column+")");
        String result = step.apply(()-> this.getWrappedResultSetMetaData().getTableName(column));
        logger.finest("Result: "+result);
        return result;
    }

    public String getCatalogName(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.getCatalogName("+column+")");
        String result = step.apply(()-> this.getWrappedResultSetMetaData().getCatalogName(column));
        logger.finest("Result: "+result);
        return result;
    }

    public int getColumnType(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.getColumnType("+column+")");
        // The integer type code is logged as a bare number, so reading the log means mapping it
        // against java.sql.Types by hand.
        int result = (Integer)step.apply(()-> this.getWrappedResultSetMetaData().getColumnType(column));
        logger.finest("Result: "+result);
        return result;
    }

    public String getColumnTypeName(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.getColumnTypeName("+column+")");
        String result = step.apply(()-> this.getWrappedResultSetMetaData().getColumnTypeName(column));
        logger.finest("Result: "+result);
        return result;
    }

    public boolean isDefinitelyWritable(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.isDefinitelyWritable("+column+")");
        // Same Boolean cast-and-unbox path as isWritable and isReadOnly; each of the three takes a
        // separate step.
        boolean result = (Boolean)step.apply(()-> this.getWrappedResultSetMetaData().isDefinitelyWritable(column));
        logger.finest("Result: "+result);
        return result;
    }

    public String getColumnClassName(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.getColumnClassName("+column+")");
        String result = step.apply(()-> this.getWrappedResultSetMetaData().getColumnClassName(column));
        logger.finest("Result: "+result);
        return result;
    }

    public boolean isWritable(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.isWritable("+column+")");
        boolean result = (Boolean)step.apply(()-> this.getWrappedResultSetMetaData().isWritable(column));
        logger.finest("Result: "+result);
        return result;
    }

    public int isNullable(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.isNullable("+column+")");
        // The nullability code comes back as an int, not a boolean, so it goes through the Integer
        // cast like the other numeric methods.
        int result = (Integer)step.apply(()-> this.getWrappedResultSetMetaData().isNullable(column));
        logger.finest("Result: "+result);
        return result;
    }

    public boolean isCaseSensitive(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.isCaseSensitive("+column+")");
        boolean result = (Boolean)step.apply(()-> this.getWrappedResultSetMetaData().isCaseSensitive(column));
        logger.finest("Result: "+result);
        return result;
    }

    public String getColumnLabel(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.getColumnLabel("+column+")");
        String result = step.apply(()-> this.getWrappedResultSetMetaData().getColumnLabel(column));
        logger.finest("Result: "+result);
        return result;
    }

    public int getColumnCount() throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.getColumnCount()");
        // Takes no column index and logs empty parentheses, but like every method here it takes a
        // fresh step.
        int result = (Integer)step.apply(()-> this.getWrappedResultSetMetaData().getColumnCount());
        logger.finest("Result: "+result);
        return result;
    }

    public boolean isReadOnly(int column) throws SQLException {
        Step step = this.stepSupplier.get();
        logger.finest("Apply "+step+" to ResultSetMetaData.isReadOnly("+column+")");
        // This is the last method, yet it still uses up a step like the others. A Program built
        // from too few steps runs short here just as it would for any earlier call.
        boolean result = (Boolean)step.apply(()-> this.getWrappedResultSetMetaData().isReadOnly(column));
        logger.finest("Result: "+result);
        return result;
    }

}
