/*
 * Wraps a CallableStatement so that each JDBC call on it passes through a Step from a supplier.
 * Each method draws one step, logs the call and its arguments at FINEST, then gives the step a
 * lambda that makes the same call on the wrapped statement. For methods that return a value, the
 * result is whatever Step.apply returns; it is logged and handed back. The supplier and the
 * wrapped statement are inherited from PreparedStatementWrap. Because each call uses up one step,
 * the order and number of calls made by the caller decide which step meets which call.
 */
package io.github.dalroro.mockjdbc.wrap;

import io.github.dalroro.mockjdbc.Program;
import io.github.dalroro.mockjdbc.Step;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLType;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;
import java.util.function.Supplier;
import java.util.logging.Logger;

/**
 * Every setter declared here takes a parameter name. Index-based setters and the execute methods
 * are not declared in this class, so as a concrete class it gets them from PreparedStatementWrap
 * or the interface's defaults.
 */
public class CallableStatementWrap extends PreparedStatementWrap implements CallableStatement {
    /**
     * Used as this logger's name and passed to the superclass by the public constructors. A
     * subclass using the protected constructor passes its own name upward, but this logger keeps
     * the fixed name.
     */
    private static final String className = "io.github.dalroro.mockjdbc.wrap.CallableStatementWrap";
    /**
     * Logging is at FINEST throughout, so lines appear only when that level is enabled. The
     * message strings are still built on every call, because concatenation runs before finest is
     * invoked.
     */
    private static final Logger logger = Logger.getLogger(className);

    /**
     * Hands this class's own name to the superclass. After construction, stepSupplier.get() is
     * called once at the start of each wrapped method below.
     */
    public CallableStatementWrap(CallableStatement wrapped, Supplier<Step> stepSupplier) {
        this(className, wrapped, stepSupplier);
    }

    /**
     * Wraps the steps in a Program and chains to the supplier constructor, so Program must be
     * usable as a Supplier<Step>. What Program does with the Iterable is outside this class.
     */
    public CallableStatementWrap(CallableStatement wrapped, Iterable<Step> steps) {
        this(wrapped, new Program(steps));
    }

    /**
     * Lets subclasses choose the name handed to PreparedStatementWrap. Nothing runs here beyond
     * the superclass constructor.
     */
    protected CallableStatementWrap(String className, CallableStatement wrapped, Supplier<Step> stepSupplier) {
        super(className, wrapped, stepSupplier);
    }

    /**
     * Casts the inherited wrapped field back to CallableStatement. Both public constructors take
     * only a CallableStatement, so the cast holds while wrapped is that object. Each lambda calls
     * this method inside its body, so the cast happens only if a step runs the lambda.
     */
    private final CallableStatement getWrappedCallableStatement() {
        return (CallableStatement) wrapped;
    }

    /**
     * Named setObject with an SQLType target. All three arguments are captured by the lambda and
     * reach the wrapped statement unchanged.
     */
    @Override
    public void setObject(String parameterName, Object value, SQLType targetSqlType) throws SQLException {
        // The step is taken before logging or delegating, so the log line can name it. Taking it
        // first also means this call's position in the sequence of calls on the wrapper picks the
        // step.
        Step step = stepSupplier.get();
        // Written before apply, so the line is logged even when the step or the wrapped call
        // throws. The value's toString runs on every call, whatever the log level.
        logger.finest("Apply " + step + " to CallableStatement.setObject(" + parameterName + "," + value + ","
                + targetSqlType + ")");
        // The block lambda returns nothing and calls a method that throws SQLException. So the
        // apply overload used here takes a no-result action whose method declares SQLException.
        // Whether the wrapped call happens is left to the step.
        step.apply(() -> {
            getWrappedCallableStatement().setObject(parameterName, value, targetSqlType);
        });
    }

