package io.github.dalroro.mockjdbc.wrap;

import io.github.dalroro.mockjdbc.Program;
import io.github.dalroro.mockjdbc.Step;
import io.github.dalroro.mockjdbc.Wrap;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.util.function.Supplier;
import java.util.logging.Logger;

import javax.xml.transform.Result;
import javax.xml.transform.Source;

/**
 * Wrapper for {@link SQLXML}.
 */
@SuppressWarnings("synthetic-access")
public class SQLXMLWrap extends Wrap implements SQLXML {

    /**
     * Full qualified name of this class.
     */
    private final static String className = "io.github.dalroro.mockjdbc.wrap.SQLXMLWrap";

    /**
     * Logger for this class.
     */
    private final static Logger logger = Logger.getLogger(className);

    /**
     * Create a wrap for a {@link SQLXML} object.
     *
     * @param wrapped
     *            the object being wrapped.
     * @param stepSupplier
     *            supplies the steps that implement the behavior of the wrap.
     */
    public SQLXMLWrap(final SQLXML wrapped, final Supplier<Step> stepSupplier) {
        // Passes this class's name; subclasses supply their own through the protected constructor.
        this(className, wrapped, stepSupplier);
    }

    /**
     * Create a wrap for a {@link SQLXML} object.
     *
     * @param wrapped
     *            the object being wrapped.
     * @param steps
     *            steps to be applied in succession.
     */
    public SQLXMLWrap(final SQLXML wrapped, final Iterable<Step> steps) {
        // The steps are wrapped in a Program that serves as the step supplier, applying them in
        // succession.
        this(wrapped, new Program(steps));
    }

    /**
     * Create a wrap for a {@link SQLXML} object.
     *
     * @param className
     *            Full qualified name of this class.
     * @param wrapped
     *            the object being wrapped.
     * @param stepSupplier
     *            supplies the steps that implement the behavior of the wrap.
     */
    protected SQLXMLWrap(final String className, final SQLXML wrapped, final Supplier<Step> stepSupplier) {
        super(className, wrapped, stepSupplier);
    }

    /**
     * Get the wrapped object.
     *
     * @return the wrapped object.
     */
    private SQLXML getWrappedSQLXML() {
        // Holds because every constructor accepts only a SQLXML as the wrapped object.
        return (SQLXML) wrapped;
    }

    @Override
    public <T extends Result> T setResult(final Class<T> resultClass) throws SQLException {
        // Every SQLXML method declares SQLException, so exceptions from the step propagate
        // unchanged.
        final Step step = stepSupplier.get();

        logger.finest("Apply " + step + " to SQLXML.setResult(" + resultClass + ")");

        // The cast is unchecked. T is erased to Result, so a value of a Result class other than
        // resultClass is not caught here. It only fails where the caller uses it as T.
        @SuppressWarnings("unchecked")
        final T result = (T)step.apply(() -> getWrappedSQLXML().setResult(resultClass));

        logger.finest("Result: " + result);

        return result;
    }

    @Override
    public InputStream getBinaryStream() throws SQLException {
        final Step step = stepSupplier.get();

        logger.finest("Apply " + step + " to SQLXML.getBinaryStream()");

        final InputStream result = step.apply(() -> getWrappedSQLXML().getBinaryStream());

        logger.finest("Result: " + result);

        return result;
    }

    @Override
    public Reader getCharacterStream() throws SQLException {
        final Step step = stepSupplier.get();

        logger.finest("Apply " + step + " to SQLXML.getCharacterStream()");

        final Reader result = step.apply(() -> getWrappedSQLXML().getCharacterStream());

        logger.finest("Result: " + result);

        return result;
    }

    @Override
    public OutputStream setBinaryStream() throws SQLException {
        final Step step = stepSupplier.get();

        logger.finest("Apply " + step + " to SQLXML.setBinaryStream()");

        final OutputStream result = step.apply(() -> getWrappedSQLXML().setBinaryStream());

        logger.finest("Result: " + result);

        return result;
    }

    @Override
    public void setString(final String text) throws SQLException {
        final Step step = stepSupplier.get();

        // The message, including the whole text, is built even when FINEST logging is off.
        logger.finest("Apply " + step + " to SQLXML.setString(" + text + ")");

        // Nothing to log; the value returned by the step is discarded.
        step.apply(() -> getWrappedSQLXML().setString(text));
    }

    @Override
    public Writer setCharacterStream() throws SQLException {
        final Step step = stepSupplier.get();

        logger.finest("Apply " + step + " to SQLXML.setCharacterStream()");

        final Writer result = step.apply(() -> getWrappedSQLXML().setCharacterStream());

        logger.finest("Result: " + result);

        return result;
    }

    @Override
    public String getString() throws SQLException {
        final Step step = stepSupplier.get();

        logger.finest("Apply " + step + " to SQLXML.getString()");

        final String result = step.apply(() -> getWrappedSQLXML().getString());

        logger.finest("Result: " + result);

        return result;
    }

    @Override
    public <T extends Source> T getSource(final Class<T> sourceClass) throws SQLException {
        final Step step = stepSupplier.get();

        logger.finest("Apply " + step + " to SQLXML.getSource(" + sourceClass + ")");

        // Same unchecked cast as setResult(), here bounded by Source.
        @SuppressWarnings("unchecked")
        final T result = (T)step.apply(() -> getWrappedSQLXML().getSource(sourceClass));

        logger.finest("Result: " + result);

        return result;
    }

    @Override
    public void free() throws SQLException {
        // free() also draws a step, so it counts in the step sequence like any other call.
        final Step step = stepSupplier.get();

        logger.finest("Apply " + step + " to SQLXML.free()");

        step.apply(() -> getWrappedSQLXML().free());
    }
}
