/*
 * Implements the DatabaseMetaData interface as a scripted pass-through over another
 * DatabaseMetaData. Each call takes one Step from the stepSupplier inherited from Wrap and logs
 * the step and the arguments at FINEST. It then hands the step a lambda that would invoke the same
 * method on the wrapped object. The step's result is assigned to the declared return type, logged
 * and returned, so the wrapped object is reached only if the step runs the lambda. SQLExceptions
 * go straight to the caller, except in the two driver-version getters, whose signatures cannot
 * declare them. A plain list of steps is first turned into a Program supplier.
 */
package io.github.dalroro.mockjdbc.wrap;

import io.github.dalroro.mockjdbc.Program;
import io.github.dalroro.mockjdbc.Step;
import io.github.dalroro.mockjdbc.Wrap;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.function.Supplier;
import java.util.logging.Logger;

/**
 * Adds no instance fields of its own. Every method reads the wrapped object and the stepSupplier
 * inherited from Wrap and keeps nothing between calls, so any sequencing across calls lives in the
 * supplier. Every interface method here has the same shape: fetch a step, log, apply the step to a
 * lambda over the wrapped method, log, return. A new interface method is added by copying that
 * shape with the matching name and arguments.
 */
public class DatabaseMetaDataWrap extends Wrap implements DatabaseMetaData {
  /**
   * Holds this class's fully qualified name as a literal. It names the logger below and, through
   * the public constructors, is passed up to Wrap. Because it is not derived from the class
   * object, moving or renaming the class leaves this string unchanged until it is edited by hand.
   */
  private static final String className = "io.github.dalroro.mockjdbc.wrap.DatabaseMetaDataWrap";
  /**
   * Static, so one logger is shared by every instance and by subclasses that inherit these
   * methods. All messages go out at FINEST and appear only when that level is enabled for the
   * logger named by className.
   */
  private static final Logger logger = Logger.getLogger(className);

  /**
   * Entry point for callers that already have a step source. It fixes the name given to Wrap to
   * this class's constant and delegates to the protected constructor.
   */
  public DatabaseMetaDataWrap(DatabaseMetaData wrapped, Supplier<Step> stepSupplier) {
    this(className, wrapped, stepSupplier);
  }

  /**
   * The steps are handed to a new Program, which is then passed on as the Supplier<Step>. The
   * iterable is not read here, so any handling of an empty or null iterable happens inside
   * Program.
   */
  public DatabaseMetaDataWrap(DatabaseMetaData wrapped, Iterable<Step> steps) {
    this(wrapped, new Program(steps));
  }

  /**
   * Lets a subclass give Wrap its own name while inheriting all the forwarding methods below. The
   * static logger still uses this class's name, so inherited calls log under it whatever name the
   * subclass passed.
   */
  protected DatabaseMetaDataWrap(String className, DatabaseMetaData wrapped, Supplier<Step> stepSupplier) {
    super(className, wrapped, stepSupplier);
  }

  /**
   * Casts the inherited wrapped field back to DatabaseMetaData. Every constructor here accepts
   * only a DatabaseMetaData, so for instances built through them the cast matches. The method is
   * called inside each lambda, so the field is read when the step runs the action, not when the
   * step is fetched.
   */
  private final DatabaseMetaData getWrappedDatabaseMetaData() {
    return (DatabaseMetaData) wrapped;
  }

  @Override
  public boolean isWrapperFor(Class<?> iface) throws SQLException {
    // Exactly one step is drawn per call, before logging or touching the wrapped object. With a
    // supplier that hands out steps in sequence, a scripted test therefore needs one step for each
    // metadata call, in the order the calls happen. The step is drawn even when it or the wrapped
    // call later throws.
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.isWrapperFor\u200b" + "(" + iface + ")");
    // The step's result must be a Boolean before unboxing. A step yielding null throws
    // NullPointerException here, and one yielding a value of another type throws
    // ClassCastException.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().isWrapperFor(iface));
    // This line and the return run only when the step returns normally. If the step throws, the
    // Apply line is the last log entry for this call, which makes a failing step easy to spot in
    // the log.
    logger.finest("Result: " + result);
    return result;
  }

