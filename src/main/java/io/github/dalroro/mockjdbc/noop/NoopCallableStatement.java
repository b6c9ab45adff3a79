/*
 * Extends the prepared-statement placeholder with the CallableStatement methods. Named-parameter
 * setters and registerOutParameter overloads discard their arguments. Primitive getters return
 * false or zero and plain object getters return null, while the LOB, array, ref, row-id and XML
 * getters return the matching shared Noop instances. Because nothing is stored, a value that is
 * set or registered is never read back, and wasNull always answers true. The class keeps one
 * shared object reachable through instance(), and its wrapper methods answer only in terms of the
 * Java types this class implements.
 */
package io.github.dalroro.mockjdbc.noop;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLType;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

public class NoopCallableStatement extends NoopPreparedStatement implements CallableStatement {
    /**
     * Created once at class load and never reassigned here, so every caller of instance() shares
     * the identical object and no per-caller state exists.
     */
    private static NoopCallableStatement instance = new NoopCallableStatement();

    public static NoopCallableStatement instance() {
        return instance;
    }

    /**
     * Protected so subclasses can build their own placeholders, while other callers share the
     * object from instance().
     */
    protected NoopCallableStatement() {
        super();
    }

    /**
     * Answers true when NoopCallableStatement is assignable to iface. asSubclass throws
     * ClassCastException otherwise, and that exception is caught to give false. For example,
     * CallableStatement.class or Object.class gives true, while java.sql.Connection.class gives
     * false.
     */
    @Override
    public boolean isWrapperFor(Class<?> iface) {
        try {
            // The check uses the class literal rather than getClass(). For a subclass instance,
            // the answer therefore reflects NoopCallableStatement's own supertypes and not any
            // interfaces the subclass adds.
            NoopCallableStatement.class.asSubclass(iface);
            return true;
        } catch (ClassCastException e) {
            return false;
        }
    }

