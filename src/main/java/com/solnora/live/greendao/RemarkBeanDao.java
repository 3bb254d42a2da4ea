/*
 * Converts RemarkBean objects to and from rows of a two-column text table keyed by the customer
 * id. Writes go through the two bindValues overloads, which fill a prepared statement by 1-based
 * parameter index. Reads go through readKey and the readEntity pair, which take columns from a
 * cursor starting at a given offset. The key is the entity's own string, so nothing is taken from
 * SQLite's row id after an insert.
 */
package com.solnora.live.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps RemarkBean to REMARK_BEAN with the String markCustomerId as key. Property ordinals, column
 * order, bind indexes (ordinal + 1) and cursor offsets must stay aligned.
 */
public class RemarkBeanDao extends AbstractDao<RemarkBean, String> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "REMARK_BEAN";

    /**
     * Properties of entity RemarkBean, for QueryBuilder conditions and column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; ordinal
         * 0 is bind index 1 and cursor column offset + 0.
         */
        public final static Property MarkCustomerId = new Property(0, String.class, "markCustomerId", true, "MARK_CUSTOMER_ID");
        public final static Property Remark = new Property(1, String.class, "remark", false, "REMARK");
    }

    public RemarkBeanDao(DaoConfig config) {
        super(config);
    }

    public RemarkBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REMARK_BEAN\" (" +
                "\"MARK_CUSTOMER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: markCustomerId
                "\"REMARK\" TEXT);"); // 1: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMARK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemarkBean entity) {
        // Unbound parameters stay SQL NULL after clearing, so a null field never keeps an earlier
        // entity's value.
        stmt.clearBindings();

        // A null key leaves parameter 1 NULL, which the NOT NULL primary key column rejects on
        // insert.
        String markCustomerId = entity.getMarkCustomerId();
        if (markCustomerId != null) {
            stmt.bindString(1, markCustomerId);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(2, remark);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload; change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RemarkBean entity) {
        stmt.clearBindings();

        String markCustomerId = entity.getMarkCustomerId();
        if (markCustomerId != null) {
            stmt.bindString(1, markCustomerId);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(2, remark);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor: 0 for a plain query on this
        // table, higher when columns of other tables come first.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public RemarkBean readEntity(Cursor cursor, int offset) {
        // With offset 3, the key comes from column 3 and the remark from column 4; a SQL NULL
        // becomes a null field, not an empty string.
        return new RemarkBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // markCustomerId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // remark
        );
    }

    @Override
    public void readEntity(Cursor cursor, RemarkBean entity, int offset) {
        entity.setMarkCustomerId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRemark(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(RemarkBean entity, long rowId) {
        // rowId is ignored, because the string key set before the insert is already the row's key.
        return entity.getMarkCustomerId();
    }

    @Override
    public String getKey(RemarkBean entity) {
        return entity != null ? entity.getMarkCustomerId() : null;
    }

    @Override
    public boolean hasKey(RemarkBean entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getMarkCustomerId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
