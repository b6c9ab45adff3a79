/*
 * Gives a ResultSet with no rows that accepts every call and never changes. Cursor moves return
 * false and getRow 0, so a loop on next() never enters its body. Scalar getters return 0 or false
 * and object getters return null, except the LOB, Ref, Array, RowId and SQLXML getters, which hand
 * out the shared Noop objects of those types. Update, insert and delete methods drop their
 * arguments, so later reads still see nothing, and close leaves isClosed false. One instance is
 * made when the class loads and returned by instance().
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
import java.util.Calendar;
import java.util.Map;

/**
 * ResultSet with no rows: every cursor move returns false, getters return 0, false, null or the
 * shared Noop objects, and updates do nothing.
 */
public class NoopResultSet implements ResultSet {
    /**
     * One shared instance, created when the class loads; no method keeps state.
     */
    private static NoopResultSet instance = new NoopResultSet();

    /**
     * Returns the object built at class load; NoopPreparedStatement.executeQuery hands out this
     * same one.
     */
    public static NoopResultSet instance() {
        return instance;
    }

    /**
     * Code outside this package, other than subclasses, cannot call it and goes through
     * instance().
     */
    protected NoopResultSet() {
        super();
    }

    /**
     * Checks assignability of NoopResultSet itself: ResultSet.class, AutoCloseable.class or
     * Object.class give true, while Statement.class makes asSubclass throw, which is read as
     * false.
     */
    @Override
    public boolean isWrapperFor(Class<?> iface) {
        try {
            NoopResultSet.class.asSubclass(iface);
            return true;
        } catch (ClassCastException e) {
            return false;
        }
    }

    /**
     * Returns this object when it is an instance of iface; otherwise the ClassCastException
     * becomes the cause of an SQLException, the exception JDBC callers expect from unwrap. For an
     * object of exactly this class, isWrapperFor(x) being true means unwrap(x) succeeds.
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
     * No rows: the first call already reports past the end, so while (rs.next()) runs zero times.
     */
    @Override
    public boolean next() {
        return false;
    }

    /**
     * No state to release; isClosed() still returns false afterwards and every other call keeps
     * working.
     */
    @Override
    public void close() {
    }

    @Override
    public boolean wasNull() {
        // Always true, as in NoopCallableStatement: the 0 or false a getter returned reads as NULL.
        return true;
    }

    /**
     * The column index or label is never checked; any value, even 0 or one beyond the last column,
     * returns null rather than raising SQLException.
     */
    @Override
    public String getString(int columnIndex) {
        return null;
    }

    /**
     * From here the primitive getters give false or 0 for any column; getInt(5) returns 0, the
     * same as a real NULL would give.
     */
    @Override
    public boolean getBoolean(int columnIndex) {
        return false;
    }

    @Override
    public byte getByte(int columnIndex) {
        return 0;
    }

    @Override
    public short getShort(int columnIndex) {
        return 0;
    }

    @Override
    public int getInt(int columnIndex) {
        return 0;
    }

    @Override
    public long getLong(int columnIndex) {
        return 0;
    }

    @Override
    public float getFloat(int columnIndex) {
        return 0;
    }

    @Override
    public double getDouble(int columnIndex) {
        return 0;
    }

    /**
     * The scale argument is ignored; null comes back for every scale.
     */
    @Override
    public BigDecimal getBigDecimal(int columnIndex, int scale) {
        return null;
    }

    @Override
    public byte[] getBytes(int columnIndex) {
        return null;
    }

    @Override
    public Date getDate(int columnIndex) {
        return null;
    }

    @Override
    public Time getTime(int columnIndex) {
        return null;
    }

    @Override
    public Timestamp getTimestamp(int columnIndex) {
        return null;
    }

    /**
     * Stream getters return null, not an empty stream, so a caller must check before reading.
     */
    @Override
    public InputStream getAsciiStream(int columnIndex) {
        return null;
    }

    @Override
    public InputStream getUnicodeStream(int columnIndex) {
        return null;
    }

