/*
 * A do-nothing SQLXML shared through one eagerly created instance. Every method that returns a
 * value returns null, whether a stream, a string, a Source or a Result, and setString and free
 * ignore their input.
 */
package io.github.dalroro.mockjdbc.noop;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.SQLXML;

import javax.xml.transform.Result;
import javax.xml.transform.Source;

/**
 * SQLXML which represents nothing. This class is a viewed as Null Object Pattern applied to {@link SQLXML}.
 *
 */
public class NoopSQLXML implements SQLXML {

	private static NoopSQLXML instance = new NoopSQLXML();
	
	public static NoopSQLXML instance() {
		return instance;
	}
	
	/**
	 * Protected rather than private, so a subclass can override single methods while the rest keep
	 * returning null.
	 */
	protected NoopSQLXML() {
	}
	
	@Override
	public <T extends Result> T setResult(Class<T> resultClass) {
		return null;
	}

	@Override
	public InputStream getBinaryStream() {
		return null;
	}

	@Override
	public Reader getCharacterStream() {
		return null;
	}

	@Override
	public OutputStream setBinaryStream() {
		return null;
	}

	@Override
	public void setString(String value) {
		// noop
	}

	@Override
	public Writer setCharacterStream() {
		return null;
	}

	@Override
	public String getString() {
		return null;
	}

	@Override
	public <T extends Source> T getSource(Class<T> sourceClass) {
		return null;
	}

	@Override
	public void free() {
		// noop
	}
	
	@Override
	public String toString() {
		// A fixed label, so logs show this null object by name instead of an identity hash.
		return "NoopSQLXML";
	}
}
