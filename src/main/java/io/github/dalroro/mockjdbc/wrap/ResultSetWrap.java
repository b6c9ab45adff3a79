/*
 * Wraps a JDBC ResultSet so that every interface call is routed through a Step taken from a
 * supplier, letting a scripted sequence of steps decide what each call does. Each ResultSet method
 * takes exactly one step first, logs the call and its arguments at FINEST, then hands the step a
 * lambda that would make the same call on the wrapped result set. Methods that return a value log
 * the step's result and return it; void methods log nothing after the step. The supplier is the
 * only state the calls share, so the order of calls on this object fixes which step each call
 * receives. Statements, metadata, streams and LOBs are returned as the step yields them, with no
 * further wrapper.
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
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLType;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;
import java.util.function.Supplier;
import java.util.logging.Logger;

/**
 * Extends Wrap, which holds the wrapped object and the step supplier that every method here reads;
 * this class declares only the two static fields below.
 */
public class ResultSetWrap extends Wrap implements ResultSet {
	/**
	 * Fully qualified name of this class, used as the logger name and as the name the public
	 * constructors pass to Wrap; it is a literal and does not follow the class if it is renamed or
	 * moved.
	 */
	private static final String className = "io.github.dalroro.mockjdbc.wrap.ResultSetWrap";
	/**
	 * Static and private, so subclasses built through the protected constructor still log under
	 * this class's name, whatever name they hand to Wrap.
	 */
	private static final Logger logger = Logger.getLogger(className);

	/**
	 * Uses this class's own name for Wrap; the supplier is read once per ResultSet call, so it has
	 * to be able to yield a step for every call the caller makes.
	 */
	public ResultSetWrap(ResultSet wrapped, Supplier<Step> stepSupplier) {
		this(className, wrapped, stepSupplier);
	}

	/**
	 * A Program is passed where a Supplier<Step> is expected, so it is what each call draws its
	 * step from; how it walks the given steps is up to Program.
	 */
	public ResultSetWrap(ResultSet wrapped, Iterable<Step> steps) {
		this(wrapped, new Program(steps));
	}

	/**
	 * Protected so a subclass can give Wrap its own class name while reusing every forwarding
	 * method here.
	 */
	protected ResultSetWrap(final String className, ResultSet wrapped, Supplier<Step> stepSupplier) {
		super(className, wrapped, stepSupplier);
	}

	/**
	 * Casts the Wrap field back to ResultSet; every constructor accepts only a ResultSet, so the
	 * cast holds as long as Wrap keeps the object it was given. It is called inside each lambda,
	 * so the field is read only when a step runs that lambda.
	 */
	private final ResultSet getWrappedResultSet() {
		return (ResultSet) this.wrapped;
	}

