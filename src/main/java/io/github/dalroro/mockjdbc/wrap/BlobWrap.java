/*
 * Routes every java.sql.Blob method through a Step in the same way: take one step from
 * stepSupplier, log it with the method name and arguments at FINEST, give step.apply a lambda that
 * calls that method on the wrapped Blob, then log and return apply's result. The wrapped Blob is
 * reached only from inside those lambdas, so the step decides if and when the real call runs.
 * Byte-array arguments and the getBytes result are logged with Arrays.toString, so their contents
 * appear in the log rather than an identity hash.
 */
package io.github.dalroro.mockjdbc.wrap;

import io.github.dalroro.mockjdbc.Program;
import io.github.dalroro.mockjdbc.Step;
import io.github.dalroro.mockjdbc.Wrap;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.function.Supplier;
import java.util.logging.Logger;

/**
 * Wrap a {@link java.sql.Blob} as a {link MockJdbc}.
 */
public class BlobWrap extends Wrap implements Blob {

	/**
	 * Name used for the logger and passed to Wrap by the public constructors.
	 */
	private final static String className = BlobWrap.class.getName();
	private final static Logger logger = Logger.getLogger(className);
	
	public BlobWrap(Blob wrapped, Supplier<Step> stepSupplier) {
		this(className, wrapped, stepSupplier);
	}
	
	/**
	 * A Program built from the steps becomes the step Supplier, so a fixed sequence of steps can
	 * be given directly.
	 */
	public BlobWrap(Blob wrapped, Iterable<Step> steps) {
		this(wrapped, new Program(steps));
	}
	
	/**
	 * Subclasses can pass their own name to Wrap, though logging here stays under BlobWrap's name.
	 */
	protected BlobWrap(String className, Blob wrapped, Supplier<Step> stepSupplier) {
		super(className, wrapped, stepSupplier);
	}

	/**
	 * The cast relies on wrapped holding the Blob given to a constructor.
	 */
	private final Blob getWrappedBlob() {
		return (Blob) wrapped;
	}

	@Override
    public InputStream getBinaryStream(long pos, long length) throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Blob.getBinaryStream(" + pos + "," + length + ")");
		InputStream result = step.apply(() -> getWrappedBlob().getBinaryStream(pos, length));
		logger.finest("Result: " + result);
		return result;
	}
	
	@Override
    public InputStream getBinaryStream() throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Blob.getBinaryStream()");
		InputStream result = step.apply(() -> getWrappedBlob().getBinaryStream());
		logger.finest("Result: " + result);
		return result;
	}
	
	@Override
    public OutputStream setBinaryStream(long pos) throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Blob.setBinaryStream(" + pos + ")");
		OutputStream result = step.apply(() -> getWrappedBlob().setBinaryStream(pos));
		logger.finest("Result: " + result);
		return result;
	}
	
	@Override
    public void free() throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Blob.free()");
		step.apply(() -> getWrappedBlob().free());
	}
	
	@Override
    public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException {
		Step step = stepSupplier.get();
		// Example: setBytes(1, {7, 8}, 0, 2) logs "Apply <step> to Blob.setBytes(1,[7, 8],0,2)"; a
		// null array prints as null.
		logger.finest("Apply " + step + " to Blob.setBytes(" + pos + "," + Arrays.toString(bytes) 
		      + "," + offset + "," + len + ")");
		int result = step.apply(() -> getWrappedBlob().setBytes(pos, bytes, offset, len));
		logger.finest("Result: " + result);
		return result;
	}
	
    @Override
    public int setBytes(long pos, byte[] bytes) throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Blob.setBytes(" + pos + "," + Arrays.toString(bytes) + ")");
		int result = step.apply(() -> getWrappedBlob().setBytes(pos, bytes));
		logger.finest("Result: " + result);
		return result;
	}

    @Override
    public long length() throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Blob.length()");
		long result = step.apply(() -> getWrappedBlob().length());
		logger.finest("Result: " + result);
		return result;
	}

    @Override
    public byte[] getBytes(long pos, int length) throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Blob.getBytes(" + pos + "," + length + ")");
		byte[] result = step.apply(() -> getWrappedBlob().getBytes(pos, length));
		// Arrays.toString turns a null result into "null" and otherwise lists every byte returned.
		logger.finest("Result: " + Arrays.toString(result));
		return result;
	}
    
    @Override
    public long position(Blob pattern, long start) throws SQLException {
		Step step = stepSupplier.get();
		// The pattern Blob is logged through its own toString.
		logger.finest("Apply " + step + " to Blob.position(" + pattern + "," + start + ")");
		long result = step.apply(() -> getWrappedBlob().position(pattern, start));
		logger.finest("Result: " + result);
		return result;
	}
    
    @Override
    public long position(byte[] pattern, long start) throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Blob.position(" + Arrays.toString(pattern) + "," + start + ")");
		long result = step.apply(() -> getWrappedBlob().position(pattern, start));
		logger.finest("Result: " + result);
		return result;
	}
    
    @Override
    public void truncate(long len) throws SQLException {
		Step step = stepSupplier.get();
		logger.finest("Apply " + step + " to Blob.truncate(" + len + ")");
		// truncate and free return nothing, so the value of apply is ignored and no result line is
		// logged.
		step.apply(() -> getWrappedBlob().truncate(len));
	}
}
