/*
 * Forwards each java.sql.Array method through a Step that decides how the call on the wrapped
 * Array is carried out. Every method follows one path: take one step from stepSupplier, log the
 * step and the call with its arguments at FINEST, hand step.apply a lambda that calls the same
 * method on the wrapped Array, then log and return what apply gives back. The lambda only defers
 * the real call, so whether and when the wrapped Array is touched is up to the step.
 * stepSupplier.get() runs exactly once per call and before anything else, so the order of calls
 * decides which step each call receives.
 */
package io.github.dalroro.mockjdbc.wrap;

import io.github.dalroro.mockjdbc.Program;
import io.github.dalroro.mockjdbc.Step;
import io.github.dalroro.mockjdbc.Wrap;

import java.sql.Array;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.function.Supplier;
import java.util.logging.Logger;

/**
 * Wrap a {@link java.sql.Array} as a {link MockJdbc}.
 */
public class ArrayWrap extends Wrap implements Array {

	/**
	 * Class name shared by the logger and by the public constructors, which pass it up to Wrap.
	 */
	private final static String className = ArrayWrap.class.getName();
	private final static Logger logger = Logger.getLogger(className);
	
	public ArrayWrap(Array wrapped, Supplier<Step> stepSupplier) {
		this(className, wrapped, stepSupplier);
	}
	
	/**
	 * The steps are wrapped in a Program, which then serves as the Supplier of steps for the other
	 * constructor.
	 */
	public ArrayWrap(Array wrapped, Iterable<Step> steps) {
		this(wrapped, new Program(steps));
	}
	
	/**
	 * Lets a subclass hand Wrap its own class name; the logger here still uses ArrayWrap's name.
	 */
	protected ArrayWrap(String className, Array wrapped, Supplier<Step> stepSupplier) {
		super(className, wrapped, stepSupplier);
	}

	/**
	 * The cast holds as long as wrapped keeps the Array passed to a constructor, and the
	 * constructors only accept an Array.
	 */
	private final Array getWrappedArray() {
		return (Array) wrapped;
	}

	@Override
    public String getBaseTypeName() throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Array.getBaseTypeName()");
		String result = step.apply(() -> getWrappedArray().getBaseTypeName());
		logger.finest("Result: " + result);
		return result;
	}
	
	@Override
    public int getBaseType() throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Array.getBaseType()");
		int result = step.apply(() -> getWrappedArray().getBaseType());
		logger.finest("Result: " + result);
		return result;
	}
	
	@Override
    public ResultSet getResultSet(Map<String,Class<?>> map) throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Array.getResultSet(" + map + ")");
		ResultSet result = step.apply(() -> getWrappedArray().getResultSet(map));
		logger.finest("Result: " + result);
		return result;
	}
	
	@Override
    public ResultSet getResultSet() throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Array.getResultSet()");
		ResultSet result = step.apply(() -> getWrappedArray().getResultSet());
		logger.finest("Result: " + result);
		return result;
	}
	
	@Override
    public ResultSet getResultSet(long index, int count) throws SQLException {
		Step step = stepSupplier.get();
		// Example: getResultSet(3, 5) logs "Apply <step> to Array.getResultSet(3,5)" and then
		// "Result: " followed by the ResultSet's toString.
		logger.finest("Apply " + step + " to Array.getResultSet(" + index + "," + count + ")");
		ResultSet result = step.apply(() -> getWrappedArray().getResultSet(index, count));
		logger.finest("Result: " + result);
		return result;
	}
	
	@Override
    public ResultSet getResultSet(long index, int count, Map<String,Class<?>> map) throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Array.getResultSet(" + index + "," + count + "," + map + ")");
		ResultSet result = step.apply(() -> getWrappedArray().getResultSet(index, count, map));
		logger.finest("Result: " + result);
		return result;
	}
	
	@Override
    public void free() throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Array.free()");
		// free returns nothing, so only the call is logged and the value of apply is not used.
		step.apply(() -> getWrappedArray().free());
	}
	
	@Override
    public Object getArray(long index, int count, Map<String,Class<?>> map) throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Array.getArray(" + index + "," + count + "," + map + ")");
		Object result = step.apply(() -> getWrappedArray().getArray(index, count, map));
		logger.finest("Result: " + result);
		return result;
	}
	
    @Override
    public Object getArray() throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Array.getArray()");
		Object result = step.apply(() -> getWrappedArray().getArray());
		logger.finest("Result: " + result);
		return result;
	}

    @Override
    public Object getArray(Map<String,Class<?>> map) throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Array.getArray(" + map + ")");
		Object result = step.apply(() -> getWrappedArray().getArray(map));
		logger.finest("Result: " + result);
		return result;
	}

    @Override
    public Object getArray(long index, int count) throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Array.getArray(" + index + "," + count + ")");
		Object result = step.apply(() -> getWrappedArray().getArray(index, count));
		logger.finest("Result: " + result);
		return result;
	}
}
