/*
 * Wraps a JDBC Clob so that every Clob method first asks a Step supplier for a step and hands that
 * step a lambda which performs the real call on the wrapped Clob. The step's result is logged at
 * FINEST and returned to the caller. The supplier is asked once per call, so when it yields steps
 * from a sequence, the order in which Clob methods are invoked decides which step each call
 * receives. Subclasses can reuse the same pattern under their own class name through the protected
 * constructor.
 */
package io.github.dalroro.mockjdbc.wrap;

import io.github.dalroro.mockjdbc.Program;
import io.github.dalroro.mockjdbc.Step;
import io.github.dalroro.mockjdbc.Wrap;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.function.Supplier;
import java.util.logging.Logger;

/**
 * Implementation of {@link Clob};
 * wraps an existing Clob and applies a {@link Step} to each call
 */
public class ClobWrap extends Wrap implements Clob {
    /**
     * Passed to the superclass by the public constructors and used as the logger name, so FINEST
     * output for this class can be enabled under this exact name.
     */
    private static final String className
        = "io.github.dalroro.mockjdbc.wrap.ClobWrap";
    private static final Logger logger = Logger.getLogger(className);

    /**
     * Wraps a Clob along with a {@link Step}-{@link Supplier}
     * @param wrapped the Clob to wrap
     * @param stepSupplier supplies the step applied to each call
     */
    public ClobWrap(Clob wrapped, Supplier<Step> stepSupplier) {
        // Public construction always uses this class's own name; only the protected constructor
        // lets a subclass supply a different one.
        this(className, wrapped, stepSupplier);
    }

    /**
     * Wraps a Clob along with a sequence of steps
     * @param wrapped the Clob to wrap
     * @param steps the steps applied to the calls, in order
     */
    public ClobWrap(Clob wrapped, Iterable<Step> steps) {
        // The Program built from the steps is passed where a Supplier<Step> is expected, so each
        // Clob call takes its step from it.
        this(wrapped, new Program(steps));
    }

    protected ClobWrap(String className, Clob wrapped, Supplier<Step> stepSupplier) {
        super(className, wrapped, stepSupplier);
    }

    /**
     * Casts the inherited wrapped field back to Clob; every constructor here accepts only a Clob
     * for it.
     */
    private Clob getWrappedClob() {
        return (Clob) this.wrapped;
    }

    @Override
    public InputStream getAsciiStream() throws SQLException {
        // The step is fetched before logging so the log line names the step actually applied to
        // this call.
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to Clob.getAsciiStream()");
        // The lambda defers the real getAsciiStream call, so the wrapped Clob is only touched if
        // and when the step invokes it.
        InputStream result = step.apply(() -> getWrappedClob().getAsciiStream());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public Reader getCharacterStream(long pos, long length) throws SQLException {
        Step step = stepSupplier.get();
        // Arguments are logged as given, so a trace shows exactly which range was requested, e.g.
        // getCharacterStream(1,10).
        logger.finest("Apply " + step + " to Clob.getCharacterStream(" + pos + "," + length + ")");
        Reader result = step.apply(() -> getWrappedClob().getCharacterStream(pos, length));
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public Reader getCharacterStream() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to Clob.getCharacterStream()");
        Reader result = step.apply(() -> getWrappedClob().getCharacterStream());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public String getSubString(long pos, int length) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to Clob.getSubString(" + pos + "," + length + ")");
        String result = step.apply(() -> getWrappedClob().getSubString(pos, length));
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public int setString(long pos, String str, int offset, int len) throws SQLException {
        Step step = stepSupplier.get();
        // The full string argument is written into the log message, so large values produce
        // equally large FINEST entries.
        logger.finest("Apply " + step + " to Clob.setString(" + pos + "," + str + "," + offset + "," + len + ")");
        // The step's result is unboxed; a null result would throw NullPointerException here.
        int result = step.apply(() -> getWrappedClob().setString(pos, str, offset, len));
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public int setString(long pos, String str) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to Clob.setString(" + pos + "," + str + ")");
        int result = step.apply(() -> getWrappedClob().setString(pos, str));
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public OutputStream setAsciiStream(long pos) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to Clob.setAsciiStream(" + pos + ")");
        OutputStream result = step.apply(() -> getWrappedClob().setAsciiStream(pos));
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public Writer setCharacterStream(long pos) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to Clob.setCharacterStream(" + pos + ")");
        Writer result = step.apply(() -> getWrappedClob().setCharacterStream(pos));
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public void free() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to Clob.free()");
        // The braces make the lambda a statement with no value, matching the void free(); nothing
        // is logged after it because there is no result.
        step.apply(() -> { getWrappedClob().free(); });
    }

    @Override
    public long length() throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to Clob.length()");
        // As with setString, the result is unboxed, so a null result from the step throws
        // NullPointerException.
        long result = step.apply(() -> getWrappedClob().length());
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public long position(String searchStr, long start) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to Clob.position(" + searchStr + "," + start + ")");
        // The search string is captured by the lambda, so the step sees the call with the caller's
        // original arguments.
        long result = step.apply(() -> getWrappedClob().position(searchStr, start));
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public long position(Clob searchClob, long start) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to Clob.position(" + searchClob + "," + start + ")");
        // The search Clob appears in the log through its toString, not its content.
        long result = step.apply(() -> getWrappedClob().position(searchClob, start));
        logger.finest("Result: " + result);
        return result;
    }

    @Override
    public void truncate(long len) throws SQLException {
        Step step = stepSupplier.get();
        logger.finest("Apply " + step + " to Clob.truncate(" + len + ")");
        // As with free(), a block lambda is used for the void truncate, and no result line is
        // logged.
        step.apply(() -> { getWrappedClob().truncate(len); });
    }

}