    /**
     * scaleOrLength is forwarded untouched. Under JDBC it means decimal digits for numeric types
     * and length for stream or reader values; interpreting it is the driver's job.
     */
    @Override
    public void setObject(String parameterName, Object value, int targetSqlType, int scaleOrLength) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setObject(" + parameterName + "," + value + ","
                + targetSqlType + "," + scaleOrLength + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setObject(parameterName, value, targetSqlType, scaleOrLength);
        });
    }

    /**
     * With an int type code the log shows the bare integer. The SQLType overloads show the type
     * through its toString instead.
     */
    @Override
    public void setObject(String parameterName, Object value, int targetSqlType) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setObject(" + parameterName + "," + value + ","
                + targetSqlType + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setObject(parameterName, value, targetSqlType);
        });
    }

    /**
     * Same shape as the int-code overload with scale. Only the type of targetSqlType, and so its
     * log text, differs.
     */
    @Override
    public void setObject(String parameterName, Object value, SQLType targetSqlType, int scaleOrLength) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setObject(" + parameterName + "," + value + ","
                + targetSqlType + "," + scaleOrLength + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setObject(parameterName, value, targetSqlType, scaleOrLength);
        });
    }

    /**
     * With no target type, the driver maps the value from its Java class. A null value appears in
     * the log as the text null, because string concatenation turns null into that text.
     */
    @Override
    public void setObject(String parameterName, Object value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setObject(" + parameterName + "," + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setObject(parameterName, value);
        });
    }

    /**
     * The Calendar goes to the wrapped setDate as given. Any time-zone adjustment it implies is
     * made by the driver, not by this wrapper.
     */
    @Override
    public void setDate(String parameterName, Date value, Calendar calendar) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setDate(" + parameterName + "," + value + ","
                + calendar + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setDate(parameterName, value, calendar);
        });
    }

    /**
     * With no Calendar, the driver applies its default time-zone handling to the Date.
     */
    @Override
    public void setDate(String parameterName, Date value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setDate(" + parameterName + "," + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setDate(parameterName, value);
        });
    }

    /**
     * wasNull describes the last OUT value read by the wrapped statement. It therefore reflects
     * earlier getter calls only when their lambdas actually reached that statement.
     */
    @Override
    public boolean wasNull() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.wasNull()");
        // The Boolean from apply is auto-unboxed into the primitive result. If the step yields
        // null, a NullPointerException is thrown here, before the result line is logged.
        boolean result = step.<Boolean> apply( () -> {
            return getWrappedCallableStatement().wasNull();
        });
        // Logged only after apply returns normally. When a call ends in an exception, only the
        // Apply line appears for it.
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * The Reader is returned exactly as apply gave it. Logging uses only its toString, so no
     * characters are consumed here.
     */
    @Override
    public Reader getCharacterStream(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getCharacterStream(" + parameterIndex + ")");
        Reader result = step.<Reader>apply( () -> {
            return getWrappedCallableStatement().getCharacterStream(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Name-based twin of the index form above. The driver resolves parameterName against the
     * statement's parameters.
     */
    @Override
    public Reader getCharacterStream(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getCharacterStream(" + parameterName + ")");
        Reader result = step.<Reader>apply( () -> {
            return getWrappedCallableStatement().getCharacterStream(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * The Blob is returned without being wrapped. Later calls on it go straight to that object and
     * never pass through a step.
     */
    @Override
    public Blob getBlob(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getBlob(" + parameterName + ")");
        Blob result = step.<Blob>apply( () -> {
            return getWrappedCallableStatement().getBlob(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * JDBC parameter indexes start at 1. The index is forwarded with no range check, so bad values
     * are reported only by the wrapped driver, if the step lets the call through.
     */
    @Override
    public Blob getBlob(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getBlob(" + parameterIndex + ")");
        Blob result = step.<Blob>apply( () -> {
            return getWrappedCallableStatement().getBlob(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * The log shows the Clob's toString, not its characters, so large values do not fill the log.
     */
    @Override
    public Clob getClob(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getClob(" + parameterIndex + ")");
        Clob result = step.<Clob>apply( () -> {
            return getWrappedCallableStatement().getClob(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Name form of getClob. It draws its own step, so reading the same parameter by index and then
     * by name uses up two steps.
     */
    @Override
    public Clob getClob(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getClob(" + parameterName + ")");
        Clob result = step.<Clob>apply( () -> {
            return getWrappedCallableStatement().getClob(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * RowId is logged through its toString. How readable that text is depends on the driver's
     * RowId class.
     */
    @Override
    public RowId getRowId(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getRowId(" + parameterName + ")");
        RowId result = step.<RowId>apply( () -> {
            return getWrappedCallableStatement().getRowId(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Index form of getRowId, with the same single step and two log lines as the name form.
     */
    @Override
    public RowId getRowId(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getRowId(" + parameterIndex + ")");
        RowId result = step.<RowId>apply( () -> {
            return getWrappedCallableStatement().getRowId(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Like Clob, an NClob is logged only as its toString text, never by reading its content.
     */
    @Override
    public NClob getNClob(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getNClob(" + parameterIndex + ")");
        NClob result = step.<NClob>apply( () -> {
            return getWrappedCallableStatement().getNClob(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Name form of getNClob. The returned object is not wrapped, so calls made on it are outside
     * the step sequence.
     */
    @Override
    public NClob getNClob(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getNClob(" + parameterName + ")");
        NClob result = step.<NClob>apply( () -> {
            return getWrappedCallableStatement().getNClob(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * The SQLXML object comes back unread. Reading or freeing it later happens between the caller
     * and that object, with no step involved.
     */
    @Override
    public SQLXML getSQLXML(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getSQLXML(" + parameterName + ")");
        SQLXML result = step.<SQLXML>apply( () -> {
            return getWrappedCallableStatement().getSQLXML(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Index form of getSQLXML. A null from apply is logged as null and returned as is.
     */
    @Override
    public SQLXML getSQLXML(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getSQLXML(" + parameterIndex + ")");
        SQLXML result = step.<SQLXML>apply( () -> {
            return getWrappedCallableStatement().getSQLXML(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * String results are logged in full, so national-character values appear verbatim in FINEST
     * output.
     */
    @Override
    public String getNString(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getNString(" + parameterName + ")");
        String result = step.<String>apply( () -> {
            return getWrappedCallableStatement().getNString(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Index form of getNString. The value the caller gets is apply's result, not a separate read
     * of the wrapped statement.
     */
    @Override
    public String getNString(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getNString(" + parameterIndex + ")");
        String result = step.<String>apply( () -> {
            return getWrappedCallableStatement().getNString(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Returns the Reader from apply. Reading it afterward is not counted as a call on this
     * wrapper.
     */
    @Override
    public Reader getNCharacterStream(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getNCharacterStream(" + parameterName + ")");
        Reader result = step.<Reader>apply( () -> {
            return getWrappedCallableStatement().getNCharacterStream(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Index form of getNCharacterStream. Log and return follow the name form exactly.
     */
    @Override
    public Reader getNCharacterStream(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getNCharacterStream(" + parameterIndex + ")");
        Reader result = step.<Reader>apply( () -> {
            return getWrappedCallableStatement().getNCharacterStream(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * int-length overload. The stream is neither read nor closed here; only its toString is
     * logged, so it reaches the wrapped call unconsumed.
     */
    @Override
    public void setBinaryStream(String parameterName, InputStream inputStream, int length) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setBinaryStream(" + parameterName + ","
                + inputStream + "," + length + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setBinaryStream(parameterName, inputStream, length);
        });
    }

    /**
     * No-length form. Under JDBC the driver reads the stream to its end.
     */
    @Override
    public void setBinaryStream(String parameterName, InputStream inputStream) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setBinaryStream(" + parameterName + ","
                + inputStream + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setBinaryStream(parameterName, inputStream);
        });
    }

    /**
     * Java picks this long-length overload when the caller passes a long. Inside the lambda,
     * length keeps its static type long, so the call binds to the wrapped long overload, not the
     * int one.
     */
    @Override
    public void setBinaryStream(String parameterName, InputStream inputStream, long length) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setBinaryStream(" + parameterName + ","
                + inputStream + "," + length + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setBinaryStream(parameterName, inputStream, length);
        });
    }

    /**
     * The string value is written to the log in full at FINEST.
     */
    @Override
    public void setString(String parameterName, String value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setString(" + parameterName + "," + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setString(parameterName, value);
        });
    }

    /**
     * ASCII stream with an int length. The length is logged and forwarded without any check
     * against the stream's real size.
     */
    @Override
    public void setAsciiStream(String parameterName, InputStream inputStream, int length) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setAsciiStream(" + parameterName + ","
                + inputStream + "," + length + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setAsciiStream(parameterName, inputStream, length);
        });
    }

    /**
     * No-length ASCII stream. The stream object is only logged through toString before the step
     * gets it.
     */
    @Override
    public void setAsciiStream(String parameterName, InputStream inputStream) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setAsciiStream(" + parameterName + ","
                + inputStream + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setAsciiStream(parameterName, inputStream);
        });
    }

    /**
     * long-length ASCII stream. The captured long selects the matching wrapped overload.
     */
    @Override
    public void setAsciiStream(String parameterName, InputStream inputStream, long length) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setAsciiStream(" + parameterName + ","
                + inputStream + "," + length + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setAsciiStream(parameterName, inputStream, length);
        });
    }

    /**
     * long-length character stream. The Reader is captured by reference, so whatever the step does
     * with it affects the caller's Reader.
     */
    @Override
    public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setCharacterStream(" + parameterName + ","
                + reader + "," + length + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setCharacterStream(parameterName, reader, length);
        });
    }

    /**
     * No-length character stream, forwarded with the Reader untouched by this wrapper.
     */
    @Override
    public void setCharacterStream(String parameterName, Reader reader) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setCharacterStream(" + parameterName + ","
                + reader + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setCharacterStream(parameterName, reader);
        });
    }

    /**
     * int-length character stream. It stays separate from the long version because the captured
     * length keeps its int type.
     */
    @Override
    public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setCharacterStream(" + parameterName + ","
                + reader + "," + length + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setCharacterStream(parameterName, reader, length);
        });
    }

    /**
     * The Calendar is passed unchanged to the wrapped setTime, which uses it for time-zone
     * conversion.
     */
    @Override
    public void setTime(String parameterName, Time value, Calendar calendar) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setTime(" + parameterName + "," + value + ","
                + calendar + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setTime(parameterName, value, calendar);
        });
    }

    /**
     * setTime without a Calendar leaves time-zone handling to the driver's default.
     */
    @Override
    public void setTime(String parameterName, Time value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setTime(" + parameterName + "," + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setTime(parameterName, value);
        });
    }

    /**
     * The Calendar is captured by the lambda and reaches the driver only if the step runs it.
     */
    @Override
    public Time getTime(int parameterIndex, Calendar calendar) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getTime(" + parameterIndex + "," + calendar + ")");
        Time result = step.<Time>apply( () -> {
            return getWrappedCallableStatement().getTime(parameterIndex, calendar);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Name form of getTime without a Calendar. The Time is logged through its toString.
     */
    @Override
    public Time getTime(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getTime(" + parameterName + ")");
        Time result = step.<Time>apply( () -> {
            return getWrappedCallableStatement().getTime(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Index form of getTime. Like every getter here, it uses one step and writes one line before
     * and one after.
     */
    @Override
    public Time getTime(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getTime(" + parameterIndex + ")");
        Time result = step.<Time>apply( () -> {
            return getWrappedCallableStatement().getTime(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Name form with a Calendar, combining the two variations seen above.
     */
    @Override
    public Time getTime(String parameterName, Calendar calendar) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getTime(" + parameterName + "," + calendar + ")");
        Time result = step.<Time>apply( () -> {
            return getWrappedCallableStatement().getTime(parameterName, calendar);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Timestamp values are logged with Timestamp.toString, which shows fractional seconds.
     */
    @Override
    public Timestamp getTimestamp(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getTimestamp(" + parameterName + ")");
        Timestamp result = step.<Timestamp>apply( () -> {
            return getWrappedCallableStatement().getTimestamp(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Index form of getTimestamp without a Calendar.
     */
    @Override
    public Timestamp getTimestamp(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getTimestamp(" + parameterIndex + ")");
        Timestamp result = step.<Timestamp>apply( () -> {
            return getWrappedCallableStatement().getTimestamp(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Index form with a Calendar. Both arguments appear in the Apply line, in call order.
     */
    @Override
    public Timestamp getTimestamp(int parameterIndex, Calendar calendar) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getTimestamp(" + parameterIndex + ","
                + calendar + ")");
        Timestamp result = step.<Timestamp>apply( () -> {
            return getWrappedCallableStatement().getTimestamp(parameterIndex, calendar);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Name form with a Calendar. The returned Timestamp is whatever apply produced.
     */
    @Override
    public Timestamp getTimestamp(String parameterName, Calendar calendar) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getTimestamp(" + parameterName + ","
                + calendar + ")");
        Timestamp result = step.<Timestamp>apply( () -> {
            return getWrappedCallableStatement().getTimestamp(parameterName, calendar);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * getDate by name, returning java.sql.Date as imported here, not java.util.Date.
     */
    @Override
    public Date getDate(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getDate(" + parameterName + ")");
        Date result = step.<Date>apply( () -> {
            return getWrappedCallableStatement().getDate(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Name form with a Calendar, passed through for the driver's time-zone conversion.
     */
    @Override
    public Date getDate(String parameterName, Calendar calendar) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getDate(" + parameterName + ","
                + calendar + ")");
        Date result = step.<Date>apply( () -> {
            return getWrappedCallableStatement().getDate(parameterName, calendar);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Index form without a Calendar.
     */
    @Override
    public Date getDate(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getDate(" + parameterIndex + ")");
        Date result = step.<Date>apply( () -> {
            return getWrappedCallableStatement().getDate(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Index form with a Calendar. It draws its step first, like every other method.
     */
    @Override
    public Date getDate(int parameterIndex, Calendar calendar) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getDate(" + parameterIndex + ","
                + calendar + ")");
        Date result = step.<Date>apply( () -> {
            return getWrappedCallableStatement().getDate(parameterIndex, calendar);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * BigDecimal results are logged through BigDecimal.toString, which may use exponent notation.
     * For example, new BigDecimal("1E+3") logs as 1E+3.
     */
    @Override
    public BigDecimal getBigDecimal(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getBigDecimal(" + parameterName + ")");
        BigDecimal result = step.<BigDecimal>apply( () -> {
            return getWrappedCallableStatement().getBigDecimal(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Index form of getBigDecimal, with the scale left as the driver returns it.
     */
    @Override
    public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getBigDecimal(" + parameterIndex + ")");
        BigDecimal result = step.<BigDecimal>apply( () -> {
            return getWrappedCallableStatement().getBigDecimal(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    @Deprecated
    public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getBigDecimal(" + parameterIndex + ","
                + scale + ")");
        BigDecimal result = step.<BigDecimal>apply( () -> {
            return getWrappedCallableStatement().getBigDecimal(parameterIndex, scale);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * The twelve registerOutParameter overloads cover every mix of name or index, SQLType or int
     * code, and none, scale or type name. If a step does not pass a registration through, the
     * wrapped statement has no record of it when later getters read that parameter.
     */
    @Override
    public void registerOutParameter(String parameterName, SQLType sqlType, String typeName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.registerOutParameter(" + parameterName + ","
                + sqlType + "," + typeName + ")");
        step.apply(() -> {
            getWrappedCallableStatement().registerOutParameter(parameterName, sqlType, typeName);
        });
    }

    /**
     * Name plus SQLType, with no scale or type name.
     */
    @Override
    public void registerOutParameter(String parameterName, SQLType sqlType) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.registerOutParameter(" + parameterName + ","
                + sqlType + ")");
        step.apply(() -> {
            getWrappedCallableStatement().registerOutParameter(parameterName, sqlType);
        });
    }

    /**
     * typeName names a user-defined or REF type for the driver. Here it is only logged and
     * forwarded.
     */
    @Override
    public void registerOutParameter(int parameterIndex, SQLType sqlType, String typeName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.registerOutParameter(" + parameterIndex + ","
                + sqlType + "," + typeName + ")");
        step.apply(() -> {
            getWrappedCallableStatement().registerOutParameter(parameterIndex, sqlType, typeName);
        });
    }

    /**
     * Index, SQLType and scale. scale is logged as a plain integer next to the type's toString.
     */
    @Override
    public void registerOutParameter(int parameterIndex, SQLType sqlType, int scale) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.registerOutParameter(" + parameterIndex + ","
                + sqlType + "," + scale + ")");
        step.apply(() -> {
            getWrappedCallableStatement().registerOutParameter(parameterIndex, sqlType, scale);
        });
    }

    /**
     * Index plus SQLType, the shortest SQLType form.
     */
    @Override
    public void registerOutParameter(int parameterIndex, SQLType sqlType) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.registerOutParameter(" + parameterIndex + ","
                + sqlType + ")");
        step.apply(() -> {
            getWrappedCallableStatement().registerOutParameter(parameterIndex, sqlType);
        });
    }

    /**
     * Name, SQLType and scale. It mirrors the index form at 624 apart from how the parameter is
     * identified.
     */
    @Override
    public void registerOutParameter(String parameterName, SQLType sqlType, int scale) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.registerOutParameter(" + parameterName + ","
                + sqlType + "," + scale + ")");
        step.apply(() -> {
            getWrappedCallableStatement().registerOutParameter(parameterName, sqlType, scale);
        });
    }

    /**
     * Name with an int type code and a type name. The code appears as a bare number in the log.
     */
    @Override
    public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.registerOutParameter(" + parameterName + ","
                + sqlType + "," + typeName + ")");
        step.apply(() -> {
            getWrappedCallableStatement().registerOutParameter(parameterName, sqlType, typeName);
        });
    }

    /**
     * Index with an int type code and a type name.
     */
    @Override
    public void registerOutParameter(int parameterIndex, int sqlType, String typeName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.registerOutParameter(" + parameterIndex + ","
                + sqlType + "," + typeName + ")");
        step.apply(() -> {
            getWrappedCallableStatement().registerOutParameter(parameterIndex, sqlType, typeName);
        });
    }

    /**
     * Name with an int type code only.
     */
    @Override
    public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.registerOutParameter(" + parameterName + ","
                + sqlType + ")");
        step.apply(() -> {
            getWrappedCallableStatement().registerOutParameter(parameterName, sqlType);
        });
    }

    /**
     * Index, int type code and scale. All three are captured and sent to the wrapped overload of
     * the same signature.
     */
    @Override
    public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.registerOutParameter(" + parameterIndex + ","
                + sqlType + "," + scale + ")");
        step.apply(() -> {
            getWrappedCallableStatement().registerOutParameter(parameterIndex, sqlType, scale);
        });
    }

    /**
     * Index with an int type code only.
     */
    @Override
    public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.registerOutParameter(" + parameterIndex + ","
                + sqlType + ")");
        step.apply(() -> {
            getWrappedCallableStatement().registerOutParameter(parameterIndex, sqlType);
        });
    }

    /**
     * Name, int type code and scale, the last of the twelve registration forms.
     */
    @Override
    public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.registerOutParameter(" + parameterName + ","
                + sqlType + "," + scale + ")");
        step.apply(() -> {
            getWrappedCallableStatement().registerOutParameter(parameterName, sqlType, scale);
        });
    }

    /**
     * The BigDecimal is logged through its toString and forwarded unchanged.
     */
    @Override
    public void setBigDecimal(String parameterName, BigDecimal value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setBigDecimal(" + parameterName + ","
                + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setBigDecimal(parameterName, value);
        });
    }

    /**
     * The RowId is passed by reference. This wrapper neither copies nor inspects it.
     */
    @Override
    public void setRowId(String parameterName, RowId value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setRowId(" + parameterName + "," + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setRowId(parameterName, value);
        });
    }

    /**
     * The national-character string is logged verbatim, like setString.
     */
    @Override
    public void setNString(String parameterName, String value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setNString(" + parameterName + ","
                + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setNString(parameterName, value);
        });
    }

    /**
     * long-length national-character stream. The Reader is logged but not read here.
     */
    @Override
    public void setNCharacterStream(String parameterName, Reader value, long length) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setNCharacterStream(" + parameterName + ","
                + value + "," + length + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setNCharacterStream(parameterName, value, length);
        });
    }

    /**
     * No-length national-character stream, forwarded as given.
     */
    @Override
    public void setNCharacterStream(String parameterName, Reader value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setNCharacterStream(" + parameterName + ","
                + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setNCharacterStream(parameterName, value);
        });
    }

    /**
     * Sets an NClob object. Only its toString reaches the log.
     */
    @Override
    public void setNClob(String parameterName, NClob value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setNClob(" + parameterName + "," + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setNClob(parameterName, value);
        });
    }

    /**
     * NClob filled from a Reader with a long length. The length is logged and forwarded unchecked.
     */
    @Override
    public void setNClob(String parameterName, Reader reader, long length) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setNClob(" + parameterName + ","
                + reader + "," + length + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setNClob(parameterName, reader, length);
        });
    }

    /**
     * NClob from a Reader without a length. Under JDBC the driver reads the Reader to its end.
     */
    @Override
    public void setNClob(String parameterName, Reader reader) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setNClob(" + parameterName + ","
                + reader + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setNClob(parameterName, reader);
        });
    }

    /**
     * Sets a Clob object, logged by toString only.
     */
    @Override
    public void setClob(String parameterName, Clob value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setClob(" + parameterName + "," + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setClob(parameterName, value);
        });
    }

    /**
     * Clob from a Reader with a long length.
     */
    @Override
    public void setClob(String parameterName, Reader reader, long length) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setClob(" + parameterName + ","
                + reader + "," + length + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setClob(parameterName, reader, length);
        });
    }

    /**
     * Clob from a Reader with no length.
     */
    @Override
    public void setClob(String parameterName, Reader reader) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setClob(" + parameterName + ","
                + reader + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setClob(parameterName, reader);
        });
    }

    /**
     * Blob from an InputStream with a long length. The stream is captured untouched.
     */
    @Override
    public void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setBlob(" + parameterName + ","
                + inputStream + "," + length + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setBlob(parameterName, inputStream, length);
        });
    }

    /**
     * Sets a Blob object. The object is logged by toString and not read.
     */
    @Override
    public void setBlob(String parameterName, Blob value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setBlob(" + parameterName + "," + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setBlob(parameterName, value);
        });
    }

    /**
     * Blob from an InputStream with no length.
     */
    @Override
    public void setBlob(String parameterName, InputStream inputStream) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setBlob(" + parameterName + ","
                + inputStream + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setBlob(parameterName, inputStream);
        });
    }

    /**
     * The SQLXML object is passed through. Its content is not read for the log.
     */
    @Override
    public void setSQLXML(String parameterName, SQLXML value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setSQLXML(" + parameterName + "," + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setSQLXML(parameterName, value);
        });
    }

    /**
     * The URL is logged through its toString, which is the full address text.
     */
    @Override
    public void setURL(String parameterName, URL value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setURL(" + parameterName + "," + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setURL(parameterName, value);
        });
    }

    /**
     * Index form of getString. The value is logged in full once apply returns.
     */
    @Override
    public String getString(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getString(" + parameterIndex + ")");
        String result = step.<String>apply( () -> {
            return getWrappedCallableStatement().getString(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Name form of getString, using its own step like the index form.
     */
    @Override
    public String getString(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getString(" + parameterName + ")");
        String result = step.<String>apply( () -> {
            return getWrappedCallableStatement().getString(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * setNull with a type name for user-defined or REF types. Both the code and the name are
     * logged.
     */
    @Override
    public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setNull(" + parameterName + ","
                + sqlType + "," + typeName + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setNull(parameterName, sqlType, typeName);
        });
    }

    /**
     * setNull with only an int type code.
     */
    @Override
    public void setNull(String parameterName, int sqlType) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setNull(" + parameterName + ","
                + sqlType + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setNull(parameterName, sqlType);
        });
    }

    /**
     * Arrays.toString lists every byte, so the log shows the array's contents rather than its
     * identity. A null array logs as null instead of throwing.
     */
    @Override
    public void setBytes(String parameterName, byte[] value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setBytes(" + parameterName + ","
                + Arrays.toString(value) + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setBytes(parameterName, value);
        });
    }

    /**
     * With no type map or class, the driver's default mapping decides the Java type. The static
     * type here is just Object.
     */
    @Override
    public Object getObject(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getObject(" + parameterIndex + ")");
        Object result = step.<Object>apply( () -> {
            return getWrappedCallableStatement().getObject(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * The witness <T> only ties apply's result type to the requested class at compile time.
     * Because of erasure, no cast runs inside this method, so a value of the wrong class fails
     * with ClassCastException only where the caller uses it as T.
     */
    @Override
    public <T> T getObject(String parameterName, Class<T> type) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getObject(" + parameterName + "," + type + ")");
        T result = step.<T>apply( () -> {
            return getWrappedCallableStatement().getObject(parameterName, type);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Index form of the typed getObject, with the same erasure behavior as the name form.
     */
    @Override
    public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getObject(" + parameterIndex + "," + type + ")");
        T result = step.<T>apply( () -> {
            return getWrappedCallableStatement().getObject(parameterIndex, type);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * The type map is logged through Map.toString, which lists each SQL type name with its class.
     * The map itself is passed by reference.
     */
    @Override
    public Object getObject(String parameterName, Map<String, Class<?>> typeMap) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getObject(" + parameterName + "," + typeMap + ")");
        Object result = step.<Object>apply( () -> {
            return getWrappedCallableStatement().getObject(parameterName, typeMap);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Name form with no map. The result is whatever object apply returns.
     */
    @Override
    public Object getObject(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getObject(" + parameterName + ")");
        Object result = step.<Object>apply( () -> {
            return getWrappedCallableStatement().getObject(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Index form with a type map, forwarded unchanged to the driver.
     */
    @Override
    public Object getObject(int parameterIndex, Map<String, Class<?>> typeMap) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getObject(" + parameterIndex + "," + typeMap + ")");
        Object result = step.<Object>apply( () -> {
            return getWrappedCallableStatement().getObject(parameterIndex, typeMap);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Boolean from apply is unboxed. Under JDBC, an SQL NULL reads as false, so only wasNull tells
     * the two apart.
     */
    @Override
    public boolean getBoolean(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getBoolean(" + parameterIndex + ")");
        boolean result = step.<Boolean>apply( () -> {
            return getWrappedCallableStatement().getBoolean(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Name form of getBoolean, with the same unboxing rule, so a null from the step throws
     * NullPointerException.
     */
    @Override
    public boolean getBoolean(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getBoolean(" + parameterName + ")");
        boolean result = step.<Boolean>apply( () -> {
            return getWrappedCallableStatement().getBoolean(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Byte is unboxed to byte. Under JDBC an SQL NULL reads as 0, so a real 0 needs wasNull to
     * tell it from NULL.
     */
    @Override
    public byte getByte(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getByte(" + parameterIndex + ")");
        byte result = step.<Byte>apply( () -> {
            return getWrappedCallableStatement().getByte(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Name form of getByte. A null from apply fails at unboxing, before the result line.
     */
    @Override
    public byte getByte(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getByte(" + parameterName + ")");
        byte result = step.<Byte>apply( () -> {
            return getWrappedCallableStatement().getByte(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Short result, unboxed from apply's Short.
     */
    @Override
    public short getShort(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getShort(" + parameterIndex + ")");
        short result = step.<Short>apply( () -> {
            return getWrappedCallableStatement().getShort(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Name form of getShort, with the same unboxing behavior.
     */
    @Override
    public short getShort(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getShort(" + parameterName + ")");
        short result = step.<Short>apply( () -> {
            return getWrappedCallableStatement().getShort(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Integer unboxing example: a step yielding Integer 42 makes this return 42 and log Result:
     * 42. A step yielding null throws NullPointerException at the assignment instead.
     */
    @Override
    public int getInt(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getInt(" + parameterIndex + ")");
        int result = step.<Integer>apply( () -> {
            return getWrappedCallableStatement().getInt(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Name form of getInt. The unboxing happens at the assignment to result.
     */
    @Override
    public int getInt(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getInt(" + parameterName + ")");
        int result = step.<Integer>apply( () -> {
            return getWrappedCallableStatement().getInt(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Long result, unboxed from apply's Long.
     */
    @Override
    public long getLong(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getLong(" + parameterIndex + ")");
        long result = step.<Long>apply( () -> {
            return getWrappedCallableStatement().getLong(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Name form of getLong.
     */
    @Override
    public long getLong(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getLong(" + parameterName + ")");
        long result = step.<Long>apply( () -> {
            return getWrappedCallableStatement().getLong(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Float result, unboxed. The log uses Float.toString, so 1.5f appears as 1.5.
     */
    @Override
    public float getFloat(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getFloat(" + parameterIndex + ")");
        float result = step.<Float>apply( () -> {
            return getWrappedCallableStatement().getFloat(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Name form of getFloat.
     */
    @Override
    public float getFloat(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getFloat(" + parameterName + ")");
        float result = step.<Float>apply( () -> {
            return getWrappedCallableStatement().getFloat(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Double result, unboxed from apply's Double, so NaN and infinities pass through and log as
     * text.
     */
    @Override
    public double getDouble(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getDouble(" + parameterName + ")");
        double result = step.<Double>apply( () -> {
            return getWrappedCallableStatement().getDouble(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Index form of getDouble.
     */
    @Override
    public double getDouble(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getDouble(" + parameterIndex + ")");
        double result = step.<Double>apply( () -> {
            return getWrappedCallableStatement().getDouble(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * The result is logged element by element through Arrays.toString. A null array logs as null,
     * and the same array object is returned.
     */
    @Override
    public byte[] getBytes(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getBytes(" + parameterName + ")");
        byte[] result = step.<byte[]>apply( () -> {
            return getWrappedCallableStatement().getBytes(parameterName);
        });
        logger.finest("Result: " + Arrays.toString(result));
        return result;
    }

    /**
     * Index form of getBytes. The array is returned without copying.
     */
    @Override
    public byte[] getBytes(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getBytes(" + parameterIndex + ")");
        byte[] result = step.<byte[]>apply( () -> {
            return getWrappedCallableStatement().getBytes(parameterIndex);
        });
        logger.finest("Result: " + Arrays.toString(result));
        return result;
    }

    /**
     * The java.sql.Array is returned unwrapped. Reading its elements later does not draw steps.
     */
    @Override
    public Array getArray(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getArray(" + parameterName + ")");
        Array result = step.<Array>apply( () -> {
            return getWrappedCallableStatement().getArray(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Index form of getArray.
     */
    @Override
    public Array getArray(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getArray(" + parameterIndex + ")");
        Array result = step.<Array>apply( () -> {
            return getWrappedCallableStatement().getArray(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * The URL comes back from apply unchanged, and its text is logged through toString.
     */
    @Override
    public URL getURL(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getURL(" + parameterIndex + ")");
        URL result = step.<URL>apply( () -> {
            return getWrappedCallableStatement().getURL(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Name form of getURL.
     */
    @Override
    public URL getURL(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getURL(" + parameterName + ")");
        URL result = step.<URL>apply( () -> {
            return getWrappedCallableStatement().getURL(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * The primitive value is captured by the lambda and forwarded as is. Concatenation logs it as
     * true or false.
     */
    @Override
    public void setBoolean(String parameterName, boolean value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setBoolean(" + parameterName + ","
                + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setBoolean(parameterName, value);
        });
    }

    /**
     * The byte value is logged as a signed decimal. For example, (byte) 0xFF shows as -1.
     */
    @Override
    public void setByte(String parameterName, byte value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setByte(" + parameterName + "," +
                value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setByte(parameterName, value);
        });
    }

    /**
     * The short value is logged in decimal and forwarded unchanged.
     */
    @Override
    public void setShort(String parameterName, short value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setShort(" + parameterName + ","
                + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setShort(parameterName, value);
        });
    }

    /**
     * The int value is logged in decimal. Like every setter here, this method returns nothing to
     * the caller.
     */
    @Override
    public void setInt(String parameterName, int value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setInt(" + parameterName + "," + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setInt(parameterName, value);
        });
    }

    /**
     * The long value is captured as a long, so the call binds to the wrapped setLong.
     */
    @Override
    public void setLong(String parameterName, long value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setLong(" + parameterName + ","
                + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setLong(parameterName, value);
        });
    }

    /**
     * The float value is logged with Float.toString. For example, 0.1f appears as 0.1.
     */
    @Override
    public void setFloat(String parameterName, float value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setFloat(" + parameterName + ","
                + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setFloat(parameterName, value);
        });
    }

    /**
     * The double value is logged with Double.toString and forwarded unchanged.
     */
    @Override
    public void setDouble(String parameterName, double value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setDouble(" + parameterName + ","
                + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setDouble(parameterName, value);
        });
    }

    /**
     * The Ref is returned from apply without wrapping. It is logged through its toString.
     */
    @Override
    public Ref getRef(String parameterName) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getRef(" + parameterName + ")");
        Ref result = step.<Ref>apply( () -> {
            return getWrappedCallableStatement().getRef(parameterName);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Index form of getRef.
     */
    @Override
    public Ref getRef(int parameterIndex) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.getRef(" + parameterIndex + ")");
        Ref result = step.<Ref>apply( () -> {
            return getWrappedCallableStatement().getRef(parameterIndex);
        });
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * The Timestamp is logged through its toString, including fractional seconds, and forwarded
     * without a Calendar.
     */
    @Override
    public void setTimestamp(String parameterName, Timestamp value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setTimestamp("
            + parameterName + "," + value + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setTimestamp(parameterName, value);
        });
    }

    /**
     * Calendar form of setTimestamp. Value and Calendar go to the driver together, as the Calendar
     * forms of setDate and setTime do.
     */
    @Override
    public void setTimestamp(String parameterName, Timestamp value, Calendar calendar)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to CallableStatement.setTimestamp(" + parameterName + ","
                + value + "," + calendar + ")");
        step.apply(() -> {
            getWrappedCallableStatement().setTimestamp(parameterName, value, calendar);
        });
    }
}