    @Override
    public InputStream getBinaryStream(int columnIndex) {
        return null;
    }

    /**
     * The label overloads mirror the index ones: the label is not looked up, so an unknown name
     * also yields null or 0.
     */
    @Override
    public String getString(String columnLabel) {
        return null;
    }

    @Override
    public boolean getBoolean(String columnLabel) {
        return false;
    }

    @Override
    public byte getByte(String columnLabel) {
        return 0;
    }

    @Override
    public short getShort(String columnLabel) {
        return 0;
    }

    @Override
    public int getInt(String columnLabel) {
        return 0;
    }

    @Override
    public long getLong(String columnLabel) {
        return 0;
    }

    @Override
    public float getFloat(String columnLabel) {
        return 0;
    }

    @Override
    public double getDouble(String columnLabel) {
        return 0;
    }

    @Override
    public BigDecimal getBigDecimal(String columnLabel, int scale) {
        return null;
    }

    @Override
    public byte[] getBytes(String columnLabel) {
        return null;
    }

    @Override
    public Date getDate(String columnLabel) {
        return null;
    }

    @Override
    public Time getTime(String columnLabel) {
        return null;
    }

    @Override
    public Timestamp getTimestamp(String columnLabel) {
        return null;
    }

    @Override
    public InputStream getAsciiStream(String columnLabel) {
        return null;
    }

    @Override
    public InputStream getUnicodeStream(String columnLabel) {
        return null;
    }

    @Override
    public InputStream getBinaryStream(String columnLabel) {
        return null;
    }

    /**
     * null means no warnings are pending, so a walk of the warning chain ends at once.
     */
    @Override
    public SQLWarning getWarnings() {
        return null;
    }

    @Override
    public void clearWarnings() {
    }

    /**
     * No named cursor; callers get null.
     */
    @Override
    public String getCursorName() {
        return null;
    }

    /**
     * Returns null rather than a metadata object; callers reading column names or counts from it
     * must test for that.
     */
    @Override
    public ResultSetMetaData getMetaData() {
        return null;
    }

    @Override
    public Object getObject(int columnIndex) {
        return null;
    }

    @Override
    public Object getObject(String columnLabel) {
        return null;
    }

    /**
     * Columns are numbered from 1 in JDBC, so 0 names no column; no label is ever found.
     */
    @Override
    public int findColumn(String columnLabel) {
        return 0;
    }

    @Override
    public Reader getCharacterStream(int columnIndex) {
        return null;
    }

    @Override
    public Reader getCharacterStream(String columnLabel) {
        return null;
    }

    @Override
    public BigDecimal getBigDecimal(int columnIndex) {
        return null;
    }

    @Override
    public BigDecimal getBigDecimal(String columnLabel) {
        return null;
    }

    /**
     * false here and in isAfterLast matches JDBC for a result set with no rows, where neither
     * position applies.
     */
    @Override
    public boolean isBeforeFirst() {
        return false;
    }

    @Override
    public boolean isAfterLast() {
        return false;
    }

    @Override
    public boolean isFirst() {
        return false;
    }

    @Override
    public boolean isLast() {
        return false;
    }

    /**
     * Cursor positioning does nothing, and first(), last() and absolute() below report false
     * because there is no row to land on.
     */
    @Override
    public void beforeFirst() {
    }

    @Override
    public void afterLast() {
    }

    @Override
    public boolean first() {
        return false;
    }

    @Override
    public boolean last() {
        return false;
    }

    /**
     * 0 is the JDBC row number for no current row.
     */
    @Override
    public int getRow() {
        return 0;
    }

    @Override
    public boolean absolute(int row) {
        return false;
    }

    @Override
    public boolean relative(int rows) {
        return false;
    }

    @Override
    public boolean previous() {
        return false;
    }

    @Override
    public void setFetchDirection(int direction) {
    }

