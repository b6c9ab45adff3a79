/*
 * Wraps a JDBC SQLOutput so that every write is handed to a Step taken from a supplier, and the
 * Step receives the real write on the delegate as a lambda. Each overridden method fetches one
 * step, logs the call together with its argument at FINEST, and then calls step.apply with a block
 * lambda that forwards the same argument to the wrapped writer. None of the methods return a
 * value. The delegate and the supplier are state inherited from Wrap. Each write consumes exactly
 * one step, so the order of writes on this object decides which step handles which value.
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
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLOutput;
import java.sql.SQLType;
import java.sql.SQLXML;
import java.sql.Struct;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.function.Supplier;
import java.util.logging.Logger;

public class SQLOutputWrap extends Wrap implements SQLOutput {

    /**
     * Fully qualified class name. It names the logger and is the name the public constructors hand
     * to Wrap.
     */
    private static final String className = SQLOutputWrap.class.getName();
    /**
     * Shared by all instances. The messages below are logged at FINEST and appear only when that
     * level is enabled.
     */
    private static final Logger logger = Logger.getLogger(className);

    /**
     * Uses this class's own name. stepSupplier.get() is called once per write below.
     */
    public SQLOutputWrap(SQLOutput wrapped, Supplier<Step> stepSupplier) {
        this(className, wrapped, stepSupplier);
    }

    /**
     * Wraps a fixed list of steps in a Program, which is accepted where a Supplier<Step> is
     * expected and so acts as the step source.
     */
    public SQLOutputWrap(SQLOutput wrapped, Iterable<Step> steps) {
        this(wrapped, new Program(steps));
    }

    /**
     * For subclasses. The className parameter shadows the static field, so the caller's name, not
     * this class's, is passed to Wrap.
     */
    protected SQLOutputWrap(String className, SQLOutput wrapped, Supplier<Step> stepSupplier) {
        super(className, wrapped, stepSupplier);
    }

    /**
     * Narrows the inherited wrapped field back to SQLOutput. The constructors accept only a
     * SQLOutput, and the cast runs only when a step invokes the lambda that calls it.
     */
    private final SQLOutput getWrappedSQLOutput() {
        return (SQLOutput) wrapped;
    }

    /**
     * Unlike the reads, the argument is part of the log message. It is logged before the step
     * runs, so the record exists even if applying the step throws. A null string appears as
     * "null".
     */
    @Override
    public void writeString(String value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeString(" + value + ")");
        // The step gets a block lambda with no result rather than a value, so whether the
        // delegate's writeString runs is up to the step. The remaining writes repeat this pattern.
        step.apply(() -> {
            getWrappedSQLOutput().writeString(value);
        });
    }

    /**
     * Primitive arguments are concatenated in decimal form, so writeShort((short) 5) is logged as
     * "SQLOutput.writeShort(5)".
     */
    @Override
    public void writeShort(short value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeShort(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeShort(value);
        });
    }

    @Override
    public void writeByte(byte value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeByte(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeByte(value);
        });
    }

    /**
     * Concatenation uses Double.toString, so 0.5 is logged as 0.5, while 1e10 appears in exponent
     * form as 1.0E10.
     */
    @Override
    public void writeDouble(double value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeDouble(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeDouble(value);
        });
    }

    @Override
    public void writeBoolean(boolean value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeBoolean(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeBoolean(value);
        });
    }

    @Override
    public void writeFloat(float value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeFloat(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeFloat(value);
        });
    }

    @Override
    public void writeLong(long value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeLong(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeLong(value);
        });
    }

    @Override
    public void writeBigDecimal(BigDecimal value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeBigDecimal(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeBigDecimal(value);
        });
    }

    @Override
    public void writeDate(Date value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeDate(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeDate(value);
        });
    }

    @Override
    public void writeTime(Time value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeTime(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeTime(value);
        });
    }

    @Override
    public void writeTimestamp(Timestamp value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeTimestamp(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeTimestamp(value);
        });
    }

    /**
     * Only the Reader's toString is logged. Its contents are left unread and stay available to
     * whatever the lambda passes them to.
     */
    @Override
    public void writeCharacterStream(Reader value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeCharacterStream(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeCharacterStream(value);
        });
    }

    @Override
    public void writeAsciiStream(InputStream value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeAsciiStream(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeAsciiStream(value);
        });
    }

    /**
     * As with writeCharacterStream, the InputStream object is logged, not its bytes.
     */
    @Override
    public void writeBinaryStream(InputStream value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeBinaryStream(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeBinaryStream(value);
        });
    }

    @Override
    public void writeRef(Ref value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeRef(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeRef(value);
        });
    }

    @Override
    public void writeBlob(Blob value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeBlob(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeBlob(value);
        });
    }

    @Override
    public void writeClob(Clob value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeClob(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeClob(value);
        });
    }

    @Override
    public void writeStruct(Struct value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeStruct(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeStruct(value);
        });
    }

    @Override
    public void writeURL(URL value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeURL(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeURL(value);
        });
    }

    @Override
    public void writeNString(String value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeNString(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeNString(value);
        });
    }

    @Override
    public void writeNClob(NClob value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeNClob(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeNClob(value);
        });
    }

    @Override
    public void writeRowId(RowId value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeRowId(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeRowId(value);
        });
    }

    @Override
    public void writeSQLXML(SQLXML value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeSQLXML(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeSQLXML(value);
        });
    }

    @Override
    public void writeArray(Array value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeArray(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeArray(value);
        });
    }

    /**
     * Both arguments appear in the log, joined by a comma with no space. The lambda captures both,
     * so the delegate receives them unchanged.
     */
    @Override
    public void writeObject(Object object, SQLType sqlType) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeObject(" + object + "," + sqlType +")");
        step.apply(() -> {
            getWrappedSQLOutput().writeObject(object, sqlType);
        });
    }

    /**
     * This overload is chosen when the argument's static type is SQLData, and its log shows a
     * single argument.
     */
    @Override
    public void writeObject(SQLData object) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeObject(" + object + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeObject(object);
        });
    }

    @Override
    public void writeInt(int value) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to " + "SQLOutput.writeInt(" + value + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeInt(value);
        });
    }

    @Override
    public void writeBytes(byte[] value) throws SQLException {
        Step step = stepSupplier.get();
        // Arrays.toString logs each byte, for example {1, 2} as "[1, 2]", and a null array as
        // "null", instead of the array's identity hash.
        logger.finest("Apply " + step + " to " + "SQLOutput.writeBytes(" + Arrays.toString(value) + ")");
        step.apply(() -> {
            getWrappedSQLOutput().writeBytes(value);
        });
    }
}
