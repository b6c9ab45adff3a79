/*
 * Routes every Connection call to a wrapped connection through a Step drawn from a supplier, so
 * tests can control what each JDBC operation does or returns. Each method follows the same path:
 * take one step from the stepSupplier inherited from Wrap, log the call with its arguments at
 * FINEST, hand step.apply a lambda that performs the real call on the wrapped connection, then log
 * and return whatever apply yields. Steps are drawn in call order, one per invocation, so the
 * sequence of Connection calls decides which step meets which operation. Objects returned by the
 * wrapped connection are passed back as they come and are not wrapped here.
 */
package io.github.dalroro.mockjdbc.wrap;

import io.github.dalroro.mockjdbc.Program;
import io.github.dalroro.mockjdbc.Step;
import io.github.dalroro.mockjdbc.Wrap;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.function.Supplier;
import java.util.logging.Logger;

/** A wrap class corresponding to {@link Connection}.
 */
public class ConnectionWrap extends Wrap implements Connection {
  /**
   * Fully qualified name of this class, handed to Wrap by the public constructors; subclasses pass
   * their own name through the protected constructor instead.
   */
  static private final String className = "io.github.dalroro.mockjdbc.wrap.ConnectionWrap";
  /**
   * One logger for the class, named after it, so FINEST on this name shows every call with the
   * step applied to it and its result.
   */
  static private final Logger logger = Logger.getLogger(ConnectionWrap.class.getName());

  /** Creates a connection wrap.
   * @param wrapped the wrapped connection
   * @param stepSupplier supplies steps to be applied to operations
   *   in the connection.
   */
  public ConnectionWrap(Connection wrapped, Supplier<Step> stepSupplier) {
    // Delegates to the protected constructor with this class's own name, so a plain ConnectionWrap
    // and a subclass are told apart only by the name given to Wrap.
    this(ConnectionWrap.className, wrapped, stepSupplier);
  }

  /** Creates a connection wrap.
   * @param wrapped the wrapped connection
   * @param steps a list of steps to be applied to operations
   *   in the connection.
   */
  public ConnectionWrap(Connection wrapped, Iterable<Step> steps) {
    // The steps are wrapped in a Program and chained to the supplier constructor, so Program
    // serves as the Supplier<Step> that the methods below draw from.
    this(wrapped, new Program(steps));
  }

  /** Creates a connection wrap.
   * @param className the class name passed on to {@link Wrap}
   * @param wrapped the wrapped connection
   * @param stepSupplier supplies steps to be applied to operations
   *   in the connection.
   */
  protected ConnectionWrap(String className, Connection wrapped, Supplier<Step> stepSupplier) {
    // Wrap stores the connection and the supplier; this class declares neither field and reads
    // both through inherited members.
    super(className, wrapped, stepSupplier);
  }

  /**
   * Every constructor here accepts only a Connection, so this cast gets back the type that was
   * passed in and spares each method its own cast.
   */
  private final Connection getWrappedConnection() {
    return (Connection) wrapped;
  }

