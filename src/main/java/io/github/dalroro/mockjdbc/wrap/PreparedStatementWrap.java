/*
 * Routes each PreparedStatement call made through this wrapper to a Step, and the step decides
 * whether and how the wrapped statement is invoked. Each method asks the shared supplier for one
 * step and logs the step with the call and its arguments at FINEST. It then hands step.apply a
 * lambda that makes the same call on the wrapped statement. Methods with a result return and log
 * whatever apply yields, and void methods pass a lambda with no result. Every call asks the
 * supplier once, so the order of JDBC calls decides which step meets which call.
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
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLType;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;
import java.util.function.Supplier;
import java.util.logging.Logger;

/**
 * The wrapped statement and the step supplier are fields inherited from StatementWrap. This class
 * adds only the PreparedStatement methods, and each one follows the same sequence: get a step,
 * log, apply.
 */
public class PreparedStatementWrap extends StatementWrap implements PreparedStatement {

    /**
     * Fully qualified class name. It names the logger and is also what the public supplier
     * constructor passes up to StatementWrap.
     */
    private static final String className = PreparedStatementWrap.class.getName();

    /**
     * One logger is shared by all instances. Every message in this class is logged at FINEST, so
     * nothing appears unless that level is enabled for this logger name.
     */
    private static final Logger logger = Logger.getLogger(className);

    /**
     * The supplier is queried once for every intercepted call, so whatever it returns, in order,
     * sets the sequence of steps. This class's own name goes up through the protected constructor.
     */
    public PreparedStatementWrap(PreparedStatement wrapped, Supplier<Step> stepSupplier) {
        this(className, wrapped, stepSupplier);
    }

    /**
     * Builds a Program from the steps and delegates to the supplier constructor. The call resolves
     * only because Program is a Supplier<Step>, so the steps reach this wrapper only through what
     * that program's get returns.
     */
    public PreparedStatementWrap(PreparedStatement wrapped, Iterable<Step> steps) {
        this(wrapped, new Program(steps));
    }

    /**
     * Protected, so a subclass can pass its own class name to StatementWrap instead of this one
     * while reusing all the forwarding below.
     */
    protected PreparedStatementWrap(String className, PreparedStatement wrapped,
            Supplier<Step> stepSupplier) {
        super(className, wrapped, stepSupplier);
    }

    /**
     * Narrows the inherited wrapped field back to PreparedStatement; the public constructors here
     * accept only a PreparedStatement. It is called inside each lambda, so the cast runs only if
     * the step actually invokes that lambda.
     */
    private final PreparedStatement getWrappedPreparedStatement() {
        return (PreparedStatement) wrapped;
    }

