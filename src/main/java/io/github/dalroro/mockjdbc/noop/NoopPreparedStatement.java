/*
 * Gives a PreparedStatement that accepts every call and keeps nothing, extending NoopStatement for
 * the plain-statement methods. Parameter setters, clearParameters and addBatch drop their
 * arguments, so a later execute sees no bound values. executeQuery returns the one NoopResultSet
 * shared by all callers, update calls report 0 rows, and both metadata getters return null. A
 * single instance is made when the class loads and handed out by instance(); the protected
 * constructor still lets subclasses be made.
 */
package io.github.dalroro.mockjdbc.noop;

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
import java.sql.SQLType;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * PreparedStatement which does nothing: setters ignore their values, queries yield the shared
 * NoopResultSet and updates report 0.
 */
public class NoopPreparedStatement extends NoopStatement implements PreparedStatement {
    /**
     * One shared instance, created when the class loads; no method keeps state.
     */
    private static NoopPreparedStatement instance = new NoopPreparedStatement();

    /**
     * Returns the object made when the class loaded; nothing here reassigns it, so two calls give
     * the same object.
     */
    public static NoopPreparedStatement instance() {
        return instance;
    }

    protected NoopPreparedStatement() {
        super();
    }

    /**
     * Answers from this class literal, not getClass(): asSubclass succeeds when
     * NoopPreparedStatement can be assigned to iface. PreparedStatement.class or Statement.class
     * gives true; ResultSet.class throws ClassCastException, caught here, and gives false. An
     * instance of a subclass still answers only for this class's types.
     */
    @Override
    public boolean isWrapperFor(Class<?> iface) {
        try {
            NoopPreparedStatement.class.asSubclass(iface);
            return true;
        } catch (ClassCastException e) {
            return false;
        }
    }

    /**
     * Always the shared NoopResultSet, whatever parameters were set; its next() is false, so a
     * read loop ends at once.
     */
    @Override
    public ResultSet executeQuery() {
        return NoopResultSet.instance();
    }

    /**
     * 0 rows changed, as the setters stored nothing to act on.
     */
    @Override
    public int executeUpdate() {
        return 0;
    }

    /**
     * Like every setter below, drops its arguments with no index check, so index 0 or a negative
     * index raises nothing.
     */
    @Override
    public void setNull(int parameterIndex, int sqlType) {
    }

    @Override
    public void setBoolean(int parameterIndex, boolean x) {
    }

    @Override
    public void setByte(int parameterIndex, byte x) {
    }

    @Override
    public void setShort(int parameterIndex, short x) {
    }

    @Override
    public void setInt(int parameterIndex, int x) {
    }

    @Override
    public void setLong(int parameterIndex, long x) {
    }

    @Override
    public void setFloat(int parameterIndex, float x) {
    }

    @Override
    public void setDouble(int parameterIndex, double x) {
    }

    @Override
    public void setBigDecimal(int parameterIndex, BigDecimal x) {
    }

    @Override
    public void setString(int parameterIndex, String x) {
    }

    @Override
    public void setBytes(int parameterIndex, byte[] x) {
    }

    @Override
    public void setDate(int parameterIndex, Date x) {
    }

    @Override
    public void setTime(int parameterIndex, Time x) {
    }

    @Override
    public void setTimestamp(int parameterIndex, Timestamp x) {
    }

    @Override
    public void setAsciiStream(int parameterIndex, InputStream x, int length) {
    }

    @Override
    public void setUnicodeStream(int parameterIndex, InputStream x, int length) {
    }

    @Override
    public void setBinaryStream(int parameterIndex, InputStream x, int length) {
    }

    /**
     * Nothing is stored, so there is nothing to clear.
     */
    @Override
    public void clearParameters() {
    }

    @Override
    public void setObject(int parameterIndex, Object x, int targetSqlType) {
    }

    @Override
    public void setObject(int parameterIndex, Object x) {
    }

    /**
     * false reports that the first result is an update count or that there is none, so JDBC
     * callers do not go on to ask for a result set.
     */
    @Override
    public boolean execute() {
        return false;
    }

    /**
     * No parameters are recorded, so the batch gains nothing.
     */
    @Override
    public void addBatch() {
    }

    @Override
    public void setCharacterStream(int parameterIndex, Reader reader, int length) {
    }

    @Override
    public void setRef(int parameterIndex, Ref x) {
    }

    @Override
    public void setBlob(int parameterIndex, Blob x) {
    }

    @Override
    public void setClob(int parameterIndex, Clob x) {
    }

    @Override
    public void setArray(int parameterIndex, Array x) {
    }

    /**
     * null is the JDBC answer when column metadata is not available, so callers must test for it
     * before reading.
     */
    @Override
    public ResultSetMetaData getMetaData() {
        return null;
    }

    @Override
    public void setDate(int parameterIndex, Date x, Calendar cal) {
    }

    @Override
    public void setTime(int parameterIndex, Time x, Calendar cal) {
    }

    @Override
    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) {
    }

    @Override
    public void setNull(int parameterIndex, int sqlType, String typeName) {
    }

    @Override
    public void setURL(int parameterIndex, URL x) {
    }

    /**
     * Also null: there is no parameter count to report.
     */
    @Override
    public ParameterMetaData getParameterMetaData() {
        return null;
    }

    @Override
    public void setRowId(int parameterIndex, RowId x) {
    }

    @Override
    public void setNString(int parameterIndex, String value) {
    }

    @Override
    public void setNCharacterStream(int parameterIndex, Reader value, long length) {
    }

    @Override
    public void setNClob(int parameterIndex, NClob value) {
    }

    @Override
    public void setClob(int parameterIndex, Reader reader, long length) {
    }

    @Override
    public void setBlob(int parameterIndex, InputStream inputStream, long length) {
    }

    @Override
    public void setNClob(int parameterIndex, Reader reader, long length) {
    }

    @Override
    public void setSQLXML(int parameterIndex, SQLXML xmlObject) {
    }

    @Override
    public void setObject(int parameterIndex, Object x, int targetSqlType, int scaleOrLength) {
    }

    @Override
    public void setAsciiStream(int parameterIndex, InputStream x, long length) {
    }

    @Override
    public void setBinaryStream(int parameterIndex, InputStream x, long length) {
    }

    @Override
    public void setCharacterStream(int parameterIndex, Reader reader, long length) {
    }

    @Override
    public void setAsciiStream(int parameterIndex, InputStream x) {
    }

    @Override
    public void setBinaryStream(int parameterIndex, InputStream x) {
    }

    @Override
    public void setCharacterStream(int parameterIndex, Reader reader) {
    }

    @Override
    public void setNCharacterStream(int parameterIndex, Reader value) {
    }

    @Override
    public void setClob(int parameterIndex, Reader reader) {
    }

    @Override
    public void setBlob(int parameterIndex, InputStream inputStream) {
    }

    @Override
    public void setNClob(int parameterIndex, Reader reader) {
    }

    /**
     * The SQLType overloads are ignored like the int-typed ones above.
     */
    @Override
    public void setObject(int parameterIndex, Object x, SQLType targetSqlType, int scaleOrLength) {
    }

    @Override
    public void setObject(int parameterIndex, Object x, SQLType targetSqlType) {
    }

    /**
     * The long-count form of executeUpdate, 0 for the same reason.
     */
    @Override
    public long executeLargeUpdate() {
        return 0;
    }

    /**
     * Fixed text in place of Object's class@hash form, so logs and printed messages show the same
     * name each run.
     */
    @Override
    public String toString() {
        return "NoopPreparedStatement";
    }
}