    /**
     * 0 matches none of the FETCH_ constants, and setFetchDirection above stores nothing, so
     * setFetchDirection(FETCH_REVERSE) followed by this call still returns 0.
     */
    @Override
    public int getFetchDirection() {
        return 0;
    }

    @Override
    public void setFetchSize(int rows) {
    }

    /**
     * setFetchSize(100) is dropped, so this still returns 0.
     */
    @Override
    public int getFetchSize() {
        return 0;
    }

    /**
     * Like getConcurrency and getHoldability, returns 0, which equals none of the ResultSet TYPE_,
     * CONCUR_ or holdability constants.
     */
    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getConcurrency() {
        return 0;
    }

    /**
     * No row was ever changed, so none counts as updated, inserted or deleted.
     */
    @Override
    public boolean rowUpdated() {
        return false;
    }

    @Override
    public boolean rowInserted() {
        return false;
    }

    @Override
    public boolean rowDeleted() {
        return false;
    }

    /**
     * Update methods drop the value: after updateInt(1, 7) and updateRow(), getInt(1) still
     * returns 0.
     */
    @Override
    public void updateNull(int columnIndex) {
    }

    @Override
    public void updateBoolean(int columnIndex, boolean x) {
    }

    @Override
    public void updateByte(int columnIndex, byte x) {
    }

    @Override
    public void updateShort(int columnIndex, short x) {
    }

    @Override
    public void updateInt(int columnIndex, int x) {
    }

    @Override
    public void updateLong(int columnIndex, long x) {
    }

    @Override
    public void updateFloat(int columnIndex, float x) {
    }

    @Override
    public void updateDouble(int columnIndex, double x) {
    }

    @Override
    public void updateBigDecimal(int columnIndex, BigDecimal x) {
    }

    @Override
    public void updateString(int columnIndex, String x) {
    }

    @Override
    public void updateBytes(int columnIndex, byte[] x) {
    }

    @Override
    public void updateDate(int columnIndex, Date x) {
    }

    @Override
    public void updateTime(int columnIndex, Time x) {
    }

    @Override
    public void updateTimestamp(int columnIndex, Timestamp x) {
    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream x, int length) {
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x, int length) {
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x, int length) {
    }

    @Override
    public void updateObject(int columnIndex, Object x, int scaleOrLength) {
    }

    @Override
    public void updateObject(int columnIndex, Object x) {
    }

    @Override
    public void updateNull(String columnLabel) {
    }

    @Override
    public void updateBoolean(String columnLabel, boolean x) {
    }

    @Override
    public void updateByte(String columnLabel, byte x) {
    }

    @Override
    public void updateShort(String columnLabel, short x) {
    }

    @Override
    public void updateInt(String columnLabel, int x) {
    }

    @Override
    public void updateLong(String columnLabel, long x) {
    }

    @Override
    public void updateFloat(String columnLabel, float x) {
    }

    @Override
    public void updateDouble(String columnLabel, double x) {
    }

    @Override
    public void updateBigDecimal(String columnLabel, BigDecimal x) {
    }

    @Override
    public void updateString(String columnLabel, String x) {
    }

    @Override
    public void updateBytes(String columnLabel, byte[] x) {
    }

    @Override
    public void updateDate(String columnLabel, Date x) {
    }

    @Override
    public void updateTime(String columnLabel, Time x) {
    }

    @Override
    public void updateTimestamp(String columnLabel, Timestamp x) {
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x, int length) {
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x, int length) {
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader, int length) {
    }

    @Override
    public void updateObject(String columnLabel, Object x, int scaleOrLength) {
    }

    @Override
    public void updateObject(String columnLabel, Object x) {
    }

    /**
     * Row operations are no-ops, so moving to the insert row and inserting leaves the set empty
     * and next() stays false.
     */
    @Override
    public void insertRow() {
    }

    @Override
    public void updateRow() {
    }

    @Override
    public void deleteRow() {
    }

    @Override
    public void refreshRow() {
    }

    @Override
    public void cancelRowUpdates() {
    }

