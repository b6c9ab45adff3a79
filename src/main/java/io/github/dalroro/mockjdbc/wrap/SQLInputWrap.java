/*
 * Wraps a JDBC SQLInput so that every read is handed to a Step taken from a supplier, and the Step
 * receives the real read on the delegate as a lambda. Each overridden method follows the same
 * path: fetch one step from stepSupplier, log the call at FINEST, pass the step a lambda that
 * performs the matching read on the wrapped reader, log what step.apply returned, and return that
 * value. The delegate and the step supplier are state inherited from Wrap and are set by the
 * constructors. Each call takes exactly one step, so the order of reads on this object decides
 * which step meets which read.
 */
package io.github.dalroro.mockjdbc.wrap;

import io.github.dalroro.mockjdbc.Program;
import io.github.dalroro.mockjdbc.Step;
import io.github.dalroro.mockjdbc.Wrap;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.function.Supplier;
import java.util.logging.Logger;

public class SQLInputWrap extends Wrap implements SQLInput {

    /**
     * Fully qualified class name. It names the logger and is the name the public constructors hand
     * to Wrap.
     */
    private static final String className = SQLInputWrap.class.getName();
    /**
     * One logger shared by all instances. Every message below is logged at FINEST, so nothing
     * appears unless that level is enabled for this logger name.
     */
    private static final Logger logger = Logger.getLogger(className);

    /**
     * Uses this class's own name and passes the supplier through unchanged. Every read below calls
     * stepSupplier.get() once per invocation.
     */
    public SQLInputWrap(SQLInput wrapped, Supplier<Step> stepSupplier) {
        this(className, wrapped, stepSupplier);
    }
    
    /**
     * Convenience form for a fixed list of steps. The list is wrapped in a Program, which is
     * passed where a Supplier<Step> is expected, so the Program serves as the step supplier.
     */
    public SQLInputWrap(SQLInput wrapped, Iterable<Step> steps) {
        this(wrapped, new Program(steps));
    }

    /**
     * Lets a subclass report its own class name to Wrap. The parameter shadows the static
     * className field, so the caller's value, not this class's name, reaches super.
     */
    protected SQLInputWrap(String className, SQLInput wrapped, Supplier<Step> stepSupplier) {
        super(className, wrapped, stepSupplier);
    }

    /**
     * Narrows the inherited wrapped field back to SQLInput. Every constructor accepts only a
     * SQLInput, so the cast matches what was supplied. It is called inside each lambda, so it runs
     * only when a step actually invokes that lambda.
     */
    private final SQLInput getWrappedSQLInput() {
        return (SQLInput) wrapped;
    }

    /**
     * Every read below follows this template. The step is fetched and logged before the delegate
     * is touched, so the log names the step even when applying it throws.
     */
    @Override
    public Array readArray() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readArray()");
        // The delegate read sits in a lambda rather than being called here, so the step decides
        // whether and when the real readArray runs. Whatever step.apply returns becomes the
        // method's result.
        Array result = step.apply(() -> getWrappedSQLInput().readArray());
        // Logs the value step.apply produced, which is exactly what the caller receives.
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * The reads from here on repeat readArray's sequence, differing only in the delegate method
     * and the declared result type.
     */
    @Override
    public String readString() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readString()");
        String result = step.apply(() -> getWrappedSQLInput().readString());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public long readLong() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readLong()");
        long result = step.apply(() -> getWrappedSQLInput().readLong());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public boolean readBoolean() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readBoolean()");
        boolean result = step.apply(() -> getWrappedSQLInput().readBoolean());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public byte readByte() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readByte()");
        byte result = step.apply(() -> getWrappedSQLInput().readByte());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public short readShort() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readShort()");
        short result = step.apply(() -> getWrappedSQLInput().readShort());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public double readDouble() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readDouble()");
        double result = step.apply(() -> getWrappedSQLInput().readDouble());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public float readFloat() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readFloat()");
        float result = step.apply(() -> getWrappedSQLInput().readFloat());
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * wasNull is routed through a step like any read, so it uses up a step of its own. Under JDBC
     * it describes the last value the delegate read, which is the last read whose lambda a step
     * actually ran.
     */
    @Override
    public boolean wasNull() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.wasNull()");
        boolean result = step.apply(() -> getWrappedSQLInput().wasNull());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public BigDecimal readBigDecimal() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readBigDecimal()");
        BigDecimal result = step.apply(() -> getWrappedSQLInput().readBigDecimal());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public Date readDate() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readDate()");
        Date result = step.apply(() -> getWrappedSQLInput().readDate());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public Time readTime() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readTime()");
        Time result = step.apply(() -> getWrappedSQLInput().readTime());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public Timestamp readTimestamp() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readTimestamp()");
        Timestamp result = step.apply(() -> getWrappedSQLInput().readTimestamp());
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Only the Reader's toString is logged, never its characters. The stream goes back to the
     * caller unread.
     */
    @Override
    public Reader readCharacterStream() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readCharacterStream()");
        Reader result = step.apply(() -> getWrappedSQLInput().readCharacterStream());
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * As with readCharacterStream, only the InputStream object is logged and no bytes are consumed
     * here.
     */
    @Override
    public InputStream readAsciiStream() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readAsciiStream()");
        InputStream result = step.apply(() -> getWrappedSQLInput().readAsciiStream());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public InputStream readBinaryStream() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readBinaryStream()");
        InputStream result = step.apply(() -> getWrappedSQLInput().readBinaryStream());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public Ref readRef() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readRef()");
        Ref result = step.apply(() -> getWrappedSQLInput().readRef());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public Blob readBlob() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readBlob()");
        Blob result = step.apply(() -> getWrappedSQLInput().readBlob());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public Clob readClob() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readClob()");
        Clob result = step.apply(() -> getWrappedSQLInput().readClob());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public URL readURL() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readURL()");
        URL result = step.apply(() -> getWrappedSQLInput().readURL());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public NClob readNClob() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readNClob()");
        NClob result = step.apply(() -> getWrappedSQLInput().readNClob());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public String readNString() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readNString()");
        String result = step.apply(() -> getWrappedSQLInput().readNString());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public SQLXML readSQLXML() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readSQLXML()");
        SQLXML result = step.apply(() -> getWrappedSQLInput().readSQLXML());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public RowId readRowId() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readRowId()");
        RowId result = step.apply(() -> getWrappedSQLInput().readRowId());
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Returns whatever object the step yields. The log shows only that object's toString.
     */
    @Override
    public Object readObject() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readObject()");
        Object result = step.apply(() -> getWrappedSQLInput().readObject());
        logger.finest("Result: " + result);
        return result;
    }
    
    @Override
    public <T> T readObject(Class<T> type) throws SQLException {
        Step step = stepSupplier.get();
        // The requested type is part of the log message, so calls for different target classes can
        // be told apart.
        logger.finest("Apply " + step + " to " + "SQLInput.readObject(" + type + ")");
        // The lambda captures type, so the delegate receives the same Class the caller passed.
        T result = step.apply(() -> getWrappedSQLInput().readObject(type));
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public int readInt() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readInt()");
        int result = step.apply(() -> getWrappedSQLInput().readInt());
        logger.finest("Result: " + result);
        return result;
    }
    
    @Override
    public byte[] readBytes() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLInput.readBytes()");
        byte[] result = step.apply(() -> getWrappedSQLInput().readBytes());
        // Arrays.toString prints the individual byte values, for example {1, 2} as "[1, 2]", and a
        // null array as "null". Plain concatenation would show only the array's type and identity
        // hash.
        logger.finest("Result: " + Arrays.toString(result));
        return result;
    }

}