  @Override
  public <T> T unwrap(Class<T> iface) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.unWrap" + "(" + iface + ")");
    // The iface argument is captured by the lambda and reaches the wrapped unwrap only if the step
    // runs it. This method does no check of its own that the result is an instance of iface before
    // returning it.
    T result = step.apply(() -> getWrappedDatabaseMetaData().unwrap(iface));
    logger.finest("Result: " + result);
    return result;
  }

  @Override
  public int getResultSetHoldability() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getResultSetHoldability()");
    // Assigns to int, so the rule stated on the limit methods further down applies here as well:
    // the step must yield an Integer. The same holds for every other int-returning method outside
    // that group, such as the version and isolation getters.
    int result = step.apply(() -> getWrappedDatabaseMetaData().getResultSetHoldability());
    logger.finest("Result: " + result);
    return result;
  }

  @Override
  public Connection getConnection() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getConnection()");
    // The Connection is returned exactly as the step yields it, with no further wrapping by this
    // method. Whether calls on it go through steps depends only on what the step yields.
    Connection result = step.apply(() -> getWrappedDatabaseMetaData().getConnection());
    logger.finest("Result: " + result);
    return result;
  }
  
  @Override
  public ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
    Step step = this.stepSupplier.get();
    // String concatenation prints null as null and adds no quotes. For example, getColumns(null,
    // "app", "users", "%") logs "to DatabaseMetaData.getColumns(null,app,users,%)", so a null
    // argument and the text null look the same in the log.
    logger.finest("Apply " + step + " to DatabaseMetaData.getColumns" + "(" + catalog + "," + schemaPattern + "," + tableNamePattern + "," + columnNamePattern + ")");
    // All four arguments are captured unchanged by the lambda, with no defaulting or validation
    // here. Null catalog or pattern values reach the wrapped object exactly as the caller gave
    // them, if the step runs the call.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean allProceduresAreCallable() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.allProceduresAreCallable()");
    // The Boolean-unboxing rule noted on isWrapperFor governs this and every other
    // boolean-returning method in the class, since each assigns the step's result to a primitive
    // boolean.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().allProceduresAreCallable());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean allTablesAreSelectable() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.allTablesAreSelectable()");
    // No answer is cached. Calling allTablesAreSelectable twice draws two steps, and the two
    // answers may differ if the steps differ.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().allTablesAreSelectable());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean nullsAreSortedHigh() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.nullsAreSortedHigh()");
    // nullsAreSortedHigh and nullsAreSortedLow are answered by separate steps. A caller that
    // checks several sort-order flags in a row therefore consumes one step per flag, and nothing
    // here forces the answers to agree with each other.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().nullsAreSortedHigh());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean nullsAreSortedLow() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.nullsAreSortedLow()");
    // Nothing checks this answer against nullsAreSortedHigh. If both steps yield true, both
    // methods return true.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().nullsAreSortedLow());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean nullsAreSortedAtStart() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.nullsAreSortedAtStart()");
    // Same pass-through as the other sort-order flags. The wrapped object's own answer is only
    // used if the step runs the lambda and returns its value.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().nullsAreSortedAtStart());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean nullsAreSortedAtEnd() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.nullsAreSortedAtEnd()");
    // Fourth of the sort-order flags, with its own step. A caller probing all four flags draws
    // four steps in a row.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().nullsAreSortedAtEnd());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public String getDatabaseProductName() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getDatabaseProductName()");
    // A String result may be null. It is logged as "Result: null" and returned without any
    // substitution.
    String result = step.apply(() -> getWrappedDatabaseMetaData().getDatabaseProductName());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public String getDatabaseProductVersion() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getDatabaseProductVersion()");
    // Product name and version come from separate calls and separate steps, so a step script can
    // pair any version string with any name.
    String result = step.apply(() -> getWrappedDatabaseMetaData().getDatabaseProductVersion());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public String getDriverName() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getDriverName()");
    // Like the other String getters, the result is not trimmed or checked. Whatever object the
    // step yields is what the caller sees, provided it is a String.
    String result = step.apply(() -> getWrappedDatabaseMetaData().getDriverName());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public String getDriverVersion() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getDriverVersion()");
    // The driver version string is independent of getDriverMajorVersion and getDriverMinorVersion.
    // Nothing here keeps the three consistent with each other.
    String result = step.apply(() -> getWrappedDatabaseMetaData().getDriverVersion());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getDriverMajorVersion() {
    // The interface method declares no SQLException, so a step's exception is rethrown unchecked
    try {
      // The supplier call sits inside the try, but Supplier.get declares no checked exception.
      // Since the catch below is for SQLException, step.apply itself must be able to throw
      // SQLException, and that is what gets converted.
      Step step = this.stepSupplier.get();
      logger.finest("Apply " + step + " to DatabaseMetaData.getDriverMajorVersion()");
      // A null yielded here causes a NullPointerException on unboxing. That is not an
      // SQLException, so it escapes the catch unconverted.
      int result = step.apply(() -> getWrappedDatabaseMetaData().getDriverMajorVersion());
      logger.finest("Result: " + result);
      return result;
    }
    catch (SQLException e) {
      // The original SQLException is kept as the cause, so a caller can recover its message and
      // SQLState through getCause.
      throw new UnsupportedOperationException("unsupported exception", e);
    }
  }
  @Override
  public int getDriverMinorVersion() {
    // The interface method declares no SQLException, so a step's exception is rethrown unchecked
    try {
      Step step = this.stepSupplier.get();
      logger.finest("Apply " + step + " to DatabaseMetaData.getDriverMinorVersion()");
      // Mirrors getDriverMajorVersion exactly, including the int unboxing and the conversion of
      // SQLException to UnsupportedOperationException.
      int result = step.apply(() -> getWrappedDatabaseMetaData().getDriverMinorVersion());
      logger.finest("Result: " + result);
      return result;
    }
    catch (SQLException e) {
      // The message text is fixed. Only the attached cause tells which SQLException occurred, so
      // handlers should inspect getCause rather than the message.
      throw new UnsupportedOperationException("unsupported exception", e);
    }
  }
  @Override
  public boolean usesLocalFiles() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.usesLocalFiles()");
    // Uses the usual checked path: unlike the driver-version getters, this signature declares
    // SQLException, so a step failure reaches the caller as the original exception.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().usesLocalFiles());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean usesLocalFilePerTable() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.usesLocalFilePerTable()");
    // Separate from usesLocalFiles. Both flags can be scripted independently, and neither call
    // triggers the other.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().usesLocalFilePerTable());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsMixedCaseIdentifiers() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsMixedCaseIdentifiers()");
    // One step per call. Identifier-case probing by a caller often checks several of these flags
    // together, and each one draws its own step.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsMixedCaseIdentifiers());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean storesUpperCaseIdentifiers() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.storesUpperCaseIdentifiers()");
    // No mutual exclusion is enforced. storesUpperCaseIdentifiers, storesLowerCaseIdentifiers and
    // storesMixedCaseIdentifiers can all return true if their steps yield true.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().storesUpperCaseIdentifiers());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean storesLowerCaseIdentifiers() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.storesLowerCaseIdentifiers()");
    // Same rule as its neighbours: the value comes from the step's result, so the wrapped driver's
    // answer is used only when the step runs and returns it.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().storesLowerCaseIdentifiers());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean storesMixedCaseIdentifiers() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.storesMixedCaseIdentifiers()");
    // Third of the unquoted identifier-case flags. Its step is drawn independently of the other
    // two.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().storesMixedCaseIdentifiers());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsMixedCaseQuotedIdentifiers()");
    // Quoted-identifier flags are a separate group from the unquoted ones above. A caller checking
    // both groups draws one step per method.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsMixedCaseQuotedIdentifiers());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.storesUpperCaseQuotedIdentifiers()");
    // As with the unquoted flags, nothing prevents this and storesLowerCaseQuotedIdentifiers from
    // both being true.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().storesUpperCaseQuotedIdentifiers());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean storesLowerCaseQuotedIdentifiers() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.storesLowerCaseQuotedIdentifiers()");
    // Follows the shared boolean path. A step yielding anything other than a Boolean fails at the
    // assignment, before the Result line is logged.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().storesLowerCaseQuotedIdentifiers());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.storesMixedCaseQuotedIdentifiers()");
    // Last of the quoted-identifier case flags, with its own step.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().storesMixedCaseQuotedIdentifiers());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public String getIdentifierQuoteString() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getIdentifierQuoteString()");
    // The quote string is returned as yielded and is not used by this class itself. Its log line
    // shows the raw characters, for example Result: " with no escaping.
    String result = step.apply(() -> getWrappedDatabaseMetaData().getIdentifierQuoteString());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public String getSQLKeywords() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getSQLKeywords()");
    // Keyword lists are single comma-separated strings in JDBC. This method passes the string
    // through untouched, without splitting or normalising it.
    String result = step.apply(() -> getWrappedDatabaseMetaData().getSQLKeywords());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public String getNumericFunctions() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getNumericFunctions()");
    // Passed through like getSQLKeywords. The list text is logged in full at FINEST, however long
    // it is.
    String result = step.apply(() -> getWrappedDatabaseMetaData().getNumericFunctions());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public String getStringFunctions() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getStringFunctions()");
    // Same string pass-through as the other function-list getters, each drawing its own step.
    String result = step.apply(() -> getWrappedDatabaseMetaData().getStringFunctions());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public String getSystemFunctions() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getSystemFunctions()");
    // Independent of the other function lists. A step script can supply different lists for each
    // of the four getters.
    String result = step.apply(() -> getWrappedDatabaseMetaData().getSystemFunctions());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public String getTimeDateFunctions() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getTimeDateFunctions()");
    // Last of the four function-list getters, following the same pass-through.
    String result = step.apply(() -> getWrappedDatabaseMetaData().getTimeDateFunctions());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public String getSearchStringEscape() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getSearchStringEscape()");
    // The escape string is returned unchanged. Callers that build LIKE patterns from it will use
    // whatever the step yields.
    String result = step.apply(() -> getWrappedDatabaseMetaData().getSearchStringEscape());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public String getExtraNameCharacters() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getExtraNameCharacters()");
    // A null or unusual result is not replaced here. The caller receives exactly what the step
    // returned.
    String result = step.apply(() -> getWrappedDatabaseMetaData().getExtraNameCharacters());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsAlterTableWithAddColumn() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsAlterTableWithAddColumn()");
    // ALTER TABLE capability flags are answered one step per method, like every other flag in the
    // class.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsAlterTableWithAddColumn());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsAlterTableWithDropColumn() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsAlterTableWithDropColumn()");
    // Independent of supportsAlterTableWithAddColumn. The two can disagree freely under a step
    // script.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsAlterTableWithDropColumn());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsColumnAliasing() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsColumnAliasing()");
    // Plain boolean pass-through with no arguments, so the log line reads
    // "supportsColumnAliasing()".
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsColumnAliasing());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean nullPlusNonNullIsNull() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.nullPlusNonNullIsNull()");
    // Result is logged as "Result: true" or "Result: false" after unboxing, since concatenation of
    // a primitive boolean prints its literal.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().nullPlusNonNullIsNull());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsConvert(int fromType, int toType) throws SQLException {
    Step step = this.stepSupplier.get();
    // The two supportsConvert overloads share a name, and the log tells them apart only by the
    // argument list. For example, supportsConvert(4, 12) logs "supportsConvert(4,12)" and the
    // no-argument form logs "supportsConvert()".
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsConvert" + "(" + fromType + "," + toType + ")");
    // fromType and toType are captured as primitive ints and forwarded unchanged. No range check
    // is made here, so any int pair reaches the wrapped object.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsConvert(fromType, toType));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsConvert() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsConvert" + "()");
    // Answers independently of the two-argument overload. A true here does not force any
    // particular result from supportsConvert(int, int).
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsConvert());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsTableCorrelationNames() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsTableCorrelationNames()");
    // Correlation-name support is a plain flag drawn from its own step.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsTableCorrelationNames());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsDifferentTableCorrelationNames() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsDifferentTableCorrelationNames()");
    // Nothing ties this to supportsTableCorrelationNames. A script can make this true while that
    // one is false.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsDifferentTableCorrelationNames());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsExpressionsInOrderBy() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsExpressionsInOrderBy()");
    // ORDER BY capability flags each draw one step.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsExpressionsInOrderBy());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsOrderByUnrelated() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsOrderByUnrelated()");
    // Same boolean path as supportsExpressionsInOrderBy, with no shared state between the two.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsOrderByUnrelated());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsGroupBy() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsGroupBy()");
    // GROUP BY flags follow the same pattern. A caller asking about GROUP BY in general and then
    // about its variants draws one step per question.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsGroupBy());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsGroupByUnrelated() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsGroupByUnrelated()");
    // No dependency on supportsGroupBy is enforced; both values come straight from their own
    // steps.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsGroupByUnrelated());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsGroupByBeyondSelect() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsGroupByBeyondSelect()");
    // Last of the GROUP BY flags, handled identically.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsGroupByBeyondSelect());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsLikeEscapeClause() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsLikeEscapeClause()");
    // Plain flag pass-through, logged as "supportsLikeEscapeClause()".
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsLikeEscapeClause());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsMultipleResultSets() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsMultipleResultSets()");
    // One step per call. A caller checking multiple result-set support before each execute draws a
    // step every time it asks.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsMultipleResultSets());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsMultipleTransactions() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsMultipleTransactions()");
    // Transaction-related flags here are separate from the transaction group further down. Each
    // draws its own step.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsMultipleTransactions());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsNonNullableColumns() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsNonNullableColumns()");
    // Standard boolean pass-through. The wrapped object's own answer is used only if the step runs
    // the lambda.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsNonNullableColumns());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsMinimumSQLGrammar() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsMinimumSQLGrammar()");
    // SQL grammar levels are separate flags. Nothing enforces that a true for a higher level
    // implies true for this one.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsMinimumSQLGrammar());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsCoreSQLGrammar() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsCoreSQLGrammar()");
    // Independent of supportsMinimumSQLGrammar and supportsExtendedSQLGrammar under a step script.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsCoreSQLGrammar());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsExtendedSQLGrammar() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsExtendedSQLGrammar()");
    // Third grammar-level flag, handled with its own step.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsExtendedSQLGrammar());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsANSI92EntryLevelSQL() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsANSI92EntryLevelSQL()");
    // ANSI-92 levels are three independent flags. As with the grammar levels, no ordering between
    // them is checked.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsANSI92EntryLevelSQL());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsANSI92IntermediateSQL() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsANSI92IntermediateSQL()");
    // Same path as supportsANSI92EntryLevelSQL, drawing its own step.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsANSI92IntermediateSQL());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsANSI92FullSQL() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsANSI92FullSQL()");
    // Last ANSI-92 level flag.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsANSI92FullSQL());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsIntegrityEnhancementFacility() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsIntegrityEnhancementFacility()");
    // Plain boolean pass-through.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsIntegrityEnhancementFacility());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsOuterJoins() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsOuterJoins()");
    // Outer-join flags are answered independently. supportsFullOuterJoins can be true here even if
    // supportsOuterJoins is false.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsOuterJoins());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsFullOuterJoins() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsFullOuterJoins()");
    // See supportsOuterJoins: no consistency between the join flags is imposed by this class.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsFullOuterJoins());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsLimitedOuterJoins() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsLimitedOuterJoins()");
    // Third outer-join flag, with its own step.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsLimitedOuterJoins());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public String getSchemaTerm() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getSchemaTerm()");
    // Vendor terms are returned as yielded strings. A null result passes through unchanged.
    String result = step.apply(() -> getWrappedDatabaseMetaData().getSchemaTerm());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public String getProcedureTerm() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getProcedureTerm()");
    // Same pass-through as getSchemaTerm.
    String result = step.apply(() -> getWrappedDatabaseMetaData().getProcedureTerm());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public String getCatalogTerm() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getCatalogTerm()");
    // Catalog term and catalog position are separate calls with separate steps.
    String result = step.apply(() -> getWrappedDatabaseMetaData().getCatalogTerm());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean isCatalogAtStart() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.isCatalogAtStart()");
    // Not tied to getCatalogSeparator. A caller combining the two draws two steps.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().isCatalogAtStart());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public String getCatalogSeparator() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getCatalogSeparator()");
    // The separator string is returned untouched. Code joining names with it gets exactly the
    // step's value.
    String result = step.apply(() -> getWrappedDatabaseMetaData().getCatalogSeparator());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsSchemasInDataManipulation() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsSchemasInDataManipulation()");
    // The five schema-usage flags each draw their own step, so a caller checking all of them
    // consumes five steps in order.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsSchemasInDataManipulation());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsSchemasInProcedureCalls() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsSchemasInProcedureCalls()");
    // Same boolean path as the other schema-usage flags.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsSchemasInProcedureCalls());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsSchemasInTableDefinitions() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsSchemasInTableDefinitions()");
    // Independent schema-usage flag.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsSchemasInTableDefinitions());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsSchemasInIndexDefinitions() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsSchemasInIndexDefinitions()");
    // Independent schema-usage flag; no shared state with its neighbours.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsSchemasInIndexDefinitions());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsSchemasInPrivilegeDefinitions()");
    // Last of the five schema-usage flags.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsSchemasInPrivilegeDefinitions());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsCatalogsInDataManipulation() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsCatalogsInDataManipulation()");
    // Catalog-usage flags mirror the schema ones: five independent methods, each drawing its own
    // step.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsCatalogsInDataManipulation());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsCatalogsInProcedureCalls() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsCatalogsInProcedureCalls()");
    // Same path as supportsCatalogsInDataManipulation.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsCatalogsInProcedureCalls());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsCatalogsInTableDefinitions() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsCatalogsInTableDefinitions()");
    // Independent catalog-usage flag.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsCatalogsInTableDefinitions());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsCatalogsInIndexDefinitions() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsCatalogsInIndexDefinitions()");
    // Independent catalog-usage flag.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsCatalogsInIndexDefinitions());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsCatalogsInPrivilegeDefinitions()");
    // Last of the five catalog-usage flags.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsCatalogsInPrivilegeDefinitions());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsPositionedDelete() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsPositionedDelete()");
    // Positioned update and delete support are separate flags with separate steps.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsPositionedDelete());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsPositionedUpdate() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsPositionedUpdate()");
    // See supportsPositionedDelete; the two can be scripted to differ.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsPositionedUpdate());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsSelectForUpdate() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsSelectForUpdate()");
    // Plain boolean pass-through.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsSelectForUpdate());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsStoredProcedures() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsStoredProcedures()");
    // The stored-procedure flag is independent of allProceduresAreCallable near the top of the
    // class.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsStoredProcedures());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsSubqueriesInComparisons() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsSubqueriesInComparisons()");
    // The four subquery-context flags each draw their own step.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsSubqueriesInComparisons());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsSubqueriesInExists() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsSubqueriesInExists()");
    // Same subquery-flag path.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsSubqueriesInExists());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsSubqueriesInIns() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsSubqueriesInIns()");
    // Same subquery-flag path.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsSubqueriesInIns());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsSubqueriesInQuantifieds() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsSubqueriesInQuantifieds()");
    // Last of the four subquery-context flags.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsSubqueriesInQuantifieds());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsCorrelatedSubqueries() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsCorrelatedSubqueries()");
    // Correlated-subquery support is separate from the context flags above.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsCorrelatedSubqueries());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsUnion() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsUnion()");
    // UNION and UNION ALL are independent flags. Nothing forces one to imply the other.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsUnion());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsUnionAll() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsUnionAll()");
    // See supportsUnion.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsUnionAll());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsOpenCursorsAcrossCommit() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsOpenCursorsAcrossCommit()");
    // The four open-across-commit/rollback flags each draw a step, so probing cursor and statement
    // behaviour for both commit and rollback consumes four steps.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsOpenCursorsAcrossCommit());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsOpenCursorsAcrossRollback() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsOpenCursorsAcrossRollback()");
    // Same path as supportsOpenCursorsAcrossCommit.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsOpenCursorsAcrossRollback());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsOpenStatementsAcrossCommit() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsOpenStatementsAcrossCommit()");
    // Same path, for statements rather than cursors.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsOpenStatementsAcrossCommit());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsOpenStatementsAcrossRollback() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsOpenStatementsAcrossRollback()");
    // Last of the four open-across flags.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsOpenStatementsAcrossRollback());
    logger.finest("Result: " + result);
    return result;
  }
  /**
   * This group of limit methods shares the int rule: each step must yield an Integer, and null or
   * another box fails on assignment.
   */
  @Override
  public int getMaxBinaryLiteralLength() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxBinaryLiteralLength()");
    // An Integer yielded here is unboxed into result, and a negative or zero value is returned as
    // is. Nothing here interprets the size limit.
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxBinaryLiteralLength());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxCharLiteralLength() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxCharLiteralLength()");
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxCharLiteralLength());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxColumnNameLength() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxColumnNameLength()");
    // Like every limit getter in this group, the value is logged and returned with no range check.
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxColumnNameLength());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxColumnsInGroupBy() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxColumnsInGroupBy()");
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxColumnsInGroupBy());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxColumnsInIndex() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxColumnsInIndex()");
    // Each limit getter draws its own step, so a caller collecting all limits consumes one step
    // per getter, in call order.
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxColumnsInIndex());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxColumnsInOrderBy() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxColumnsInOrderBy()");
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxColumnsInOrderBy());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxColumnsInSelect() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxColumnsInSelect()");
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxColumnsInSelect());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxColumnsInTable() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxColumnsInTable()");
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxColumnsInTable());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxConnections() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxConnections()");
    // No check is made that this count is positive. Any int the step yields reaches the caller.
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxConnections());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxCursorNameLength() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxCursorNameLength()");
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxCursorNameLength());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxIndexLength() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxIndexLength()");
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxIndexLength());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxSchemaNameLength() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxSchemaNameLength()");
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxSchemaNameLength());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxProcedureNameLength() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxProcedureNameLength()");
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxProcedureNameLength());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxCatalogNameLength() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxCatalogNameLength()");
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxCatalogNameLength());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxRowSize() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxRowSize()");
    // The row-size limit and doesMaxRowSizeIncludeBlobs are separate calls, so a script may pair
    // any limit with either flag value.
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxRowSize());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean doesMaxRowSizeIncludeBlobs() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.doesMaxRowSizeIncludeBlobs()");
    // Boolean flag sitting among the int limits. It follows the Boolean rule, not the Integer rule
    // of its neighbours.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().doesMaxRowSizeIncludeBlobs());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxStatementLength() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxStatementLength()");
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxStatementLength());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxStatements() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxStatements()");
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxStatements());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxTableNameLength() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxTableNameLength()");
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxTableNameLength());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxTablesInSelect() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxTablesInSelect()");
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxTablesInSelect());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getMaxUserNameLength() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxUserNameLength()");
    int result = step.apply(() -> getWrappedDatabaseMetaData().getMaxUserNameLength());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getDefaultTransactionIsolation() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getDefaultTransactionIsolation()");
    // Not part of the limit group, but it is an int as well, so the step must yield an Integer.
    // The returned level is not checked against any set of known constants.
    int result = step.apply(() -> getWrappedDatabaseMetaData().getDefaultTransactionIsolation());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsTransactions() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsTransactions()");
    // A false here does not stop later transaction-related methods from drawing steps and
    // returning their own values.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsTransactions());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsTransactionIsolationLevel(int level) throws SQLException {
    Step step = this.stepSupplier.get();
    // The level argument is logged as a decimal number and passed through unchanged. For example,
    // supportsTransactionIsolationLevel(2) logs "supportsTransactionIsolationLevel(2)".
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsTransactionIsolationLevel" + "(" + level + ")");
    // The level int is captured by the lambda and forwarded only if the step runs it.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsTransactionIsolationLevel(level));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsDataDefinitionAndDataManipulationTransactions()");
    // Transaction-scope flags are independent. This can be true alongside
    // supportsDataManipulationTransactionsOnly under a script.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsDataDefinitionAndDataManipulationTransactions());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsDataManipulationTransactionsOnly() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsDataManipulationTransactionsOnly()");
    // See supportsDataDefinitionAndDataManipulationTransactions: no exclusivity is enforced here.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsDataManipulationTransactionsOnly());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean dataDefinitionCausesTransactionCommit() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.dataDefinitionCausesTransactionCommit()");
    // Plain boolean pass-through.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().dataDefinitionCausesTransactionCommit());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean dataDefinitionIgnoredInTransactions() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.dataDefinitionIgnoredInTransactions()");
    // Independent of dataDefinitionCausesTransactionCommit. Each draws its own step.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().dataDefinitionIgnoredInTransactions());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws SQLException {
    Step step = this.stepSupplier.get();
    // Three-argument form of the shared log layout. For example, getProcedures(null, "app", "p%")
    // logs "getProcedures(null,app,p%)".
    logger.finest("Apply " + step + " to DatabaseMetaData.getProcedures" + "(" + catalog + "," + schemaPattern + "," + procedureNamePattern + ")");
    // The ResultSet is returned as yielded. This method neither wraps it nor closes it, so the
    // caller owns closing it.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getProcedures(catalog, schemaPattern, procedureNamePattern));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getProcedureColumns" + "(" + catalog + "," + schemaPattern + "," + procedureNamePattern + "," + columnNamePattern + ")");
    // Four pattern arguments are forwarded in the same order they were received.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getProcedureColumns(catalog, schemaPattern, procedureNamePattern, columnNamePattern));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types)
    throws SQLException
  {
    Step step = this.stepSupplier.get();
    // The types array is logged through Arrays.toString so its contents appear, with ", " inside
    // the brackets and "," between arguments. For example, getTables(null, "s%", "t%", new
    // String[]{"TABLE", "VIEW"}) logs "getTables(null,s%,t%,[TABLE, VIEW])", and a null array logs
    // as null.
    logger.finest("Apply " + step + " to DatabaseMetaData.getTables" + "(" + catalog + "," + schemaPattern + "," + tableNamePattern + "," + Arrays.toString(types) + ")");
    // The same array reference is captured, not a copy. Any change to the array between this call
    // and the step running the lambda would be seen by the wrapped call, while the log shows the
    // contents at entry.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getTables(catalog, schemaPattern, tableNamePattern, types));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getSchemas() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getSchemas()");
    // The no-argument getSchemas and the two-argument overload share a name. The log distinguishes
    // them by "getSchemas()" versus "getSchemas(catalog,pattern)".
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getSchemas());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getSchemas" + "(" + catalog + "," + schemaPattern + ")");
    // Both arguments are forwarded unchanged; null catalog or pattern values are not replaced.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getSchemas(catalog, schemaPattern));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getCatalogs() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getCatalogs()");
    // Plain ResultSet pass-through with no arguments.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getCatalogs());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getTableTypes() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getTableTypes()");
    // Same pass-through as getCatalogs. The caller receives the yielded ResultSet directly.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getTableTypes());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern) throws SQLException {
    Step step = this.stepSupplier.get();
    // The second and third arguments are plain schema and table names rather than patterns here,
    // but this method treats them no differently: they are logged and forwarded as given.
    logger.finest("Apply " + step + " to DatabaseMetaData.getColumnPrivileges" + "(" + catalog + "," + schema + "," + table + "," + columnNamePattern + ")");
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getColumnPrivileges(catalog, schema, table, columnNamePattern));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getTablePrivileges" + "(" + catalog + "," + schemaPattern + "," + tableNamePattern + ")");
    // ResultSet pass-through with three forwarded arguments.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getTablePrivileges(catalog, schemaPattern, tableNamePattern));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable) throws SQLException {
    Step step = this.stepSupplier.get();
    // The scope int and the nullable boolean are printed as literals. For example,
    // getBestRowIdentifier(null, "app", "users", 1, false) logs
    // "getBestRowIdentifier(null,app,users,1,false)".
    logger.finest("Apply " + step + " to DatabaseMetaData.getBestRowIdentifier" + "(" + catalog + "," + schema + "," + table + "," + scope + "," + nullable + ")");
    // All five arguments are captured and forwarded in the same order; scope is not validated
    // here.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getBestRowIdentifier(catalog, schema, table, scope, nullable));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getVersionColumns" + "(" + catalog + "," + schema + "," + table + ")");
    // ResultSet pass-through with three forwarded arguments.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getVersionColumns(catalog, schema, table));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getPrimaryKeys(String catalog, String schema, String table) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getPrimaryKeys" + "(" + catalog + "," + schema + "," + table + ")");
    // Primary, imported and exported keys are three separate calls, each drawing its own step.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getPrimaryKeys(catalog, schema, table));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getImportedKeys" + "(" + catalog + "," + schema + "," + table + ")");
    // Same path as getPrimaryKeys.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getImportedKeys(catalog, schema, table));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getExportedKeys" + "(" + catalog + "," + schema + "," + table + ")");
    // Same path as getImportedKeys.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getExportedKeys(catalog, schema, table));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getCrossReference(String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException {
    Step step = this.stepSupplier.get();
    // Six arguments are logged in order, parent triple first and then foreign triple, which keeps
    // the log readable when the parent and foreign names are similar.
    logger.finest("Apply " + step + " to DatabaseMetaData.getCrossReference" + "(" + parentCatalog + "," + parentSchema + "," + parentTable + "," + foreignCatalog + "," + foreignSchema + "," + foreignTable + ")");
    // The argument order passed to the wrapped call matches the declared parameter order. Swapping
    // parent and foreign names in a change would silently alter the query without any check here.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getCrossReference(parentCatalog, parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getTypeInfo() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getTypeInfo()");
    // Plain ResultSet pass-through.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getTypeInfo());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getIndexInfo" + "(" + catalog + "," + schema + "," + table + "," + unique + "," + approximate + ")");
    // Both boolean flags are forwarded unchanged and print as true or false in the log line above.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getIndexInfo(catalog, schema, table, unique, approximate));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsResultSetType(int type) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsResultSetType(" + type + ")");
    // Builds the log text with the parenthesis inside the literal, but the output matches the
    // other methods' layout, for example "supportsResultSetType(1003)".
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsResultSetType(type));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsResultSetConcurrency" + "(" + type + "," + concurrency + ")");
    // type and concurrency are forwarded in order, with no range check.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsResultSetConcurrency(type, concurrency));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean ownUpdatesAreVisible(int type) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.ownUpdatesAreVisible" + "(" + type + ")");
    // The six visibility methods take a result-set type each, and each call draws its own step
    // whatever the type.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().ownUpdatesAreVisible(type));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean ownDeletesAreVisible(int type) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.ownDeletesAreVisible" + "(" + type + ")");
    // Same visibility-flag path.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().ownDeletesAreVisible(type));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean ownInsertsAreVisible(int type) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.ownInsertsAreVisible" + "(" + type + ")");
    // Same visibility-flag path.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().ownInsertsAreVisible(type));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean othersUpdatesAreVisible(int type) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.othersUpdatesAreVisible" + "(" + type + ")");
    // Same visibility-flag path, for changes made by others.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().othersUpdatesAreVisible(type));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean othersDeletesAreVisible(int type) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.othersDeletesAreVisible" + "(" + type + ")");
    // Same visibility-flag path.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().othersDeletesAreVisible(type));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean othersInsertsAreVisible(int type) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.othersInsertsAreVisible" + "(" + type + ")");
    // Last of the six visibility flags.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().othersInsertsAreVisible(type));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean updatesAreDetected(int type) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.updatesAreDetected" + "(" + type + ")");
    // The three detection flags follow the same one-step-per-call pattern as the visibility flags.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().updatesAreDetected(type));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean deletesAreDetected(int type) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.deletesAreDetected" + "(" + type + ")");
    // Same detection-flag path.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().deletesAreDetected(type));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean insertsAreDetected(int type) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.insertsAreDetected" + "(" + type + ")");
    // Last detection flag.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().insertsAreDetected(type));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsBatchUpdates() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsBatchUpdates()");
    // Plain boolean pass-through.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsBatchUpdates());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types)
    throws SQLException
  {
    Step step = this.stepSupplier.get();
    // An int array is also logged through Arrays.toString. For example, types {1, 2} prints "[1,
    // 2]", and a null array prints null.
    logger.finest("Apply " + step + " to DatabaseMetaData.getUDTs" + "(" + catalog + "," + schemaPattern + "," + typeNamePattern + "," + Arrays.toString(types) + ")");
    // As with getTables, the array reference itself is captured and forwarded, not copied.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getUDTs(catalog, schemaPattern, typeNamePattern, types));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsSavepoints() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsSavepoints()");
    // Savepoint support is a plain flag with its own step.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsSavepoints());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsNamedParameters() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsNamedParameters()");
    // Plain boolean pass-through.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsNamedParameters());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsMultipleOpenResults() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsMultipleOpenResults()");
    // Independent of supportsMultipleResultSets earlier in the class.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsMultipleOpenResults());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsGetGeneratedKeys() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsGetGeneratedKeys()");
    // Independent of generatedKeyAlwaysReturned further down; each flag has its own step.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsGetGeneratedKeys());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getSuperTypes" + "(" + catalog + "," + schemaPattern + "," + typeNamePattern + ")");
    // ResultSet pass-through with three forwarded arguments.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getSuperTypes(catalog, schemaPattern, typeNamePattern));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getSuperTables" + "(" + catalog + "," + schemaPattern + "," + tableNamePattern + ")");
    // Same path as getSuperTypes, for tables.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getSuperTables(catalog, schemaPattern, tableNamePattern));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsResultSetHoldability(int holdability) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsResultSetHoldability(" + holdability + ")");
    // holdability is forwarded unchanged. This flag is independent of what getResultSetHoldability
    // returns.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsResultSetHoldability(holdability));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getDatabaseMajorVersion() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getDatabaseMajorVersion()");
    // Database major and minor versions come from separate steps. Nothing keeps them consistent
    // with getDatabaseProductVersion.
    int result = step.apply(() -> getWrappedDatabaseMetaData().getDatabaseMajorVersion());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getDatabaseMinorVersion() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getDatabaseMinorVersion()");
    // Second half of the database version pair, drawing its own step.
    int result = step.apply(() -> getWrappedDatabaseMetaData().getDatabaseMinorVersion());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getJDBCMajorVersion() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getJDBCMajorVersion()");
    // Unlike getDriverMajorVersion, this int getter declares SQLException, so step failures are
    // not converted.
    int result = step.apply(() -> getWrappedDatabaseMetaData().getJDBCMajorVersion());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getJDBCMinorVersion() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getJDBCMinorVersion()");
    // Second half of the JDBC version pair.
    int result = step.apply(() -> getWrappedDatabaseMetaData().getJDBCMinorVersion());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public int getSQLStateType() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getSQLStateType()");
    // The returned int is not checked against any known SQLState type constants.
    int result = step.apply(() -> getWrappedDatabaseMetaData().getSQLStateType());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean locatorsUpdateCopy() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.locatorsUpdateCopy()");
    // Plain boolean pass-through.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().locatorsUpdateCopy());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsStatementPooling() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsStatementPooling()");
    // Plain boolean pass-through.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsStatementPooling());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public RowIdLifetime getRowIdLifetime() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getRowIdLifetime()");
    RowIdLifetime result = step.apply(() -> getWrappedDatabaseMetaData().getRowIdLifetime());
    // RowIdLifetime is a JDK enum, so the log prints the constant's name. A null result logs as
    // null.
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsStoredFunctionsUsingCallSyntax()");
    // Plain boolean pass-through.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsStoredFunctionsUsingCallSyntax());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.autoCommitFailureClosesAllResultSets()");
    // Plain boolean pass-through.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().autoCommitFailureClosesAllResultSets());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getClientInfoProperties() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getClientInfoProperties()");
    // No-argument ResultSet pass-through.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getClientInfoProperties());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getFunctions" + "(" + catalog + "," + schemaPattern + "," + functionNamePattern + ")");
    // Same layout as getProcedures, logged and forwarded with three arguments.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getFunctions(catalog, schemaPattern, functionNamePattern));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getFunctionColumns" + "(" + catalog + "," + schemaPattern + "," + functionNamePattern + "," + columnNamePattern + ")");
    // Four arguments forwarded in declared order.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getFunctionColumns(catalog, schemaPattern, functionNamePattern, columnNamePattern));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getPseudoColumns" + "(" + catalog + "," + schemaPattern + "," + tableNamePattern + "," + columnNamePattern + ")");
    // Same four-pattern layout as getColumns.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getPseudoColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean generatedKeyAlwaysReturned() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.generatedKeyAlwaysReturned()");
    // Plain boolean pass-through.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().generatedKeyAlwaysReturned());
    logger.finest("Result: " + result);
    return result;
  }
  /**
   * Assigning to long means a step must yield a Long. A boxed Integer is not widened here and throws
   * ClassCastException, and null throws NullPointerException on unboxing. This differs from the
   * int-returning methods, which need an Integer.
   */
  @Override
  public long getMaxLogicalLobSize() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getMaxLogicalLobSize()");
    long result = step.apply(() -> getWrappedDatabaseMetaData().getMaxLogicalLobSize());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean supportsRefCursors() throws SQLException {
    Step step = this.stepSupplier.get();
    // Plain boolean pass-through.
    logger.finest("Apply " + step + " to DatabaseMetaData.supportsRefCursors()");
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().supportsRefCursors());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public String getUserName() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getUserName()");
    // The user name the step yields is written into the FINEST log text exactly as returned.
    String result = step.apply(() -> getWrappedDatabaseMetaData().getUserName());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public String getURL() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getURL()");
    // The URL string is likewise logged in full at FINEST and returned unchanged.
    String result = step.apply(() -> getWrappedDatabaseMetaData().getURL());
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.getAttributes" + "(" + catalog + "," + schemaPattern + "," + typeNamePattern + "," + attributeNamePattern + ")");
    // Four arguments forwarded in declared order; null patterns pass through.
    ResultSet result = step.apply(() -> getWrappedDatabaseMetaData().getAttributes(catalog, schemaPattern, typeNamePattern, attributeNamePattern));
    logger.finest("Result: " + result);
    return result;
  }
  @Override
  public boolean isReadOnly() throws SQLException {
    Step step = this.stepSupplier.get();
    logger.finest("Apply " + step + " to DatabaseMetaData.isReadOnly()");
    // Last method, following the shared path: one step drawn, Boolean required, result logged only
    // on success.
    boolean result = step.apply(() -> getWrappedDatabaseMetaData().isReadOnly());
    logger.finest("Result: " + result);
    return result;
  }
}