	/**
	 * The question goes to the wrapped result set, not to this object. So
	 * isWrapperFor(ResultSetWrap.class) gets the wrapped object's answer, not a check against this
	 * wrapper. The step's value is unboxed: a null throws NullPointerException.
	 */
	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		// The step is taken before logging and before anything else, so even a call whose step
		// throws has used up its place in the supplier.
		final Step step = this.stepSupplier.get();
		// The message is built before Logger checks the level, so the toString of every argument
		// runs on every call, whether FINEST is enabled or not.
		logger.finest("Apply " + step + " to " + "ResultSet.isWrapperFor\u200b(" + iface + ")");
		// The lambda is not run here; the wrapped result set sees the call only if and when the
		// step invokes it.
		final boolean result = step.apply(() -> getWrappedResultSet().isWrapperFor(iface));
		// Reached only when the step returns; if the step throws, no result line is logged and the
		// exception leaves this method unchanged.
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The requested type is forwarded as is, so unwrap(ResultSetWrap.class) goes to the wrapped
	 * object rather than being answered from this instance; nothing here checks the yielded value
	 * against iface.
	 */
	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.unWrap(" + iface + ")");
		final T result = step.apply(() -> getWrappedResultSet().unwrap(iface));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Moves the wrapped cursor only if the step runs the lambda; in that case the driver's cursor
	 * rules apply, and a forward-only result set rejects last() with SQLException.
	 */
	@Override
	public boolean last() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.last()");
		final boolean result = step.apply(() -> getWrappedResultSet().last());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Void forwarders log no result line, because the block lambda returns nothing; the step is
	 * still taken and applied exactly as it is for getters.
	 */
	@Override
	public void updateTime(String columnLabel, Time x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateTime(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateTime(columnLabel, x);
		});
	}

	/**
	 * Column indexes pass through unchanged; JDBC numbers columns from 1, so an index of 0 is
	 * refused by the driver, not by this class.
	 */
	@Override
	public void updateTime(int columnIndex, Time x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateTime(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateTime(columnIndex, x);
		});
	}

	/**
	 * Takes its own step, separate from the getter before it: getInt then wasNull uses two steps,
	 * and the wrapped set's answer reflects its last real read, which is that getInt only if that
	 * step ran its lambda.
	 */
	@Override
	public boolean wasNull() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.wasNull()");
		final boolean result = step.apply(() -> getWrappedResultSet().wasNull());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The stream is returned exactly as the step yields it, with no wrapper, so reading from it
	 * draws no steps.
	 */
	@Override
	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getAsciiStream(" + columnIndex + ")");
		final InputStream result = step.apply(() -> getWrappedResultSet().getAsciiStream(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The label form mirrors the index form; the driver resolves the label inside the lambda, so
	 * the lookup costs no extra step.
	 */
	@Override
	public InputStream getAsciiStream(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getAsciiStream(" + columnLabel + ")");
		final InputStream result = step.apply(() -> getWrappedResultSet().getAsciiStream(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Marked deprecated to match the ResultSet method, so callers of this class still get the
	 * compiler warning.
	 */
	@Deprecated
	@Override
	public InputStream getUnicodeStream(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getUnicodeStream(" + columnLabel + ")");
		final InputStream result = step.apply(() -> getWrappedResultSet().getUnicodeStream(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Same forwarding as the label form: one step, and the stream comes back unwrapped.
	 */
	@Deprecated
	@Override
	public InputStream getUnicodeStream(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getUnicodeStream(" + columnIndex + ")");
		final InputStream result = step.apply(() -> getWrappedResultSet().getUnicodeStream(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Only the stream object itself goes into the log line, through string concatenation.
	 */
	@Override
	public InputStream getBinaryStream(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getBinaryStream(" + columnLabel + ")");
		final InputStream result = step.apply(() -> getWrappedResultSet().getBinaryStream(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form of the binary stream getter; the stream the step yields goes back to the caller
	 * as is.
	 */
	@Override
	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getBinaryStream(" + columnIndex + ")");
		final InputStream result = step.apply(() -> getWrappedResultSet().getBinaryStream(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Clears warnings on the wrapped set only when the step runs the call; this class holds no
	 * warning state, so a later getWarnings depends on its own step.
	 */
	@Override
	public void clearWarnings() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.clearWarnings()");
		step.apply(() -> {
			getWrappedResultSet().clearWarnings();
		});
	}

	/**
	 * A null name is returned and logged as the text null; nothing here checks it.
	 */
	@Override
	public String getCursorName() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getCursorName()");
		final String result = step.apply(() -> getWrappedResultSet().getCursorName());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The step must yield an Integer. A Long or Short fails with
	 * ClassCastException, and a null fails with NullPointerException.
	 */
	@Override
	public int findColumn(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.findColumn(" + columnLabel + ")");
		// The label is not looked up by this class, so the index returned need not match the
		// column a later getInt(label) reaches if a different step answers that call.
		final int result = step.apply(() -> getWrappedResultSet().findColumn(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Returns the step's Reader directly; reading or closing it does not touch the step supplier.
	 */
	@Override
	public Reader getCharacterStream(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getCharacterStream(" + columnIndex + ")");
		final Reader result = step.apply(() -> getWrappedResultSet().getCharacterStream(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Label form of the character stream getter; one step, Reader returned unwrapped.
	 */
	@Override
	public Reader getCharacterStream(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getCharacterStream(" + columnLabel + ")");
		final Reader result = step.apply(() -> getWrappedResultSet().getCharacterStream(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Cursor queries take a step like any other call, so polling the position in a loop uses one
	 * step per check.
	 */
	@Override
	public boolean isBeforeFirst() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.isBeforeFirst()");
		final boolean result = step.apply(() -> getWrappedResultSet().isBeforeFirst());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Example: checking isAfterLast after each of 2 next() calls takes 4 steps in all.
	 */
	@Override
	public boolean isAfterLast() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.isAfterLast()");
		final boolean result = step.apply(() -> getWrappedResultSet().isAfterLast());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Any fetching ahead the driver needs to answer happens inside the lambda, so it costs no
	 * extra step here.
	 */
	@Override
	public boolean isLast() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.isLast()");
		final boolean result = step.apply(() -> getWrappedResultSet().isLast());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Repositioning returns nothing, so a step that does not run the lambda leaves the wrapped
	 * cursor where it was, with no sign of it in the return value.
	 */
	@Override
	public void beforeFirst() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.beforeFirst()");
		step.apply(() -> {
			getWrappedResultSet().beforeFirst();
		});
	}

	/**
	 * Like beforeFirst, void; a later previous() reads from wherever the wrapped cursor really is,
	 * which depends on whether this step ran its call.
	 */
	@Override
	public void afterLast() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.afterLast()");
		step.apply(() -> {
			getWrappedResultSet().afterLast();
		});
	}

	/**
	 * JDBC uses 0 for no current row; here the int is whatever the step yields, whether or not it
	 * asked the driver.
	 */
	@Override
	public int getRow() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getRow()");
		final int result = step.apply(() -> getWrappedResultSet().getRow());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The direction constant, such as ResultSet.FETCH_REVERSE, is forwarded unchecked; the wrapper
	 * does not remember it, so getFetchDirection takes its own step.
	 */
	@Override
	public void setFetchDirection(int direction) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.setFetchDirection(" + direction + ")");
		step.apply(() -> {
			getWrappedResultSet().setFetchDirection(direction);
		});
	}

	/**
	 * Does not read back a direction set earlier through this wrapper; only the step's answer is
	 * returned.
	 */
	@Override
	public int getFetchDirection() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getFetchDirection()");
		final int result = step.apply(() -> getWrappedResultSet().getFetchDirection());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * rows is passed as given; JDBC treats 0 as leaving the choice to the driver, and a negative
	 * value is refused by the driver, not here.
	 */
	@Override
	public void setFetchSize(int rows) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.setFetchSize(" + rows + ")");
		step.apply(() -> {
			getWrappedResultSet().setFetchSize(rows);
		});
	}

	/**
	 * Returns the step's answer, not a value cached from setFetchSize, since this class stores
	 * none.
	 */
	@Override
	public int getFetchSize() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getFetchSize()");
		final int result = step.apply(() -> getWrappedResultSet().getFetchSize());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Returns the step's int, such as ResultSet.CONCUR_UPDATABLE, so code that checks updatability
	 * before calling update methods sees the scripted value.
	 */
	@Override
	public int getConcurrency() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getConcurrency()");
		final int result = step.apply(() -> getWrappedResultSet().getConcurrency());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Row-state queries each take one step and return the step's boolean as the answer.
	 */
	@Override
	public boolean rowUpdated() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.rowUpdated()");
		final boolean result = step.apply(() -> getWrappedResultSet().rowUpdated());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Like rowUpdated: one step, boolean taken from the step.
	 */
	@Override
	public boolean rowInserted() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.rowInserted()");
		final boolean result = step.apply(() -> getWrappedResultSet().rowInserted());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * One step; after a deleteRow the answer comes from the driver only if both steps ran their
	 * lambdas.
	 */
	@Override
	public boolean rowDeleted() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.rowDeleted()");
		final boolean result = step.apply(() -> getWrappedResultSet().rowDeleted());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Sets the column to SQL NULL on the wrapped row only if the step runs the call; the change
	 * reaches the database only through updateRow or insertRow, which take steps of their own.
	 */
	@Override
	public void updateNull(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateNull(" + columnLabel + ")");
		step.apply(() -> {
			getWrappedResultSet().updateNull(columnLabel);
		});
	}

	/**
	 * Example: updateNull(2) followed by updateRow() uses 2 steps.
	 */
	@Override
	public void updateNull(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateNull(" + columnIndex + ")");
		step.apply(() -> {
			getWrappedResultSet().updateNull(columnIndex);
		});
	}

	/**
	 * x is captured by the lambda when it is built, so the value sent is the one passed in even if
	 * the step runs the lambda later.
	 */
	@Override
	public void updateBoolean(int columnIndex, boolean x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateBoolean(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateBoolean(columnIndex, x);
		});
	}

	/**
	 * Label form; the boolean logs as true or false.
	 */
	@Override
	public void updateBoolean(String columnLabel, boolean x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateBoolean(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateBoolean(columnLabel, x);
		});
	}

	/**
	 * Bytes log in signed decimal through concatenation, so (byte) 0xFF appears as -1 in the log
	 * line.
	 */
	@Override
	public void updateByte(int columnIndex, byte x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateByte(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateByte(columnIndex, x);
		});
	}

	/**
	 * Label form of updateByte, with the same signed logging.
	 */
	@Override
	public void updateByte(String columnLabel, byte x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateByte(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateByte(columnLabel, x);
		});
	}

	/**
	 * Shorts log in signed decimal; one step, no result line.
	 */
	@Override
	public void updateShort(String columnLabel, short x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateShort(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateShort(columnLabel, x);
		});
	}

	/**
	 * Index form of updateShort.
	 */
	@Override
	public void updateShort(int columnIndex, short x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateShort(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateShort(columnIndex, x);
		});
	}

	/**
	 * Example: updateInt(1, 42) logs the arguments as 1,42 and consumes one step.
	 */
	@Override
	public void updateInt(int columnIndex, int x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateInt(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateInt(columnIndex, x);
		});
	}

	/**
	 * Label form of updateInt.
	 */
	@Override
	public void updateInt(String columnLabel, int x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateInt(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateInt(columnLabel, x);
		});
	}

	/**
	 * The long is captured as is; no narrowing happens in this class.
	 */
	@Override
	public void updateLong(String columnLabel, long x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateLong(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateLong(columnLabel, x);
		});
	}

	/**
	 * Index form of updateLong.
	 */
	@Override
	public void updateLong(int columnIndex, long x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateLong(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateLong(columnIndex, x);
		});
	}

	/**
	 * Floats log through Float.toString, so 0.1f shows as 0.1 while the value sent stays the exact
	 * float.
	 */
	@Override
	public void updateFloat(int columnIndex, float x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateFloat(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateFloat(columnIndex, x);
		});
	}

	/**
	 * Label form of updateFloat.
	 */
	@Override
	public void updateFloat(String columnLabel, float x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateFloat(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateFloat(columnLabel, x);
		});
	}

	/**
	 * A NaN or infinite x is forwarded and logged as NaN or Infinity; any rejection comes from the
	 * driver.
	 */
	@Override
	public void updateDouble(String columnLabel, double x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateDouble(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateDouble(columnLabel, x);
		});
	}

	/**
	 * Index form of updateDouble.
	 */
	@Override
	public void updateDouble(int columnIndex, double x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateDouble(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateDouble(columnIndex, x);
		});
	}

	/**
	 * The BigDecimal reference is captured, not copied; the log shows its toString, so new
	 * BigDecimal("1E3") logs as 1E+3.
	 */
	@Override
	public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateBigDecimal(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateBigDecimal(columnLabel, x);
		});
	}

	/**
	 * Index form of updateBigDecimal.
	 */
	@Override
	public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateBigDecimal(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateBigDecimal(columnIndex, x);
		});
	}

	/**
	 * A null x is forwarded and logged as null; whether that becomes SQL NULL is up to the driver.
	 */
	@Override
	public void updateString(int columnIndex, String x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateString(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateString(columnIndex, x);
		});
	}

	/**
	 * Label form of updateString.
	 */
	@Override
	public void updateString(String columnLabel, String x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateString(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateString(columnLabel, x);
		});
	}

	/**
	 * Date here is java.sql.Date, imported in place of java.util.Date, and it logs in yyyy-mm-dd
	 * form.
	 */
	@Override
	public void updateDate(String columnLabel, Date x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateDate(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateDate(columnLabel, x);
		});
	}

	/**
	 * Index form of updateDate.
	 */
	@Override
	public void updateDate(int columnIndex, Date x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateDate(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateDate(columnIndex, x);
		});
	}

	/**
	 * The stream is handed over without a length; the driver reads it only when the lambda runs,
	 * so a step that skips the lambda leaves it unread.
	 */
	@Override
	public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateAsciiStream(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateAsciiStream(columnIndex, x);
		});
	}

	/**
	 * ResultSet has both int and long length overloads; each is forwarded to its own counterpart,
	 * so the driver sees the width the caller chose.
	 */
	@Override
	public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateAsciiStream(" + columnLabel + "," + x + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateAsciiStream(columnLabel, x, length);
		});
	}

	/**
	 * No-length label form of updateAsciiStream.
	 */
	@Override
	public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateAsciiStream(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateAsciiStream(columnLabel, x);
		});
	}

	/**
	 * Long-length label form; length is forwarded without being checked against the stream.
	 */
	@Override
	public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateAsciiStream(" + columnLabel + "," + x + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateAsciiStream(columnLabel, x, length);
		});
	}

	/**
	 * Int-length index form.
	 */
	@Override
	public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateAsciiStream(" + columnIndex + "," + x + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateAsciiStream(columnIndex, x, length);
		});
	}

	/**
	 * Long-length index form.
	 */
	@Override
	public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateAsciiStream(" + columnIndex + "," + x + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateAsciiStream(columnIndex, x, length);
		});
	}

	/**
	 * length is forwarded without checking it against the stream; a length of 0 is passed as 0.
	 */
	@Override
	public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateBinaryStream(" + columnIndex + "," + x + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateBinaryStream(columnIndex, x, length);
		});
	}

	/**
	 * No-length label form of updateBinaryStream.
	 */
	@Override
	public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateBinaryStream(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateBinaryStream(columnLabel, x);
		});
	}

	/**
	 * Int-length index form.
	 */
	@Override
	public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateBinaryStream(" + columnIndex + "," + x + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateBinaryStream(columnIndex, x, length);
		});
	}

	/**
	 * Int-length label form.
	 */
	@Override
	public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateBinaryStream(" + columnLabel + "," + x + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateBinaryStream(columnLabel, x, length);
		});
	}

	/**
	 * No-length index form.
	 */
	@Override
	public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateBinaryStream(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateBinaryStream(columnIndex, x);
		});
	}

	/**
	 * Long-length label form.
	 */
	@Override
	public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateBinaryStream(" + columnLabel + "," + x + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateBinaryStream(columnLabel, x, length);
		});
	}

	/**
	 * The Reader is captured by the lambda and read, if at all, only when the step runs it.
	 */
	@Override
	public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateCharacterStream(" + columnIndex + "," + x + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateCharacterStream(columnIndex, x, length);
		});
	}

	/**
	 * Same forwarding with the parameter named reader; the long length reaches the long overload.
	 */
	@Override
	public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateCharacterStream(" + columnLabel + "," + reader + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateCharacterStream(columnLabel, reader, length);
		});
	}

	/**
	 * Int-length label form of updateCharacterStream.
	 */
	@Override
	public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateCharacterStream(" + columnLabel + "," + reader + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateCharacterStream(columnLabel, reader, length);
		});
	}

	/**
	 * No-length index form.
	 */
	@Override
	public void updateCharacterStream(int columnIndex, Reader x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateCharacterStream(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateCharacterStream(columnIndex, x);
		});
	}

	/**
	 * Long-length index form.
	 */
	@Override
	public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateCharacterStream(" + columnIndex + "," + x + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateCharacterStream(columnIndex, x, length);
		});
	}

	/**
	 * No-length label form.
	 */
	@Override
	public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateCharacterStream(" + columnLabel + "," + reader + ")");
		step.apply(() -> {
			getWrappedResultSet().updateCharacterStream(columnLabel, reader);
		});
	}

	/**
	 * x goes through string concatenation for the log, so its toString runs after the step is
	 * taken but before it is applied; a toString that throws ends the call there.
	 */
	@Override
	public void updateObject(int columnIndex, Object x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateObject(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateObject(columnIndex, x);
		});
	}

	/**
	 * scaleOrLength is forwarded unchanged; JDBC reads it as the scale for decimal values and as
	 * the length for streams and readers.
	 */
	@Override
	public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateObject(" + columnIndex + "," + x + "," + scaleOrLength + ")");
		step.apply(() -> {
			getWrappedResultSet().updateObject(columnIndex, x, scaleOrLength);
		});
	}

	/**
	 * targetSqlType logs through its toString, so JDBCType.INTEGER logs as INTEGER.
	 */
	@Override
	public void updateObject(String columnLabel, Object x, SQLType targetSqlType) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateObject(" + columnLabel + "," + x + "," + targetSqlType + ")");
		step.apply(() -> {
			getWrappedResultSet().updateObject(columnLabel, x, targetSqlType);
		});
	}

	/**
	 * Label form with scaleOrLength and no target type.
	 */
	@Override
	public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateObject(" + columnLabel + "," + x + "," + scaleOrLength + ")");
		step.apply(() -> {
			getWrappedResultSet().updateObject(columnLabel, x, scaleOrLength);
		});
	}

	/**
	 * Plain label form; the driver picks the SQL type from x.
	 */
	@Override
	public void updateObject(String columnLabel, Object x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateObject(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateObject(columnLabel, x);
		});
	}

	/**
	 * All four arguments are logged, then passed on unchanged.
	 */
	@Override
	public void updateObject(String columnLabel, Object x, SQLType targetSqlType, int scaleOrLength)
			throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateObject(" + columnLabel + "," + x + "," + targetSqlType + "," + scaleOrLength + ")");
		step.apply(() -> {
			getWrappedResultSet().updateObject(columnLabel, x, targetSqlType, scaleOrLength);
		});
	}

	/**
	 * Index form with a target SQLType.
	 */
	@Override
	public void updateObject(int columnIndex, Object x, SQLType targetSqlType) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateObject(" + columnIndex + "," + x + "," + targetSqlType + ")");
		step.apply(() -> {
			getWrappedResultSet().updateObject(columnIndex, x, targetSqlType);
		});
	}

	/**
	 * Index form with a target type and scaleOrLength.
	 */
	@Override
	public void updateObject(int columnIndex, Object x, SQLType targetSqlType, int scaleOrLength) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateObject(" + columnIndex + "," + x + "," + targetSqlType + "," + scaleOrLength + ")");
		step.apply(() -> {
			getWrappedResultSet().updateObject(columnIndex, x, targetSqlType, scaleOrLength);
		});
	}

	/**
	 * Writes pending column updates only if the step runs the call; each update call before it
	 * took a step, so updating 3 columns and then the row uses 4 steps.
	 */
	@Override
	public void updateRow() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateRow()");
		step.apply(() -> {
			getWrappedResultSet().updateRow();
		});
	}

	/**
	 * Deletes the current wrapped row only when the step runs the lambda.
	 */
	@Override
	public void deleteRow() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.deleteRow()");
		step.apply(() -> {
			getWrappedResultSet().deleteRow();
		});
	}

	/**
	 * When run, JDBC refreshRow discards pending updates; a step that skips the lambda leaves them
	 * pending.
	 */
	@Override
	public void refreshRow() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.refreshRow()");
		step.apply(() -> {
			getWrappedResultSet().refreshRow();
		});
	}

	/**
	 * Cancels pending updates on the wrapped row only if the step runs the call.
	 */
	@Override
	public void cancelRowUpdates() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.cancelRowUpdates()");
		step.apply(() -> {
			getWrappedResultSet().cancelRowUpdates();
		});
	}

	/**
	 * Example of an insert: moveToInsertRow, two update calls, insertRow and moveToCurrentRow use
	 * 5 steps.
	 */
	@Override
	public void moveToInsertRow() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.moveToInsertRow()");
		step.apply(() -> {
			getWrappedResultSet().moveToInsertRow();
		});
	}

	/**
	 * Returns the wrapped cursor from the insert row, only when the step runs the call.
	 */
	@Override
	public void moveToCurrentRow() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.moveToCurrentRow()");
		step.apply(() -> {
			getWrappedResultSet().moveToCurrentRow();
		});
	}

	/**
	 * The Blob is returned as yielded; its own methods, such as length or getBytes, are not routed
	 * through steps.
	 */
	@Override
	public Blob getBlob(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getBlob(" + columnIndex + ")");
		final Blob result = step.apply(() -> getWrappedResultSet().getBlob(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Label form of getBlob.
	 */
	@Override
	public Blob getBlob(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getBlob(" + columnLabel + ")");
		final Blob result = step.apply(() -> getWrappedResultSet().getBlob(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The Clob is returned unwrapped, like the Blob getters.
	 */
	@Override
	public Clob getClob(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getClob(" + columnLabel + ")");
		final Clob result = step.apply(() -> getWrappedResultSet().getClob(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form of getClob.
	 */
	@Override
	public Clob getClob(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getClob(" + columnIndex + ")");
		final Clob result = step.apply(() -> getWrappedResultSet().getClob(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The Ref is captured and logged through its toString.
	 */
	@Override
	public void updateRef(String columnLabel, Ref x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateRef(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateRef(columnLabel, x);
		});
	}

	/**
	 * Index form of updateRef.
	 */
	@Override
	public void updateRef(int columnIndex, Ref x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateRef(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateRef(columnIndex, x);
		});
	}

	/**
	 * Stream form of updateBlob; the stream is read only if the step runs the call.
	 */
	@Override
	public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateBlob(" + columnIndex + "," + inputStream + ")");
		step.apply(() -> {
			getWrappedResultSet().updateBlob(columnIndex, inputStream);
		});
	}

	/**
	 * Label form of the stream variant.
	 */
	@Override
	public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateBlob(" + columnLabel + "," + inputStream + ")");
		step.apply(() -> {
			getWrappedResultSet().updateBlob(columnLabel, inputStream);
		});
	}

	/**
	 * Blob form; the Blob object is passed on as given.
	 */
	@Override
	public void updateBlob(String columnLabel, Blob x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateBlob(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateBlob(columnLabel, x);
		});
	}

	/**
	 * Index form taking a Blob.
	 */
	@Override
	public void updateBlob(int columnIndex, Blob x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateBlob(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateBlob(columnIndex, x);
		});
	}

	/**
	 * Long length is forwarded unchanged to the matching overload.
	 */
	@Override
	public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateBlob(" + columnLabel + "," + inputStream + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateBlob(columnLabel, inputStream, length);
		});
	}

	/**
	 * Index form with a long length.
	 */
	@Override
	public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateBlob(" + columnIndex + "," + inputStream + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateBlob(columnIndex, inputStream, length);
		});
	}

	/**
	 * The Reader is consumed only when the lambda runs.
	 */
	@Override
	public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateClob(" + columnIndex + "," + reader + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateClob(columnIndex, reader, length);
		});
	}

	/**
	 * No-length label form of updateClob.
	 */
	@Override
	public void updateClob(String columnLabel, Reader reader) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateClob(" + columnLabel + "," + reader + ")");
		step.apply(() -> {
			getWrappedResultSet().updateClob(columnLabel, reader);
		});
	}

	/**
	 * No-length index form.
	 */
	@Override
	public void updateClob(int columnIndex, Reader reader) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateClob(" + columnIndex + "," + reader + ")");
		step.apply(() -> {
			getWrappedResultSet().updateClob(columnIndex, reader);
		});
	}

	/**
	 * Clob form; the object is passed on as given.
	 */
	@Override
	public void updateClob(String columnLabel, Clob clob) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateClob(" + columnLabel + "," + clob + ")");
		step.apply(() -> {
			getWrappedResultSet().updateClob(columnLabel, clob);
		});
	}

	/**
	 * Long-length label form.
	 */
	@Override
	public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateClob(" + columnLabel + "," + reader + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateClob(columnLabel, reader, length);
		});
	}

	/**
	 * Index form taking a Clob.
	 */
	@Override
	public void updateClob(int columnIndex, Clob clob) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateClob(" + columnIndex + "," + clob + ")");
		step.apply(() -> {
			getWrappedResultSet().updateClob(columnIndex, clob);
		});
	}

	/**
	 * The Array is logged through its toString and forwarded as given.
	 */
	@Override
	public void updateArray(int columnIndex, Array x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateArray(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateArray(columnIndex, x);
		});
	}

	/**
	 * Label form of updateArray.
	 */
	@Override
	public void updateArray(String columnLabel, Array x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateArray(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateArray(columnLabel, x);
		});
	}

	/**
	 * The RowId is returned as yielded, with no wrapper or copy.
	 */
	@Override
	public RowId getRowId(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getRowId(" + columnLabel + ")");
		final RowId result = step.apply(() -> getWrappedResultSet().getRowId(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form of getRowId.
	 */
	@Override
	public RowId getRowId(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getRowId(" + columnIndex + ")");
		final RowId result = step.apply(() -> getWrappedResultSet().getRowId(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The RowId is captured by reference and sent only if the step runs the call.
	 */
	@Override
	public void updateRowId(String columnLabel, RowId x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateRowId(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateRowId(columnLabel, x);
		});
	}

	/**
	 * Index form of updateRowId.
	 */
	@Override
	public void updateRowId(int columnIndex, RowId x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateRowId(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateRowId(columnIndex, x);
		});
	}

	/**
	 * Returns the step's int; JDBC defines ResultSet.HOLD_CURSORS_OVER_COMMIT and
	 * CLOSE_CURSORS_AT_COMMIT as the values.
	 */
	@Override
	public int getHoldability() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getHoldability()");
		final int result = step.apply(() -> getWrappedResultSet().getHoldability());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The national string is logged and forwarded like updateString; null passes through as null.
	 */
	@Override
	public void updateNString(String columnLabel, String nString) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateNString(" + columnLabel + "," + nString + ")");
		step.apply(() -> {
			getWrappedResultSet().updateNString(columnLabel, nString);
		});
	}

	/**
	 * Index form of updateNString.
	 */
	@Override
	public void updateNString(int columnIndex, String nString) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateNString(" + columnIndex + "," + nString + ")");
		step.apply(() -> {
			getWrappedResultSet().updateNString(columnIndex, nString);
		});
	}

	/**
	 * Long-length label form of updateNClob.
	 */
	@Override
	public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateNClob(" + columnLabel + "," + reader + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateNClob(columnLabel, reader, length);
		});
	}

	/**
	 * Long-length index form.
	 */
	@Override
	public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateNClob(" + columnIndex + "," + reader + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateNClob(columnIndex, reader, length);
		});
	}

	/**
	 * NClob form; the object is passed on as given.
	 */
	@Override
	public void updateNClob(int columnIndex, NClob nClob) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateNClob(" + columnIndex + "," + nClob + ")");
		step.apply(() -> {
			getWrappedResultSet().updateNClob(columnIndex, nClob);
		});
	}

	/**
	 * No-length index form.
	 */
	@Override
	public void updateNClob(int columnIndex, Reader reader) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateNClob(" + columnIndex + "," + reader + ")");
		step.apply(() -> {
			getWrappedResultSet().updateNClob(columnIndex, reader);
		});
	}

	/**
	 * NClob label form.
	 */
	@Override
	public void updateNClob(String columnLabel, NClob nClob) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateNClob(" + columnLabel + "," + nClob + ")");
		step.apply(() -> {
			getWrappedResultSet().updateNClob(columnLabel, nClob);
		});
	}

	/**
	 * No-length label form.
	 */
	@Override
	public void updateNClob(String columnLabel, Reader reader) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateNClob(" + columnLabel + "," + reader + ")");
		step.apply(() -> {
			getWrappedResultSet().updateNClob(columnLabel, reader);
		});
	}

	/**
	 * The NClob is returned unwrapped, so its methods take no steps.
	 */
	@Override
	public NClob getNClob(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getNClob(" + columnLabel + ")");
		final NClob result = step.apply(() -> getWrappedResultSet().getNClob(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form of getNClob.
	 */
	@Override
	public NClob getNClob(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getNClob(" + columnIndex + ")");
		final NClob result = step.apply(() -> getWrappedResultSet().getNClob(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The SQLXML object is returned as yielded; reading its content draws no steps.
	 */
	@Override
	public SQLXML getSQLXML(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getSQLXML(" + columnLabel + ")");
		final SQLXML result = step.apply(() -> getWrappedResultSet().getSQLXML(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form of getSQLXML.
	 */
	@Override
	public SQLXML getSQLXML(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getSQLXML(" + columnIndex + ")");
		final SQLXML result = step.apply(() -> getWrappedResultSet().getSQLXML(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The SQLXML object is captured and sent only if the step runs the call.
	 */
	@Override
	public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateSQLXML(" + columnLabel + "," + xmlObject + ")");
		step.apply(() -> {
			getWrappedResultSet().updateSQLXML(columnLabel, xmlObject);
		});
	}

	/**
	 * Index form of updateSQLXML.
	 */
	@Override
	public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateSQLXML(" + columnIndex + "," + xmlObject + ")");
		step.apply(() -> {
			getWrappedResultSet().updateSQLXML(columnIndex, xmlObject);
		});
	}

	/**
	 * Returned as yielded; a null is logged as null and returned.
	 */
	@Override
	public String getNString(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getNString(" + columnLabel + ")");
		final String result = step.apply(() -> getWrappedResultSet().getNString(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form of getNString.
	 */
	@Override
	public String getNString(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getNString(" + columnIndex + ")");
		final String result = step.apply(() -> getWrappedResultSet().getNString(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The Reader comes back unwrapped, like getCharacterStream.
	 */
	@Override
	public Reader getNCharacterStream(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getNCharacterStream(" + columnLabel + ")");
		final Reader result = step.apply(() -> getWrappedResultSet().getNCharacterStream(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form of getNCharacterStream.
	 */
	@Override
	public Reader getNCharacterStream(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getNCharacterStream(" + columnIndex + ")");
		final Reader result = step.apply(() -> getWrappedResultSet().getNCharacterStream(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Long-length index form of updateNCharacterStream.
	 */
	@Override
	public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateNCharacterStream(" + columnIndex + "," + x + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateNCharacterStream(columnIndex, x, length);
		});
	}

	/**
	 * No-length label form.
	 */
	@Override
	public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateNCharacterStream(" + columnLabel + "," + reader + ")");
		step.apply(() -> {
			getWrappedResultSet().updateNCharacterStream(columnLabel, reader);
		});
	}

	/**
	 * No-length index form.
	 */
	@Override
	public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateNCharacterStream(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateNCharacterStream(columnIndex, x);
		});
	}

	/**
	 * Long-length label form.
	 */
	@Override
	public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateNCharacterStream(" + columnLabel + "," + reader + "," + length + ")");
		step.apply(() -> {
			getWrappedResultSet().updateNCharacterStream(columnLabel, reader, length);
		});
	}

	/**
	 * cal is forwarded and logged through Calendar.toString; this class does not change it.
	 */
	@Override
	public Time getTime(String columnLabel, Calendar cal) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getTime(" + columnLabel + "," + cal + ")");
		final Time result = step.apply(() -> getWrappedResultSet().getTime(columnLabel, cal));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * No-calendar index form of getTime.
	 */
	@Override
	public Time getTime(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getTime(" + columnIndex + ")");
		final Time result = step.apply(() -> getWrappedResultSet().getTime(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form with a Calendar.
	 */
	@Override
	public Time getTime(int columnIndex, Calendar cal) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getTime(" + columnIndex + "," + cal + ")");
		final Time result = step.apply(() -> getWrappedResultSet().getTime(columnIndex, cal));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * No-calendar label form.
	 */
	@Override
	public Time getTime(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getTime(" + columnLabel + ")");
		final Time result = step.apply(() -> getWrappedResultSet().getTime(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The Timestamp is returned as yielded, with no conversion here.
	 */
	@Override
	public Timestamp getTimestamp(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getTimestamp(" + columnLabel + ")");
		final Timestamp result = step.apply(() -> getWrappedResultSet().getTimestamp(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form of getTimestamp.
	 */
	@Override
	public Timestamp getTimestamp(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getTimestamp(" + columnIndex + ")");
		final Timestamp result = step.apply(() -> getWrappedResultSet().getTimestamp(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Label form with a Calendar.
	 */
	@Override
	public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getTimestamp(" + columnLabel + "," + cal + ")");
		final Timestamp result = step.apply(() -> getWrappedResultSet().getTimestamp(columnLabel, cal));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form with a Calendar.
	 */
	@Override
	public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getTimestamp(" + columnIndex + "," + cal + ")");
		final Timestamp result = step.apply(() -> getWrappedResultSet().getTimestamp(columnIndex, cal));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Returns a java.sql.Date as yielded by the step.
	 */
	@Override
	public Date getDate(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getDate(" + columnIndex + ")");
		final Date result = step.apply(() -> getWrappedResultSet().getDate(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Label form of getDate.
	 */
	@Override
	public Date getDate(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getDate(" + columnLabel + ")");
		final Date result = step.apply(() -> getWrappedResultSet().getDate(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Label form with a Calendar, forwarded unchanged.
	 */
	@Override
	public Date getDate(String columnLabel, Calendar cal) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getDate(" + columnLabel + "," + cal + ")");
		final Date result = step.apply(() -> getWrappedResultSet().getDate(columnLabel, cal));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form with a Calendar.
	 */
	@Override
	public Date getDate(int columnIndex, Calendar cal) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getDate(" + columnIndex + "," + cal + ")");
		final Date result = step.apply(() -> getWrappedResultSet().getDate(columnIndex, cal));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Deprecated to match ResultSet; scale is forwarded unchanged.
	 */
	@Deprecated
	@Override
	public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getBigDecimal(" + columnLabel + "," + scale + ")");
		final BigDecimal result = step.apply(() -> getWrappedResultSet().getBigDecimal(columnLabel, scale));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form of the deprecated scale getter.
	 */
	@Deprecated
	@Override
	public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getBigDecimal(" + columnIndex + "," + scale + ")");
		final BigDecimal result = step.apply(() -> getWrappedResultSet().getBigDecimal(columnIndex, scale));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Current form without a scale; the BigDecimal is returned as yielded.
	 */
	@Override
	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getBigDecimal(" + columnIndex + ")");
		final BigDecimal result = step.apply(() -> getWrappedResultSet().getBigDecimal(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Label form of getBigDecimal.
	 */
	@Override
	public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getBigDecimal(" + columnLabel + ")");
		final BigDecimal result = step.apply(() -> getWrappedResultSet().getBigDecimal(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The string comes back as yielded; a null stands for SQL NULL only if the step returned the
	 * driver's value.
	 */
	@Override
	public String getString(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getString(" + columnLabel + ")");
		final String result = step.apply(() -> getWrappedResultSet().getString(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form of getString.
	 */
	@Override
	public String getString(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getString(" + columnIndex + ")");
		final String result = step.apply(() -> getWrappedResultSet().getString(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Takes a step even after close; the class tracks no closed flag, so the answer is the step's.
	 */
	@Override
	public boolean isClosed() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.isClosed()");
		final boolean result = step.apply(() -> getWrappedResultSet().isClosed());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The Timestamp logs through its toString and is forwarded as given.
	 */
	@Override
	public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateTimestamp(" + columnIndex + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateTimestamp(columnIndex, x);
		});
	}

	/**
	 * Label form of updateTimestamp.
	 */
	@Override
	public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateTimestamp(" + columnLabel + "," + x + ")");
		step.apply(() -> {
			getWrappedResultSet().updateTimestamp(columnLabel, x);
		});
	}

	/**
	 * rows may be negative, zero or positive. It is forwarded as given, and the step
	 * must yield a Boolean.
	 */
	@Override
	public boolean relative(int rows) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.relative(" + rows + ")");
		// Example: relative(-2) from row 5 asks the driver for row 3, and the boolean says whether
		// a row is there, as the step reports it.
		final boolean result = step.apply(() -> getWrappedResultSet().relative(rows));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * JDBC counts negative rows from the end, so absolute(-1) is the last row and absolute(0) is
	 * before the first; the row number is forwarded unchanged.
	 */
	@Override
	public boolean absolute(int row) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.absolute(" + row + ")");
		final boolean result = step.apply(() -> getWrappedResultSet().absolute(row));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The warning chain is returned as yielded, possibly null; walking it with getNextWarning
	 * takes no steps.
	 */
	@Override
	public SQLWarning getWarnings() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getWarnings()");
		final SQLWarning result = step.apply(() -> getWrappedResultSet().getWarnings());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Returns whatever Statement the step yields, not a wrapper around it, so calls made on it do
	 * not draw from this supplier.
	 */
	@Override
	public Statement getStatement() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getStatement()");
		final Statement result = step.apply(() -> getWrappedResultSet().getStatement());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * One step; true only if the step reports it.
	 */
	@Override
	public boolean isFirst() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.isFirst()");
		final boolean result = step.apply(() -> getWrappedResultSet().isFirst());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Writes the insert row only if the step runs the call; the update calls that filled it each
	 * took their own step.
	 */
	@Override
	public void insertRow() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.insertRow()");
		step.apply(() -> {
			getWrappedResultSet().insertRow();
		});
	}

	/**
	 * Metadata comes back unwrapped, so getColumnCount and similar calls on it take no steps.
	 */
	@Override
	public ResultSetMetaData getMetaData() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getMetaData()");
		final ResultSetMetaData result = step.apply(() -> getWrappedResultSet().getMetaData());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Logs the array contents through Arrays.toString, e.g. [1, 2, 3], instead of the array's
	 * identity; a null array logs as null.
	 */
	@Override
	public void updateBytes(String columnLabel, byte[] x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateBytes(" + columnLabel + "," + Arrays.toString(x) + ")");
		step.apply(() -> {
			getWrappedResultSet().updateBytes(columnLabel, x);
		});
	}

	/**
	 * The whole array is printed into the log message on every call, however large it is.
	 */
	@Override
	public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.updateBytes(" + columnIndex + "," + Arrays.toString(x) + ")");
		step.apply(() -> {
			getWrappedResultSet().updateBytes(columnIndex, x);
		});
	}

	/**
	 * The type map is logged through its toString and forwarded as given; any custom mapping
	 * happens inside the driver.
	 */
	@Override
	public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getObject(" + columnLabel + "," + map + ")");
		final Object result = step.apply(() -> getWrappedResultSet().getObject(columnLabel, map));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * T is inferred from the call site; nothing here checks the yielded value against type.
	 */
	@Override
	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getObject(" + columnIndex + "," + type + ")");
		final T result = step.apply(() -> getWrappedResultSet().getObject(columnIndex, type));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form with a type map, forwarded unchanged.
	 */
	@Override
	public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getObject(" + columnIndex + "," + map + ")");
		final Object result = step.apply(() -> getWrappedResultSet().getObject(columnIndex, map));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Example: a step yielding Integer 3 makes getObject(1) return 3 with no conversion.
	 */
	@Override
	public Object getObject(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getObject(" + columnIndex + ")");
		final Object result = step.apply(() -> getWrappedResultSet().getObject(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Label form; the object is returned as yielded.
	 */
	@Override
	public Object getObject(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getObject(" + columnLabel + ")");
		final Object result = step.apply(() -> getWrappedResultSet().getObject(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Label form with a target class; nothing here checks the value against type.
	 */
	@Override
	public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getObject(" + columnLabel + "," + type + ")");
		final T result = step.apply(() -> getWrappedResultSet().getObject(columnLabel, type));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The step must yield a Boolean. A null throws NullPointerException.
	 */
	@Override
	public boolean getBoolean(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getBoolean(" + columnLabel + ")");
		final boolean result = step.apply(() -> getWrappedResultSet().getBoolean(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form of getBoolean.
	 */
	@Override
	public boolean getBoolean(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getBoolean(" + columnIndex + ")");
		final boolean result = step.apply(() -> getWrappedResultSet().getBoolean(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The step must yield a Byte. An Integer 5 fails with ClassCastException even
	 * though 5 fits in a byte.
	 */
	@Override
	public byte getByte(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getByte(" + columnLabel + ")");
		final byte result = step.apply(() -> getWrappedResultSet().getByte(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form of getByte.
	 */
	@Override
	public byte getByte(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getByte(" + columnIndex + ")");
		final byte result = step.apply(() -> getWrappedResultSet().getByte(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The step must yield a Short. An Integer of 12 fails with ClassCastException.
	 */
	@Override
	public short getShort(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getShort(" + columnLabel + ")");
		final short result = step.apply(() -> getWrappedResultSet().getShort(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form of getShort.
	 */
	@Override
	public short getShort(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getShort(" + columnIndex + ")");
		final short result = step.apply(() -> getWrappedResultSet().getShort(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * JDBC returns 0 for SQL NULL, so telling 0 from NULL needs a wasNull call, which costs one
	 * more step.
	 */
	@Override
	public int getInt(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getInt(" + columnLabel + ")");
		final int result = step.apply(() -> getWrappedResultSet().getInt(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form of getInt.
	 */
	@Override
	public int getInt(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getInt(" + columnIndex + ")");
		final int result = step.apply(() -> getWrappedResultSet().getInt(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The step must yield a Long. An Integer 7 fails with ClassCastException.
	 */
	@Override
	public long getLong(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getLong(" + columnLabel + ")");
		final long result = step.apply(() -> getWrappedResultSet().getLong(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form of getLong.
	 */
	@Override
	public long getLong(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getLong(" + columnIndex + ")");
		final long result = step.apply(() -> getWrappedResultSet().getLong(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The step must yield a Float. A Double 1.5 fails with ClassCastException.
	 */
	@Override
	public float getFloat(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getFloat(" + columnIndex + ")");
		final float result = step.apply(() -> getWrappedResultSet().getFloat(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Label form of getFloat.
	 */
	@Override
	public float getFloat(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getFloat(" + columnLabel + ")");
		final float result = step.apply(() -> getWrappedResultSet().getFloat(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The step must yield a Double. A Float 1.5 fails with ClassCastException.
	 */
	@Override
	public double getDouble(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getDouble(" + columnIndex + ")");
		final double result = step.apply(() -> getWrappedResultSet().getDouble(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Label form of getDouble.
	 */
	@Override
	public double getDouble(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getDouble(" + columnLabel + ")");
		final double result = step.apply(() -> getWrappedResultSet().getDouble(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The result logs through Arrays.toString so the byte contents appear; the array itself is
	 * returned as yielded, not copied.
	 */
	@Override
	public byte[] getBytes(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getBytes(" + columnLabel + ")");
		final byte[] result = step.apply(() -> getWrappedResultSet().getBytes(columnLabel));
		logger.finest("Result: " + Arrays.toString(result));
		return result;
	}

	/**
	 * Index form of getBytes.
	 */
	@Override
	public byte[] getBytes(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getBytes(" + columnIndex + ")");
		final byte[] result = step.apply(() -> getWrappedResultSet().getBytes(columnIndex));
		logger.finest("Result: " + Arrays.toString(result));
		return result;
	}

	/**
	 * Each call takes a step, including the final one that returns false. Reading 3 rows with
	 * getInt and getString on each takes 3 × (1 + 2) + 1 = 10 steps. The step must yield a
	 * Boolean.
	 */
	@Override
	public boolean next() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.next()");
		// A while (rs.next()) loop stops when the step's result is false, whether that value came
		// from the driver or from the step.
		final boolean result = step.apply(() -> getWrappedResultSet().next());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The Array is returned unwrapped; getArray on it draws no steps.
	 */
	@Override
	public Array getArray(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getArray(" + columnLabel + ")");
		final Array result = step.apply(() -> getWrappedResultSet().getArray(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Index form of getArray.
	 */
	@Override
	public Array getArray(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getArray(" + columnIndex + ")");
		final Array result = step.apply(() -> getWrappedResultSet().getArray(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * URL is java.net.URL; the log shows its toString text.
	 */
	@Override
	public URL getURL(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getURL(" + columnIndex + ")");
		final URL result = step.apply(() -> getWrappedResultSet().getURL(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Label form of getURL.
	 */
	@Override
	public URL getURL(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getURL(" + columnLabel + ")");
		final URL result = step.apply(() -> getWrappedResultSet().getURL(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Closing takes a step and only reaches the wrapped set if the step runs it; with no closed
	 * state kept here, later calls still take steps.
	 */
	@Override
	public void close() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.close()");
		step.apply(() -> {
			getWrappedResultSet().close();
		});
	}

	/**
	 * Returns the step's int, e.g. ResultSet.TYPE_FORWARD_ONLY, so code checking scrollability
	 * sees the scripted answer.
	 */
	@Override
	public int getType() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getType()");
		final int result = step.apply(() -> getWrappedResultSet().getType());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * The Ref is returned as yielded, with no wrapper.
	 */
	@Override
	public Ref getRef(int columnIndex) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getRef(" + columnIndex + ")");
		final Ref result = step.apply(() -> getWrappedResultSet().getRef(columnIndex));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Label form of getRef.
	 */
	@Override
	public Ref getRef(String columnLabel) throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.getRef(" + columnLabel + ")");
		final Ref result = step.apply(() -> getWrappedResultSet().getRef(columnLabel));
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Moves back one row when run; with a forward-only wrapped set the driver throws, as with
	 * last().
	 */
	@Override
	public boolean previous() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.previous()");
		final boolean result = step.apply(() -> getWrappedResultSet().previous());
		logger.finest("Result: " + result);
		return result;
	}

	/**
	 * Moves to the first row only if the step runs the call; the boolean is the step's.
	 */
	@Override
	public boolean first() throws SQLException {
		final Step step = this.stepSupplier.get();
		logger.finest("Apply " + step + " to " + "ResultSet.first()");
		final boolean result = step.apply(() -> getWrappedResultSet().first());
		logger.finest("Result: " + result);
		return result;
	}

}
