/*
 * Converts UserTypeBean objects to and from rows of a three-column table keyed by the customer id:
 * two text columns and one NOT NULL integer. Writes fill a prepared statement through one of two
 * bindValues overloads by 1-based parameter index, and reads take columns from a cursor at a given
 * offset. The text fields may be null, but thirdCustomerType, a primitive int, is always written
 * and always read without a null check.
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
 * Maps UserTypeBean to USER_TYPE_BEAN with the String customerId as key. Property ordinals, column
 * order, bind indexes (ordinal + 1) and cursor offsets must stay aligned.
 */
public class UserTypeBeanDao extends AbstractDao<UserTypeBean, String> {

    /**
     * Kept equal to the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_TYPE_BEAN";

    /**
     * Properties of entity UserTypeBean, for QueryBuilder conditions and column names.
     */
    public static class Properties {
        public final static Property CustomerId = new Property(0, String.class, "customerId", true, "CUSTOMER_ID");
        public final static Property ThirdCustomerTypeText = new Property(1, String.class, "thirdCustomerTypeText", false, "THIRD_CUSTOMER_TYPE_TEXT");
        /**
         * Ordinal 2 binds to parameter 3 and reads from column offset + 2; its Java type is the
         * primitive int.
         */
        public final static Property ThirdCustomerType = new Property(2, int.class, "thirdCustomerType", false, "THIRD_CUSTOMER_TYPE");
    }

    public UserTypeBeanDao(DaoConfig config) {
        super(config);
    }

    public UserTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The NOT NULL on THIRD_CUSTOMER_TYPE matches the primitive field, which has no null to
        // store.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_TYPE_BEAN\" (" +
                "\"CUSTOMER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: customerId
                "\"THIRD_CUSTOMER_TYPE_TEXT\" TEXT," + // 1: thirdCustomerTypeText
                "\"THIRD_CUSTOMER_TYPE\" INTEGER NOT NULL );"); // 2: thirdCustomerType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserTypeBean entity) {
        stmt.clearBindings();

        // A null customerId stays unbound and NULL, so an insert fails on the NOT NULL key.
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(1, customerId);
        }

        String thirdCustomerTypeText = entity.getThirdCustomerTypeText();
        if (thirdCustomerTypeText != null) {
            stmt.bindString(2, thirdCustomerTypeText);
        }
        // Always bound, as the column is NOT NULL.
        stmt.bindLong(3, entity.getThirdCustomerType());
    }

    /**
     * Same mapping as the DatabaseStatement overload; change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserTypeBean entity) {
        stmt.clearBindings();

        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(1, customerId);
        }

        String thirdCustomerTypeText = entity.getThirdCustomerTypeText();
        if (thirdCustomerTypeText != null) {
            stmt.bindString(2, thirdCustomerTypeText);
        }
        // bindLong takes a long, so the int widens without loss.
        stmt.bindLong(3, entity.getThirdCustomerType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserTypeBean readEntity(Cursor cursor, int offset) {
        // getInt has no null check because the column is NOT NULL, so every row has a value; with
        // offset 0, column 2 fills thirdCustomerType.
        return new UserTypeBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // customerId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // thirdCustomerTypeText
            cursor.getInt(offset + 2) // thirdCustomerType
        );
    }

    @Override
    public void readEntity(Cursor cursor, UserTypeBean entity, int offset) {
        entity.setCustomerId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setThirdCustomerTypeText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Also resets the key field, so the object takes on the row's identity.
        entity.setThirdCustomerType(cursor.getInt(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(UserTypeBean entity, long rowId) {
        // Returns the preset string key; rowId plays no part.
        return entity.getCustomerId();
    }

    @Override
    public String getKey(UserTypeBean entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.getCustomerId() : null;
    }

    @Override
    public boolean hasKey(UserTypeBean entity) {
        // Calls the getter on entity directly, so the entity must not be null.
        return entity.getCustomerId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