    /**
     * Returns this object cast to iface when it is an instance of it. A failed cast becomes an
     * SQLException wrapping the ClassCastException, which is how java.sql.Wrapper reports an
     * unsupported interface. A null iface fails with NullPointerException, since cast is invoked
     * on it.
     */
    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        try {
            return iface.cast(this);
        } catch (ClassCastException e) {
            throw new SQLException(e);
        }
    }

    /**
     * The setObject overloads accept any value and target type without checking them; nothing is
     * recorded, so a mismatched type or a null value never raises an error.
     */
    @Override
    public void setObject(String parameterName, Object value, SQLType targetSqlType) {
    }

    @Override
    public void setObject(String parameterName, Object value, int targetSqlType, int scaleOrLength) {
    }

    @Override
    public void setObject(String parameterName, Object value, int targetSqlType) {
    }

    @Override
    public void setObject(String parameterName, Object value, SQLType targetSqlType, int scaleOrLength) {
    }

    @Override
    public void setObject(String parameterName, Object value) {
    }

    @Override
    public void setDate(String parameterName, Date value, Calendar cal) {
    }

    @Override
    public void setDate(String parameterName, Date value) {
    }

    /**
     * Returns true so that callers who read an OUT parameter and then consult wasNull treat the 0,
     * false or null they received as SQL NULL rather than as a real value.
     */
    @Override
    public boolean wasNull() {
        return true;
    }

    /**
     * Stream getters return null instead of an empty reader, so reading from the result throws
     * NullPointerException unless the caller checks first.
     */
    @Override
    public Reader getCharacterStream(int parameterIndex) {
        return null;
    }

    @Override
    public Reader getCharacterStream(String parameterName) {
        return null;
    }

    /**
     * Returns the shared NoopBlob rather than null, so a caller can call length() or free() on the
     * result directly; the index and name forms give the same object for any parameter.
     */
    @Override
    public Blob getBlob(String parameterName) {
        return NoopBlob.instance();
    }

    @Override
    public Blob getBlob(int parameterIndex) {
        return NoopBlob.instance();
    }

    /**
     * As with getBlob, index and name are ignored and the one shared NoopClob comes back on each
     * call.
     */
    @Override
    public Clob getClob(int parameterIndex) {
        return NoopClob.instance();
    }

    @Override
    public Clob getClob(String parameterName) {
        return NoopClob.instance();
    }

    /**
     * The row-id, NClob and SQLXML getters follow the same pattern, each returning its own class's
     * shared instance.
     */
    @Override
    public RowId getRowId(String parameterName) {
        return NoopRowId.instance();
    }

    @Override
    public RowId getRowId(int parameterIndex) {
        return NoopRowId.instance();
    }

    @Override
    public NClob getNClob(int parameterIndex) {
        return NoopNClob.instance();
    }

    @Override
    public NClob getNClob(String parameterName) {
        return NoopNClob.instance();
    }

    @Override
    public SQLXML getSQLXML(String parameterName) {
        return NoopSQLXML.instance();
    }

    @Override
    public SQLXML getSQLXML(int parameterIndex) {
        return NoopSQLXML.instance();
    }

    /**
     * Character getters return null, which agrees with wasNull reporting SQL NULL.
     */
    @Override
    public String getNString(String parameterName) {
        return null;
    }

    @Override
    public String getNString(int parameterIndex) {
        return null;
    }

    @Override
    public Reader getNCharacterStream(String parameterName) {
        return null;
    }

    @Override
    public Reader getNCharacterStream(int parameterIndex) {
        return null;
    }

    @Override
    public void setBinaryStream(String parameterName, InputStream value, int length) {
    }

    @Override
    public void setBinaryStream(String parameterName, InputStream value) {
    }

    @Override
    public void setBinaryStream(String parameterName, InputStream value, long length) {
    }

    @Override
    public void setString(String parameterName, String value) {
    }

    @Override
    public void setAsciiStream(String parameterName, InputStream value, int length) {
    }

    @Override
    public void setAsciiStream(String parameterName, InputStream value) {
    }

    @Override
    public void setAsciiStream(String parameterName, InputStream value, long length) {
    }

    @Override
    public void setCharacterStream(String parameterName, Reader reader, long length) {
    }

    @Override
    public void setCharacterStream(String parameterName, Reader reader) {
    }

    @Override
    public void setCharacterStream(String parameterName, Reader reader, int length) {
    }

    @Override
    public void setTime(String parameterName, Time value, Calendar cal) {
    }

    @Override
    public void setTime(String parameterName, Time value) {
    }

    /**
     * Calendar arguments are ignored, so each Time, Timestamp and Date overload returns null
     * whether or not a calendar is given.
     */
    @Override
    public Time getTime(int parameterIndex, Calendar cal) {
        return null;
    }

    @Override
    public Time getTime(String parameterName) {
        return null;
    }

    @Override
    public Time getTime(int parameterIndex) {
        return null;
    }

    @Override
    public Time getTime(String parameterName, Calendar cal) {
        return null;
    }

    @Override
    public Timestamp getTimestamp(String parameterName) {
        return null;
    }

    @Override
    public Timestamp getTimestamp(int parameterIndex) {
        return null;
    }

    @Override
    public Timestamp getTimestamp(int parameterIndex, Calendar cal) {
        return null;
    }

    @Override
    public Timestamp getTimestamp(String parameterName, Calendar cal) {
        return null;
    }

    @Override
    public Date getDate(String parameterName) {
        return null;
    }

    @Override
    public Date getDate(String parameterName, Calendar cal) {
        return null;
    }

    @Override
    public Date getDate(int parameterIndex) {
        return null;
    }

    @Override
    public Date getDate(int parameterIndex, Calendar cal) {
        return null;
    }

    @Override
    public BigDecimal getBigDecimal(String parameterName) {
        return null;
    }

    @Override
    public BigDecimal getBigDecimal(int parameterIndex) {
        return null;
    }

    /**
     * Marked deprecated to match the deprecated overload in CallableStatement; the scale is
     * ignored like every other argument.
     */
    @Override
    @Deprecated
    public BigDecimal getBigDecimal(int parameterIndex, int scale) {
        return null;
    }

    /**
     * All twelve registerOutParameter overloads do nothing, so no registration is needed before a
     * getter is called, and registering has no effect on what the getters return.
     */
    @Override
    public void registerOutParameter(String parameterName, SQLType sqlType, String typeName) {
    }

    @Override
    public void registerOutParameter(String parameterName, SQLType sqlType) {
    }

    @Override
    public void registerOutParameter(int parameterIndex, SQLType sqlType, String typeName) {
    }

    @Override
    public void registerOutParameter(int parameterIndex, SQLType sqlType, int scaleOrLength) {
    }

    @Override
    public void registerOutParameter(int parameterIndex, SQLType sqlType) {
    }

    @Override
    public void registerOutParameter(String parameterName, SQLType sqlType, int scaleOrLength) {
    }

    @Override
    public void registerOutParameter(String parameterName, int sqlType, String typeName) {
    }

    @Override
    public void registerOutParameter(int parameterIndex, int sqlType, String typeName) {
    }

    @Override
    public void registerOutParameter(String parameterName, int sqlType) {
    }

    @Override
    public void registerOutParameter(int parameterIndex, int sqlType, int scale) {
    }

    @Override
    public void registerOutParameter(int parameterIndex, int sqlType) {
    }

    @Override
    public void registerOutParameter(String parameterName, int sqlType, int scale) {
    }

    /**
     * Named setters such as this one accept null values, empty names and unknown names alike
     * without error, because there is no parameter map to validate against.
     */
    @Override
    public void setBigDecimal(String parameterName, BigDecimal value) {
    }

    @Override
    public void setRowId(String parameterName, RowId value) {
    }

    @Override
    public void setNString(String parameterName, String value) {
    }

    @Override
    public void setNCharacterStream(String parameterName, Reader reader, long length) {
    }

    @Override
    public void setNCharacterStream(String parameterName, Reader reader) {
    }

    @Override
    public void setNClob(String parameterName, NClob value) {
    }

    @Override
    public void setNClob(String parameterName, Reader reader, long length) {
    }

    @Override
    public void setNClob(String parameterName, Reader reader) {
    }

    @Override
    public void setClob(String parameterName, Clob value) {
    }

    @Override
    public void setClob(String parameterName, Reader reader, long length) {
    }

    @Override
    public void setClob(String parameterName, Reader reader) {
    }

    @Override
    public void setBlob(String parameterName, InputStream inputStream, long length) {
    }

    @Override
    public void setBlob(String parameterName, Blob value) {
    }

    @Override
    public void setBlob(String parameterName, InputStream inputStream) {
    }

    @Override
    public void setSQLXML(String parameterName, SQLXML value) {
    }

    @Override
    public void setURL(String parameterName, URL value) {
    }

    /**
     * Returns null for any index, including 0 or negative ones, since no bounds are checked.
     */
    @Override
    public String getString(int parameterIndex) {
        return null;
    }

    @Override
    public String getString(String parameterName) {
        return null;
    }

    @Override
    public void setNull(String parameterName, int sqlType, String typeName) {
    }

    @Override
    public void setNull(String parameterName, int sqlType) {
    }

    @Override
    public void setBytes(String parameterName, byte[] value) {
    }

    /**
     * The Class-typed getObject overloads return null without attempting a cast, so no
     * ClassCastException arises for any requested type; the map overloads likewise ignore the type
     * map.
     */
    @Override
    public Object getObject(int parameterIndex) {
        return null;
    }

    @Override
    public <T> T getObject(String parameterName, Class<T> type) {
        return null;
    }

    @Override
    public <T> T getObject(int parameterIndex, Class<T> type) {
        return null;
    }

    @Override
    public Object getObject(String parameterName, Map<String, Class<?>> map) {
        return null;
    }

    @Override
    public Object getObject(String parameterName) {
        return null;
    }

    @Override
    public Object getObject(int parameterIndex, Map<String, Class<?>> map) {
        return null;
    }

    /**
     * Returns false, the value JDBC defines for a NULL boolean, which matches wasNull returning
     * true.
     */
    @Override
    public boolean getBoolean(int parameterIndex) {
        return false;
    }

    @Override
    public boolean getBoolean(String parameterName) {
        return false;
    }

    /**
     * Numeric getters return 0 for every type; in the float and double getters the int literal
     * widens to 0.0.
     */
    @Override
    public byte getByte(int parameterIndex) {
        return 0;
    }

    @Override
    public byte getByte(String parameterName) {
        return 0;
    }

    @Override
    public short getShort(int parameterIndex) {
        return 0;
    }

    @Override
    public short getShort(String parameterName) {
        return 0;
    }

    @Override
    public int getInt(int parameterIndex) {
        return 0;
    }

    @Override
    public int getInt(String parameterName) {
        return 0;
    }

    @Override
    public long getLong(int parameterIndex) {
        return 0;
    }

    @Override
    public long getLong(String parameterName) {
        return 0;
    }

    @Override
    public float getFloat(int parameterIndex) {
        return 0;
    }

    @Override
    public float getFloat(String parameterName) {
        return 0;
    }

    @Override
    public double getDouble(String parameterName) {
        return 0;
    }

    @Override
    public double getDouble(int parameterIndex) {
        return 0;
    }

    /**
     * Returns null rather than an empty array, so reading .length from the result throws
     * NullPointerException.
     */
    @Override
    public byte[] getBytes(String parameterName) {
        return null;
    }

    @Override
    public byte[] getBytes(int parameterIndex) {
        return null;
    }

    /**
     * Returns the shared NoopArray, whose own getResultSet overloads also return placeholders, so
     * chained calls keep working.
     */
    @Override
    public Array getArray(String parameterName) {
        return NoopArray.instance();
    }

    @Override
    public Array getArray(int parameterIndex) {
        return NoopArray.instance();
    }

    @Override
    public URL getURL(int parameterIndex) {
        return null;
    }

    @Override
    public URL getURL(String parameterName) {
        return null;
    }

    /**
     * Primitive named setters store nothing: setInt("x", 5) followed by getInt("x") still returns
     * 0.
     */
    @Override
    public void setBoolean(String parameterName, boolean value) {
    }

    @Override
    public void setByte(String parameterName, byte value) {
    }

    @Override
    public void setShort(String parameterName, short value) {
    }

    @Override
    public void setInt(String parameterName, int value) {
    }

    @Override
    public void setLong(String parameterName, long value) {
    }

    @Override
    public void setFloat(String parameterName, float value) {
    }

    @Override
    public void setDouble(String parameterName, double value) {
    }

    /**
     * Returns the shared NoopRef for any index or name.
     */
    @Override
    public Ref getRef(String parameterName) {
        return NoopRef.instance();
    }

    @Override
    public Ref getRef(int parameterIndex) {
        return NoopRef.instance();
    }

    @Override
    public void setTimestamp(String parameterName, Timestamp value) {
    }

    @Override
    public void setTimestamp(String parameterName, Timestamp value, Calendar cal) {
    }

    /**
     * Returns a fixed label, so every instance, including a subclass that does not override this
     * method, prints the same text.
     */
    @Override
    public String toString() {
        return "NoopCallableStatement";
    }
}