  /**
   * Even this introspection call draws a step, so it uses up a place in the step sequence just
   * like a data operation.
   */
  @Override
  public boolean isWrapperFor(Class<?> iface) throws SQLException {
    // Exactly one step is taken per call, before logging; with a supplier that gives steps out in
    // order, the third Connection method called on this wrap meets the third step.
    Step step = stepSupplier.get();
    logger.finest("Apply " + step+" to Connection.isWrapperFor" + "\u200b(" + iface +")");
    final boolean result = step.apply(() ->
      getWrappedConnection().isWrapperFor(iface)
    );
    logger.finest("Result: " + result);
    return result;
  }
  /**
   * The question goes to the wrapped connection, not to this wrap, so the answer reflects what the
   * underlying driver object can unwrap to.
   */
  @Override
  public <T> T unwrap(Class<T> iface) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step+" to Connection.unWrap(" + iface +")");
    final T result = step.apply(() ->
      getWrappedConnection().unwrap(iface)
    );
    logger.finest("Result: " + result);
    return result;
  }
  /**
   * The braces make the lambda a statement block with no value, which fits the form of apply that
   * takes a void action; value methods use expression lambdas instead.
   */
  @Override
  public void clearWarnings() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.clearWarnings()");
    step.apply(() ->
      {getWrappedConnection().clearWarnings();}
    );
  }
  /**
   * No result comes from state in this wrap; the holdability is whatever step.apply returns after,
   * or instead of, asking the wrapped connection.
   */
  @Override
  public int getHoldability() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.getHoldability()");
    final int result = step.apply(() ->
      getWrappedConnection().getHoldability()
    );
    logger.finest("Result: " + result);
    return result;
  }
  /**
   * The timeout goes on unchanged to the wrapped connection and shows in the log, so a test can
   * check which timeout the caller asked for.
   */
  @Override
  public boolean isValid(int timeout) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.isValid(" + timeout + ")");
    final boolean result = step.apply(() ->
      getWrappedConnection().isValid(timeout)
    );
    logger.finest("Result: " + result);
    return result;
  }
  /**
   * The Statement returned is the one apply yields; this method does not wrap it, so calls on that
   * statement do not draw steps from this supplier.
   */
  @Override
  public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.createStatement(" + resultSetType + "," + resultSetConcurrency + ")");
    final Statement result = step.apply(() ->
        getWrappedConnection().createStatement(resultSetType, resultSetConcurrency)
    );
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public Statement createStatement() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.createStatement()");
    final Statement result = step.apply(() ->
      getWrappedConnection().createStatement()
    );
    logger.finest("Result: " + result);
    return result;
  }
  /**
   * Same path as the two-argument form; the holdability is added to both the log line and the
   * forwarded call.
   */
  @Override
  public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.createStatement(" + resultSetType + "," + resultSetConcurrency + "," + resultSetHoldability + ")");
    final Statement result = step.apply(() ->
      getWrappedConnection().createStatement(resultSetType, resultSetConcurrency, resultSetHoldability)
    );
    logger.finest("Result: " + result);
    return result;
  }
  /**
   * The full SQL text is put into the FINEST log line, so large or sensitive statements show up in
   * logs when that level is enabled.
   */
  @Override
  public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step + " to Connection.prepareStatement(" + sql + ","+ resultSetType + "," + resultSetConcurrency + ")");
    final PreparedStatement result = step.apply(() ->
      getWrappedConnection().prepareStatement(sql, resultSetType, resultSetConcurrency)
    );
    logger.finest("Result: " + result);
    return result;
  }

  @Override
  public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step + " to Connection.prepareStatement(" + sql + ","+ resultSetType + "," + resultSetConcurrency + "," + resultSetHoldability + ")");
    final PreparedStatement result = step.apply(() ->
      getWrappedConnection().prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability)
    );
    logger.finest("Result: " + result);
    return result;
  }

  /**
   * The simplest prepare form; the SQL is logged and forwarded as is, and a null sql goes on to
   * the wrapped connection unchecked.
   */
  @Override
  public PreparedStatement prepareStatement(String sql) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step + " to Connection.prepareStatement(" + sql + ")");
    final PreparedStatement result = step.apply(() ->
      getWrappedConnection().prepareStatement(sql)
    );
    logger.finest("Result: " + result);
    return result;
  }

  @Override
  public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step + " to Connection.prepareStatement(" + sql + "," + autoGeneratedKeys + ")");
    final PreparedStatement result = step.apply(() ->
      getWrappedConnection().prepareStatement(sql, autoGeneratedKeys)
    );
    logger.finest("Result: " + result);
    return result;
  }
  /**
   * Arrays.toString puts the column names themselves in the log rather than the array's identity,
   * and prints "null" for a null array.
   */
  @Override
  public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step + " to Connection.prepareStatement(" + sql + "," + Arrays.toString(columnNames) + ")");
    final PreparedStatement result = step.apply(() ->
      getWrappedConnection().prepareStatement(sql, columnNames)
    );
    logger.finest("Result: " + result);
    return result;
  }
  /**
   * Same as the column-name form, but the log shows the index values, for example [1, 3] for the
   * first and third columns.
   */
  @Override
  public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step + " to Connection.prepareStatement(" + sql + "," + Arrays.toString(columnIndexes) + ")");
    final PreparedStatement result = step.apply(() ->
      getWrappedConnection().prepareStatement(sql, columnIndexes)
    );
    logger.finest("Result: " + result);
    return result;
  }

  /**
   * As with statements, the CallableStatement comes back unwrapped, so parameter binding and
   * execution on it bypass the steps.
   */
  @Override
  public CallableStatement prepareCall(String sql) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step + " to Connection.prepareCall(" + sql + ")");
    final CallableStatement result = step.apply(() ->
      getWrappedConnection().prepareCall(sql)
    );
    logger.finest("Result: " + result);
    return result;
  }

  @Override
  public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step + " to Connection.prepareCall(" + sql + ","+ resultSetType + "," + resultSetConcurrency + ")");
    final CallableStatement result = step.apply(() ->
      getWrappedConnection().prepareCall(sql, resultSetType, resultSetConcurrency)
    );
    logger.finest("Result: " + result);
    return result;
  }

  @Override
  public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step + " to Connection.prepareCall(" + sql + ","+ resultSetType + "," + resultSetConcurrency + "," + resultSetHoldability + ")");
    final CallableStatement result = step.apply(() ->
      getWrappedConnection().prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability)
    );
    logger.finest("Result: " + result);
    return result;
  }

  /**
   * The translated SQL is whatever apply yields, so a step can make the wrap hand back a
   * driver-specific rewrite without the caller seeing a difference.
   */
  @Override
  public String nativeSQL(String sql) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.nativeSQL(" + sql + ")");
    final String result = step.apply(() ->
      getWrappedConnection().nativeSQL(sql)
    );
    logger.finest("Result: " + result);
    return result;
  }

  /**
   * Only the request is forwarded; the wrap keeps no copy of the auto-commit flag, so
   * getAutoCommit below goes through a step of its own.
   */
  @Override
  public void setAutoCommit(boolean autoCommit) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.setAutoCommit(" + autoCommit + ")");
    step.apply(() ->
      {getWrappedConnection().setAutoCommit(autoCommit);}
    );
  }

  /**
   * Read through its own step, so the result need not match the value last passed to setAutoCommit
   * if the steps differ.
   */
  @Override
  public boolean getAutoCommit() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.getAutoCommit()");
    final boolean result = step.apply(() ->
      getWrappedConnection().getAutoCommit()
    );
    logger.finest("Result: " + result);
    return result;
  }

  @Override
  public void setCatalog(String catalog) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.setCatalog(" + catalog + ")");
    step.apply(() ->
      {getWrappedConnection().setCatalog(catalog);}
    );
  }

  @Override
  public String getCatalog() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.getCatalog()");
    final String result = step.apply(() ->
      getWrappedConnection().getCatalog()
    );
    logger.finest("Result: " + result);
    return result;
  }

  /**
   * The level is forwarded as the raw int the caller gave, without a range check, so any check is
   * left to the wrapped connection.
   */
  @Override
  public void setTransactionIsolation(int level) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.setTransactionIsolation(" + level +")");
    step.apply(() ->
      {getWrappedConnection().setTransactionIsolation(level);}
    );
  }

  @Override
  public int getTransactionIsolation() throws SQLException {
    Step step = stepSupplier.get();
 	  logger.finest("Apply " + step +" to Connection.getTransactionIsolation()");
    final int result = step.apply(() ->
      getWrappedConnection().getTransactionIsolation()
    );
    logger.finest("Result: " + result);
    return result;
  }

  /**
   * The map object comes straight from apply and is logged through its toString, so large type
   * maps make long FINEST lines.
   */
  @Override
  public Map<String, Class<?>> getTypeMap() throws SQLException {
  	Step step = stepSupplier.get();
		logger.finest("Apply " + step +" to Connection.getTypeMap()");
    final Map<String, Class<?>> result = step.apply(() ->
      getWrappedConnection().getTypeMap()
    );
    logger.finest("Result: " + result);
    return result;
	}

  /**
   * The map reference itself is passed on; changes the caller makes to it afterwards are seen by
   * whoever holds that reference.
   */
  @Override
  public void setTypeMap(Map<String, Class<?>> map) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.setTypeMap(" + map + ")");
    step.apply(() ->
      {getWrappedConnection().setTypeMap(map);}
    );
  }

	@Override
	public void setHoldability(int holdability) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.setHoldability(" + holdability + ")");
    step.apply(() ->
      {getWrappedConnection().setHoldability(holdability);}
    );
	}

  /**
   * The Savepoint from the wrapped connection is returned unwrapped, so passing it later to
   * releaseSavepoint or rollback here gives the wrapped connection back its own object.
   */
  @Override
  public Savepoint setSavepoint() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.setSavepoint()");
    final Savepoint result = step.apply(() ->
      getWrappedConnection().setSavepoint()
    );
    logger.finest("Result: " + result);
    return result;
	}

	/**
	 * Same as the unnamed form; the name appears in the log and goes on unchanged.
	 */
	@Override
	public Savepoint setSavepoint(String name) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.setSavepoint(" + name + ")");
    final Savepoint result = step.apply(() ->
      getWrappedConnection().setSavepoint(name)
    );
    logger.finest("Result: " + result);
    return result;
	}

	/**
	 * Forwards the savepoint object it is given, whether or not it came from this connection,
	 * leaving any check to the wrapped side.
	 */
	@Override
	public void releaseSavepoint(Savepoint savepoint) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.releaseSavepoint(" + savepoint + ")");
    step.apply(() ->
      {getWrappedConnection().releaseSavepoint(savepoint);}
    );
	}

  /**
   * The Clob is returned as created and is not put into a ClobWrap here, so its methods run
   * without steps.
   */
  @Override
  public Clob createClob() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.createClob()");
    final Clob result = step.apply(() ->
      getWrappedConnection().createClob()
    );
    logger.finest("Result: " + result);
    return result;
	}

  @Override
  public Blob createBlob() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.createBlob()");
    final Blob result = step.apply(() ->
      getWrappedConnection().createBlob()
    );
    logger.finest("Result: " + result);
    return result;
	}

  @Override
  public NClob createNClob() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.createNClob()");
    final NClob result = step.apply(() ->
      getWrappedConnection().createNClob()
    );
    logger.finest("Result: " + result);
    return result;
	}

  @Override
  public SQLXML createSQLXML() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.createSQLXML()");
    final SQLXML result = step.apply(() ->
      getWrappedConnection().createSQLXML()
    );
    logger.finest("Result: " + result);
    return result;
	}

  /**
   * Connection declares only SQLClientInfoException here, so the try block sorts what step.apply
   * can throw: the client-info kind passes through as is, and every other SQLException must be
   * turned into an unchecked exception to leave the method.
   */
  @Override
  public void setClientInfo(String name, String value) throws SQLClientInfoException {
    // NOTE: this gymnastics with the SQLClientInfoException is to get a correctly
    // structured exception from the standard apply method
    try {
      Step step = stepSupplier.get();
      logger.finest("Apply " + step +" to Connection.setClientInfo(" + name + "," + value + ")");
      step.apply(() ->
         {getWrappedConnection().setClientInfo(name, value);}
      );
    } catch (SQLClientInfoException sqlcie) {
      // This throw is necessary, otherwise we would end up in the next catch clause
      throw sqlcie;
    } catch (SQLException sqle) {
      // Example: if a step throws a plain SQLException, the caller receives an
      // UnsupportedOperationException whose cause is that SQLException, and the original can be
      // read through getCause.
      throw new UnsupportedOperationException("unsupported exception", sqle);
    }
  }

  /**
   * Same exception handling as the name-value form, for a whole set of properties forwarded at
   * once.
   */
  @Override
  public void setClientInfo(Properties properties) throws SQLClientInfoException {
    // NOTE: this gymnastics with the SQLClientInfoException is to get a correctly
    // structured exception from the standard apply method
    try {
      Step step = stepSupplier.get();
      logger.finest("Apply " + step +" to Connection.setClientInfo(" + properties + ")");
      step.apply(() ->
        {getWrappedConnection().setClientInfo(properties);}
      );
    } catch (SQLClientInfoException sqlcie) {
      // This throw is necessary, otherwise we would end up in the next catch clause
      throw sqlcie;
    } catch (SQLException sqle) {
      // As above, any SQLException that is not a client-info exception reaches the caller only as
      // the cause of this unchecked exception.
      throw new UnsupportedOperationException("unsupported exception", sqle);
    }
	}

  /**
   * Unlike the setters, this getter may throw any SQLException, so no catch is needed and
   * exceptions from the step go through unchanged.
   */
  @Override
  public String getClientInfo(String name) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.getClientInfo(" + name + ")");
    final String result = step.apply(() ->
      getWrappedConnection().getClientInfo(name)
    );
    logger.finest("Result: " + result);
    return result;
	}

  /**
   * The Properties object comes back as apply yields it and is logged whole through its toString.
   */
  @Override
  public Properties getClientInfo() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.getClientInfo()");
    final Properties result = step.apply(() ->
      getWrappedConnection().getClientInfo()
    );
    logger.finest("Result: " + result);
    return result;
	}

  /**
   * The elements are logged with Arrays.toString so their values show, while the array itself is
   * forwarded unchanged to the wrapped connection.
   */
  @Override
  public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.createArrayOf(" + typeName + "," + Arrays.toString(elements) + ")");
    final Array result = step.apply(() ->
      getWrappedConnection().createArrayOf(typeName, elements)
    );
    logger.finest("Result: " + result);
    return result;
	}

  /**
   * Same as createArrayOf: attributes are logged by value and passed on as the same array.
   */
  @Override
  public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.createStruct(" + typeName + "," + Arrays.toString(attributes) + ")");
    final Struct result = step.apply(() ->
      getWrappedConnection().createStruct(typeName, attributes)
    );
    logger.finest("Result: " + result);
    return result;
	}
  /**
   * Both the executor and the milliseconds go on unchanged; the executor is logged through its
   * toString.
   */
  @Override
  public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.setNetworkTimeout(" + executor+ "," + milliseconds + ")");
    step.apply(() ->
      {getWrappedConnection().setNetworkTimeout(executor, milliseconds);}
    );
  }

  /**
   * The timeout read here is whatever apply yields, not a value stored from an earlier
   * setNetworkTimeout call on this wrap.
   */
  @Override
  public int getNetworkTimeout() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.getNetworkTimeout()");
    final int result = step.apply(() ->
      getWrappedConnection().getNetworkTimeout()
    );
    logger.finest("Result: " + result);
    return result;
  }

  /**
   * abort also goes through a step, so a test can let it reach the wrapped connection or replace
   * what it does.
   */
  @Override
  public void abort(Executor executor) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.abort("+ executor + ")");
    step.apply(() ->
      {getWrappedConnection().abort(executor);}
    );
  }
  /**
   * The wrap holds no closed flag, so the answer comes only from the step and the wrapped
   * connection, not from whether close was called here.
   */
  @Override
  public boolean isClosed() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.isClosed()");
    final boolean result = step.apply(() ->
      getWrappedConnection().isClosed()
    );
    logger.finest("Result: " + result);
    return result;
  }

  /**
   * Commit passes through its own step like every other call, so a test can make a given commit
   * fail by placing a step at that point in the sequence.
   */
  @Override
  public void commit() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.commit()");
    step.apply(() ->
      {getWrappedConnection().commit();}
    );
  }

  @Override
  public void setSchema(String schema) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.setSchema(" + schema + ")");
    step.apply(() ->
      {getWrappedConnection().setSchema(schema);}
    );
  }

  @Override
  public String getSchema() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.getSchema()");
    final String result = step.apply(() ->
      getWrappedConnection().getSchema()
    );
    logger.finest("Result: " + result);
    return result;
  }

  @Override
  public SQLWarning getWarnings() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.getWarnings()");
    final SQLWarning result = step.apply(() ->
      getWrappedConnection().getWarnings()
    );
    logger.finest("Result: " + result);
    return result;
  }

  /**
   * The savepoint is passed on unchanged; paired with setSavepoint above, the wrapped connection
   * gets back the object it created.
   */
  @Override
  public void rollback(Savepoint savepoint) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.rollback(" + savepoint + ")");
    step.apply(() ->
      {getWrappedConnection().rollback(savepoint);}
    );
  }

  /**
   * The no-argument rollback draws its own step, separate from rollback(Savepoint).
   */
  @Override
  public void rollback() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.rollback()");
    step.apply(() ->
      {getWrappedConnection().rollback();}
    );
  }

  /**
   * The DatabaseMetaData is returned unwrapped, so its queries do not draw steps from this
   * supplier.
   */
  @Override
  public DatabaseMetaData getMetaData() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.getMetaData()");
    final DatabaseMetaData result = step.apply(() ->
      getWrappedConnection().getMetaData()
    );
    logger.finest("Result: " + result);
    return result;
  }

  /**
   * Forwarded as given; like setAutoCommit, nothing is stored in the wrap, and isReadOnly reads
   * through a fresh step.
   */
  @Override
  public void setReadOnly(boolean readOnly) throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.setReadOnly(" + readOnly + ")");
    step.apply(() ->
      {getWrappedConnection().setReadOnly(readOnly);}
    );
  }

  /**
   * close draws a step and forwards like any other call; since the wrap records nothing on close,
   * later calls still draw steps and reach the wrapped connection.
   */
  @Override
  public void close() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.close()");
    step.apply(() ->
      {getWrappedConnection().close();}
    );
  }

  /**
   * Last of the delegating methods, it ends the same path as all the others: one step, a FINEST
   * log of the call, the wrapped call inside apply, then a FINEST log of the result.
   */
  @Override
  public boolean isReadOnly() throws SQLException {
    Step step = stepSupplier.get();
    logger.finest("Apply " + step +" to Connection.isReadOnly()");
    final boolean result = step.apply(() ->
      getWrappedConnection().isReadOnly()
    );
    logger.finest("Result: " + result);
    return result;
  }
}