    @Override
    public ResultSet executeQuery() throws SQLException {
        // The supplier is asked for a step before anything else, whatever the step later does with
        // the call. If the supplier returns null, the log line shows "null" and step.apply then
        // throws NullPointerException.
        Step step = stepSupplier.get();
        // Java builds the message string before Logger.finest checks the level, so step.toString
        // runs on every call even when FINEST is off.
        logger.finest(
                "Apply " + step + " to PreparedStatement.executeQuery()");
        // Returns the step's value, which need not be the wrapped statement's ResultSet. The
        // wrapped executeQuery runs only if the step calls the lambda, so any SQLException it
        // throws can reach the caller only through apply.
        ResultSet result = step.apply(() -> getWrappedPreparedStatement().executeQuery());
        // Logs the value the caller actually receives, after the step has acted, so a result the
        // step substituted shows up in the log.
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public int executeUpdate() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.executeUpdate()");
        // The step's result is unboxed, so a null result throws NullPointerException here
        // instead of returning 0.
        int result = step.apply(() -> getWrappedPreparedStatement().executeUpdate());
        // The int is already unboxed here; a step yielding 3 logs "Result: 3" and returns 3.
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public void addBatch() throws SQLException {
        // A void call still asks for a step. For example, three addBatch calls take three steps,
        // and the next call on this wrapper gets the fourth.
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.addBatch()");
        // The block lambda returns nothing, so Java picks the apply variant that takes a void
        // action. Nothing comes back from it to log or return.
        step.apply(() -> {
            getWrappedPreparedStatement().addBatch();
        });
    }

    @Override
    public long executeLargeUpdate() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.executeLargeUpdate()");
        // Unboxed to long in the same way as the int in executeUpdate, so the step must yield a
        // non-null value here or this line throws NullPointerException.
        long result = step.apply(() -> getWrappedPreparedStatement().executeLargeUpdate());
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Arguments are joined into the log by string concatenation, so a null x prints as "null". The
     * lambda captures the parameters as effectively final values and passes them on unchanged.
     */
    @Override
    public void setObject(int parameterIndex, Object x, int targetSqlType, int scaleOrLength)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setObject(" + parameterIndex +
                    "," + x + "," + targetSqlType + "," + scaleOrLength + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setObject(parameterIndex, x, targetSqlType,
                    scaleOrLength);
        });
    }

    /**
     * Same flow as the four-argument form, minus scaleOrLength. The int targetSqlType is logged as
     * a bare number, not as a type name.
     */
    @Override
    public void setObject(int parameterIndex, Object x, int targetSqlType)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setObject(" + parameterIndex +
                    "," + x + "," + targetSqlType + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setObject(parameterIndex, x, targetSqlType);
        });
    }

    /**
     * This SQLType overload logs targetSqlType through its toString, unlike the int overloads,
     * which log a raw number.
     */
    @Override
    public void setObject(int parameterIndex, Object x, SQLType targetSqlType,
            int scaleOrLength) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setObject(" + parameterIndex +
                    "," + x + "," + targetSqlType + "," + scaleOrLength + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setObject(parameterIndex, x, targetSqlType,
                    scaleOrLength);
        });
    }

    /**
     * The lambda calls the same three-argument SQLType overload on the wrapped statement, so the
     * caller's choice of overload is kept.
     */
    @Override
    public void setObject(int parameterIndex, Object x, SQLType targetSqlType)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setObject(" + parameterIndex +
                    "," + x + "," + targetSqlType + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setObject(parameterIndex, x, targetSqlType);
        });
    }

    /**
     * No conversion is added here. If the step forwards the call, the object goes to the wrapped
     * statement exactly as given.
     */
    @Override
    public void setObject(int parameterIndex, Object x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setObject(" + parameterIndex + "," +
                    x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setObject(parameterIndex, x);
        });
    }

    /**
     * The Date and Calendar references are handed to the wrapped call as they are. The log shows
     * each one's toString, which for a Calendar can be a long line.
     */
    @Override
    public void setDate(int parameterIndex, Date x, Calendar cal)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setDate(" + parameterIndex + "," +
                    x + "," + cal + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setDate(parameterIndex, x, cal);
        });
    }

    /**
     * Two-argument form. No Calendar is involved, so only the index and the Date's toString are
     * logged.
     */
    @Override
    public void setDate(int parameterIndex, Date x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setDate(" + parameterIndex + "," +
                    x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setDate(parameterIndex, x);
        });
    }

    /**
     * Streams are logged only through toString and are never read. Logging leaves the stream's
     * position as it was for the wrapped call.
     */
    @Override
    public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setBinaryStream(" + parameterIndex +
                    "," + x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setBinaryStream(parameterIndex, x);
        });
    }

    /**
     * The int and long length overloads are kept apart, so the wrapped statement sees the same
     * overload the caller chose. Length 10 as an int stays an int here.
     */
    @Override
    public void setBinaryStream(int parameterIndex, InputStream x, int length)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setBinaryStream(" + parameterIndex +
                    "," + x + "," + length + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setBinaryStream(parameterIndex, x, length);
        });
    }

    /**
     * The long length is logged and forwarded as is; this wrapper does not check its range.
     */
    @Override
    public void setBinaryStream(int parameterIndex, InputStream x, long length)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setBinaryStream(" + parameterIndex +
                    "," + x + "," + length + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setBinaryStream(parameterIndex, x, length);
        });
    }

    /**
     * The full string value is written into the log message, so whatever is bound here appears in
     * output once FINEST is enabled for this logger.
     */
    @Override
    public void setString(int parameterIndex, String x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setString(" + parameterIndex + "," +
                    x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setString(parameterIndex, x);
        });
    }

    /**
     * As with setBinaryStream, the stream is not read before the wrapped call, and the long length
     * is passed through unchanged.
     */
    @Override
    public void setAsciiStream(int parameterIndex, InputStream x, long length)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setAsciiStream(" + parameterIndex +
                    "," + x + "," + length + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setAsciiStream(parameterIndex, x, length);
        });
    }

    /**
     * This int-length overload forwards to the int-length overload on the wrapped statement.
     */
    @Override
    public void setAsciiStream(int parameterIndex, InputStream x, int length)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setAsciiStream(" + parameterIndex +
                    "," + x + "," + length + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setAsciiStream(parameterIndex, x, length);
        });
    }

    /**
     * Without a length, the wrapped statement receives only the index and the stream.
     */
    @Override
    public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setAsciiStream(" + parameterIndex +
                    "," + x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setAsciiStream(parameterIndex, x);
        });
    }

    /**
     * The Reader is logged only through toString and is not read, so no characters are consumed
     * before the step runs.
     */
    @Override
    public void setCharacterStream(int parameterIndex, Reader reader, int length)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setCharacterStream(" + parameterIndex +
                    "," + reader + "," + length + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setCharacterStream(parameterIndex, reader, length);
        });
    }

    /**
     * Same as the other character stream setters, without a length.
     */
    @Override
    public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setCharacterStream(" + parameterIndex +
                    "," + reader + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setCharacterStream(parameterIndex, reader);
        });
    }

    /**
     * Long-length variant; it matches the int form except for the type of length that is
     * forwarded.
     */
    @Override
    public void setCharacterStream(int parameterIndex, Reader reader, long length)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setCharacterStream(" + parameterIndex +
                    "," + reader + "," + length + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setCharacterStream(parameterIndex, reader, length);
        });
    }

    /**
     * Time and Calendar are forwarded as the same references, and both are logged through
     * toString.
     */
    @Override
    public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setTime(" + parameterIndex + "," +
                    x + "," + cal + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setTime(parameterIndex, x, cal);
        });
    }

    /**
     * The two-argument setTime logs only the index and the Time value.
     */
    @Override
    public void setTime(int parameterIndex, Time x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setTime(" + parameterIndex + "," +
                    x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setTime(parameterIndex, x);
        });
    }

    /**
     * Concatenation uses BigDecimal.toString, which can print scientific notation; for example,
     * new BigDecimal("1E+3") logs as "1E+3". The value itself is forwarded untouched.
     */
    @Override
    public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setBigDecimal(" + parameterIndex +
                    "," + x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setBigDecimal(parameterIndex, x);
        });
    }

    /**
     * The RowId appears in the log only through its toString.
     */
    @Override
    public void setRowId(int parameterIndex, RowId x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setRowId(" + parameterIndex + "," +
                    x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setRowId(parameterIndex, x);
        });
    }

    /**
     * Like setString, the whole national-character value is written into the FINEST message.
     */
    @Override
    public void setNString(int parameterIndex, String value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setNString(" + parameterIndex +
                    "," + value + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setNString(parameterIndex, value);
        });
    }

    /**
     * The Reader is not read for logging; the long length is forwarded as given.
     */
    @Override
    public void setNCharacterStream(int parameterIndex, Reader value, long length)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setNCharacterStream(" + parameterIndex +
                    "," + value + "," + length + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setNCharacterStream(parameterIndex, value, length);
        });
    }

    /**
     * Two-argument form of setNCharacterStream, with the same get, log and apply sequence.
     */
    @Override
    public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setNCharacterStream(" + parameterIndex +
                    "," + value + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setNCharacterStream(parameterIndex, value);
        });
    }

    /**
     * Reader-based setNClob. The reader reaches the wrapped statement without being read here.
     */
    @Override
    public void setNClob(int parameterIndex, Reader reader) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setNClob(" + parameterIndex +
                    "," + reader + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setNClob(parameterIndex, reader);
        });
    }

    /**
     * NClob-object overload. The object is logged through toString and forwarded by reference.
     */
    @Override
    public void setNClob(int parameterIndex, NClob value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setNClob(" + parameterIndex +
                    "," + value + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setNClob(parameterIndex, value);
        });
    }

    /**
     * Reader with a long length. The length is logged and passed on unchanged.
     */
    @Override
    public void setNClob(int parameterIndex, Reader reader, long length)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setNClob(" + parameterIndex +
                    "," + reader + "," + length + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setNClob(parameterIndex, reader, length);
        });
    }

    /**
     * Reader-based setClob. No characters are read while building the log line.
     */
    @Override
    public void setClob(int parameterIndex, Reader reader) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setClob(" + parameterIndex +
                    "," + reader + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setClob(parameterIndex, reader);
        });
    }

    /**
     * Long-length Clob from a Reader, forwarded to the matching overload.
     */
    @Override
    public void setClob(int parameterIndex, Reader reader, long length)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setClob(" + parameterIndex +
                    "," + reader + "," + length + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setClob(parameterIndex, reader, length);
        });
    }

    /**
     * Clob-object overload. The log line holds only the object's toString, not its contents.
     */
    @Override
    public void setClob(int parameterIndex, Clob x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setClob(" + parameterIndex +
                    "," + x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setClob(parameterIndex, x);
        });
    }

    /**
     * InputStream-based setBlob. As with the other streams, logging never reads it.
     */
    @Override
    public void setBlob(int parameterIndex, InputStream inputStream)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setBlob(" + parameterIndex +
                    "," + inputStream + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setBlob(parameterIndex, inputStream);
        });
    }

    /**
     * Blob-object overload, forwarded by reference.
     */
    @Override
    public void setBlob(int parameterIndex, Blob x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setBlob(" + parameterIndex +
                    "," + x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setBlob(parameterIndex, x);
        });
    }

    /**
     * Stream and long length are forwarded together to the matching three-argument overload.
     */
    @Override
    public void setBlob(int parameterIndex, InputStream inputStream, long length)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setBlob(" + parameterIndex +
                    "," + inputStream + "," + length + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setBlob(parameterIndex, inputStream, length);
        });
    }

    /**
     * The SQLXML object is logged through toString only.
     */
    @Override
    public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setSQLXML(" + parameterIndex +
                    "," + xmlObject + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setSQLXML(parameterIndex, xmlObject);
        });
    }

    @Deprecated
    @Override
    public void setUnicodeStream(int parameterIndex, InputStream x, int length)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setUnicodeStream(" + parameterIndex +
                    "," + x + "," + length + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setUnicodeStream(parameterIndex, x, length);
        });
    }

    /**
     * The Ref value is logged and forwarded without change.
     */
    @Override
    public void setRef(int parameterIndex, Ref x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setRef(" + parameterIndex + "," +
                    x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setRef(parameterIndex, x);
        });
    }

    /**
     * Returns whatever the step yields, which may differ from the wrapped statement's metadata.
     * That value is then logged through toString.
     */
    @Override
    public ParameterMetaData getParameterMetaData() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.getParameterMetaData()");
        ParameterMetaData result = step.apply(() -> getWrappedPreparedStatement().getParameterMetaData());
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * The Array is logged through its toString, not element by element.
     */
    @Override
    public void setArray(int parameterIndex, Array x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setArray(" + parameterIndex + "," +
                    x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setArray(parameterIndex, x);
        });
    }

    /**
     * String concatenation uses URL.toString, so the full URL value appears in the log.
     */
    @Override
    public void setURL(int parameterIndex, URL x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setURL(" + parameterIndex + "," +
                    x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setURL(parameterIndex, x);
        });
    }

    /**
     * Has no arguments, but it still asks the supplier for a step; only the call name is logged.
     */
    @Override
    public void clearParameters() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.clearParameters()");
        step.apply(() -> {
            getWrappedPreparedStatement().clearParameters();
        });
    }

    /**
     * A null typeName is allowed by concatenation and logs as "null".
     */
    @Override
    public void setNull(int parameterIndex, int sqlType, String typeName)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setNull(" + parameterIndex +
                    "," + sqlType + "," + typeName + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setNull(parameterIndex, sqlType, typeName);
        });
    }

    /**
     * The int sqlType is logged as its raw number.
     */
    @Override
    public void setNull(int parameterIndex, int sqlType) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setNull(" + parameterIndex +
                    "," + sqlType + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setNull(parameterIndex, sqlType);
        });
    }

    /**
     * Byte arrays need Arrays.toString for a readable log line.
     */
    @Override
    public void setBytes(int parameterIndex, byte[] x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setBytes(" + parameterIndex +
                    "," + Arrays.toString(x) + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setBytes(parameterIndex, x);
        });
    }

    @Override
    public ResultSetMetaData getMetaData() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to PreparedStatement.getMetaData()");
        ResultSetMetaData result = step.apply(() -> getWrappedPreparedStatement().getMetaData());
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * Like executeQuery, but the step's value is unboxed to boolean as noted below.
     */
    @Override
    public boolean execute() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.execute()");
        // The result is unboxed to boolean, so a null result throws NullPointerException here.
        boolean result = step.apply(() -> getWrappedPreparedStatement().execute());
        // Logs "Result: true" or "Result: false", the value returned to the caller.
        logger.finest("Result: " + result);
        return result;
    }

    /**
     * A primitive x cannot be null, so the log always shows a concrete value. The lambda captures
     * it by value.
     */
    @Override
    public void setBoolean(int parameterIndex, boolean x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setBoolean(" + parameterIndex +
                    "," + x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setBoolean(parameterIndex, x);
        });
    }

    /**
     * The byte is logged as a signed decimal; for example, (byte) 0xFF logs as "-1".
     */
    @Override
    public void setByte(int parameterIndex, byte x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setByte(" + parameterIndex +
                    "," + x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setByte(parameterIndex, x);
        });
    }

    /**
     * The short is logged as a decimal, and values outside the byte range show in full.
     */
    @Override
    public void setShort(int parameterIndex, short x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setShort(" + parameterIndex +
                    "," + x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setShort(parameterIndex, x);
        });
    }

    /**
     * The int is captured by value, so the wrapped call receives exactly the logged number.
     */
    @Override
    public void setInt(int parameterIndex, int x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setInt(" + parameterIndex +
                    "," + x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setInt(parameterIndex, x);
        });
    }

    /**
     * The long is concatenated in full; for example, 1L << 40 logs as "1099511627776".
     */
    @Override
    public void setLong(int parameterIndex, long x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setLong(" + parameterIndex +
                    "," + x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setLong(parameterIndex, x);
        });
    }

    /**
     * Float concatenation uses Float.toString; for example, 0.1f logs as "0.1".
     */
    @Override
    public void setFloat(int parameterIndex, float x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setFloat(" + parameterIndex +
                    "," + x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setFloat(parameterIndex, x);
        });
    }

    /**
     * Double concatenation switches to scientific notation for large values; for example, 1e20
     * logs as "1.0E20".
     */
    @Override
    public void setDouble(int parameterIndex, double x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setDouble(" + parameterIndex +
                    "," + x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setDouble(parameterIndex, x);
        });
    }

    /**
     * The Timestamp is logged through toString, which includes fractional seconds.
     */
    @Override
    public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setTimestamp(" + parameterIndex +
                    "," + x + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setTimestamp(parameterIndex, x);
        });
    }

    /**
     * The Calendar variant forwards the same Timestamp and Calendar references to the wrapped
     * statement.
     */
    @Override
    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal)
            throws SQLException {
        Step step = stepSupplier.get();
        logger.finest(
                "Apply " + step + " to PreparedStatement.setTimestamp(" + parameterIndex +
                    "," + x + "," + cal + ")");
        step.apply(() -> {
            getWrappedPreparedStatement().setTimestamp(parameterIndex, x, cal);
        });
    }

}