    @Override
    public void moveToInsertRow() {
    }

    @Override
    public void moveToCurrentRow() {
    }

    /**
     * Always the shared NoopStatement, not the statement that produced this result set; a result
     * from NoopPreparedStatement.executeQuery also answers with it.
     */
    @Override
    public Statement getStatement() {
        return NoopStatement.instance();
    }

    /**
     * The type map is ignored, as in the other map and Calendar overloads.
     */
    @Override
    public Object getObject(int columnIndex, Map<String, Class<?>> map) {
        return null;
    }

    /**
     * Unlike the value getters, reference and LOB getters return a non-null shared object, so
     * callers can call methods on the result; NoopRef's own getters then return null.
     */
    @Override
    public Ref getRef(int columnIndex) {
        return NoopRef.instance();
    }

    /**
     * The same NoopBlob for every caller and every column.
     */
    @Override
    public Blob getBlob(int columnIndex) {
        return NoopBlob.instance();
    }

    @Override
    public Clob getClob(int columnIndex) {
        return NoopClob.instance();
    }

    /**
     * The shared NoopArray; every column gives the same instance.
     */
    @Override
    public Array getArray(int columnIndex) {
        return NoopArray.instance();
    }

    @Override
    public Object getObject(String columnLabel, Map<String, Class<?>> map) {
        return null;
    }

    @Override
    public Ref getRef(String columnLabel) {
        return NoopRef.instance();
    }

    @Override
    public Blob getBlob(String columnLabel) {
        return NoopBlob.instance();
    }

    @Override
    public Clob getClob(String columnLabel) {
        return NoopClob.instance();
    }

    @Override
    public Array getArray(String columnLabel) {
        return NoopArray.instance();
    }

    /**
     * The Calendar is not used; null comes back for any zone.
     */
    @Override
    public Date getDate(int columnIndex, Calendar cal) {
        return null;
    }

    @Override
    public Date getDate(String columnLabel, Calendar cal) {
        return null;
    }

    @Override
    public Time getTime(int columnIndex, Calendar cal) {
        return null;
    }

    @Override
    public Time getTime(String columnLabel, Calendar cal) {
        return null;
    }

    @Override
    public Timestamp getTimestamp(int columnIndex, Calendar cal) {
        return null;
    }

    @Override
    public Timestamp getTimestamp(String columnLabel, Calendar cal) {
        return null;
    }

    /**
     * No URL is built; null for every column.
     */
    @Override
    public URL getURL(int columnIndex) {
        return null;
    }

    @Override
    public URL getURL(String columnLabel) {
        return null;
    }

    @Override
    public void updateRef(int columnIndex, Ref x) {
    }

    @Override
    public void updateRef(String columnLabel, Ref x) {
    }

    @Override
    public void updateBlob(int columnIndex, Blob x) {
    }

    @Override
    public void updateBlob(String columnLabel, Blob x) {
    }

    @Override
    public void updateClob(int columnIndex, Clob x) {
    }

    @Override
    public void updateClob(String columnLabel, Clob x) {
    }

    @Override
    public void updateArray(int columnIndex, Array x) {
    }

    @Override
    public void updateArray(String columnLabel, Array x) {
    }

    /**
     * The shared NoopRowId, whose getBytes() returns null.
     */
    @Override
    public RowId getRowId(int columnIndex) {
        return NoopRowId.instance();
    }

    @Override
    public RowId getRowId(String columnLabel) {
        return NoopRowId.instance();
    }

    @Override
    public void updateRowId(int columnIndex, RowId x) {
    }

    @Override
    public void updateRowId(String columnLabel, RowId x) {
    }

    @Override
    public int getHoldability() {
        return 0;
    }

    /**
     * false even after close(), since close keeps no state.
     */
    @Override
    public boolean isClosed() {
        return false;
    }

    @Override
    public void updateNString(int columnIndex, String nString) {
    }

    @Override
    public void updateNString(String columnLabel, String nString) {
    }

    @Override
    public void updateNClob(int columnIndex, NClob nClob) {
    }

    @Override
    public void updateNClob(String columnLabel, NClob nClob) {
    }

    /**
     * NoopNClob, an NClob of length 0 whose methods all come from NoopClob.
     */
    @Override
    public NClob getNClob(int columnIndex) {
        return NoopNClob.instance();
    }

    @Override
    public NClob getNClob(String columnLabel) {
        return NoopNClob.instance();
    }

    /**
     * The shared NoopSQLXML for any column.
     */
    @Override
    public SQLXML getSQLXML(int columnIndex) {
        return NoopSQLXML.instance();
    }

    @Override
    public SQLXML getSQLXML(String columnLabel) {
        return NoopSQLXML.instance();
    }

    @Override
    public void updateSQLXML(int columnIndex, SQLXML xmlObject) {
    }

    @Override
    public void updateSQLXML(String columnLabel, SQLXML xmlObject) {
    }

    /**
     * National-character getters return null like getString.
     */
    @Override
    public String getNString(int columnIndex) {
        return null;
    }

    @Override
    public String getNString(String columnLabel) {
        return null;
    }

    @Override
    public Reader getNCharacterStream(int columnIndex) {
        return null;
    }

    @Override
    public Reader getNCharacterStream(String columnLabel) {
        return null;
    }

    /**
     * Stream-based updates never read the stream, so its position is left as the caller gave it.
     */
    @Override
    public void updateNCharacterStream(int columnIndex, Reader x, long length) {
    }

    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader, long length) {
    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream x, long length) {
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x, long length) {
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x, long length) {
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x, long length) {
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x, long length) {
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader, long length) {
    }

    @Override
    public void updateBlob(int columnIndex, InputStream inputStream, long length) {
    }

    @Override
    public void updateBlob(String columnLabel, InputStream inputStream, long length) {
    }

    @Override
    public void updateClob(int columnIndex, Reader reader, long length) {
    }

    @Override
    public void updateClob(String columnLabel, Reader reader, long length) {
    }

    @Override
    public void updateNClob(int columnIndex, Reader reader, long length) {
    }

    @Override
    public void updateNClob(String columnLabel, Reader reader, long length) {
    }

    @Override
    public void updateNCharacterStream(int columnIndex, Reader x) {
    }

    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader) {
    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream x) {
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x) {
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x) {
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x) {
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x) {
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader) {
    }

    @Override
    public void updateBlob(int columnIndex, InputStream inputStream) {
    }

    @Override
    public void updateBlob(String columnLabel, InputStream inputStream) {
    }

    @Override
    public void updateClob(int columnIndex, Reader reader) {
    }

    @Override
    public void updateClob(String columnLabel, Reader reader) {
    }

    @Override
    public void updateNClob(int columnIndex, Reader reader) {
    }

    @Override
    public void updateNClob(String columnLabel, Reader reader) {
    }

    /**
     * Returns null for any requested type, even Integer.class, so unboxing the result into an int
     * throws NullPointerException.
     */
    @Override
    public <T> T getObject(int columnIndex, Class<T> type) {
        return null;
    }

    @Override
    public <T> T getObject(String columnLabel, Class<T> type) {
        return null;
    }

    /**
     * The SQLType overloads drop their arguments like the int-typed updateObject forms.
     */
    @Override
    public void updateObject(int columnIndex, Object x, SQLType targetSqlType, int scaleOrLength) {
    }

    @Override
    public void updateObject(String columnLabel, Object x, SQLType targetSqlType, int scaleOrLength) {
    }

    @Override
    public void updateObject(int columnIndex, Object x, SQLType targetSqlType) {
    }

    @Override
    public void updateObject(String columnLabel, Object x, SQLType targetSqlType) {
    }

    /**
     * Fixed text, so printing or logging the object shows NoopResultSet.
     */
    @Override
    public String toString() {
        return "NoopResultSet";
    }
}
