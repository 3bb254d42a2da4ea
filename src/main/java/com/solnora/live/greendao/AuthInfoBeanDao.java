/*
 * Maps AuthInfoBean to the AUTH_INFO_BEAN table for greenDAO, with CUSTOMER_ID at ordinal 0 as the
 * text primary key and CERT_STATUS at ordinal 1 as a NOT NULL integer. The Properties ordinals,
 * the column order in createTable, the bind positions (ordinal plus one) and the cursor offsets
 * must all agree. The key comes from the entity's customerId rather than from the SQLite rowid, so
 * each customer has at most one row and insertOrReplace overwrites it.
 */
package com.solnora.live.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class AuthInfoBeanDao extends AbstractDao<AuthInfoBean, String> {

    public static final String TABLENAME = "AUTH_INFO_BEAN";

    /**
     * Properties of entity AuthInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property CustomerId = new Property(0, String.class, "customerId", true, "CUSTOMER_ID");
        public final static Property CertStatus = new Property(1, boolean.class, "certStatus", false, "CERT_STATUS");
    }


    public AuthInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AuthInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating an existing table raises an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUTH_INFO_BEAN\" (" +
                "\"CUSTOMER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: customerId
                "\"CERT_STATUS\" INTEGER NOT NULL );"); // 1: certStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTH_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AuthInfoBean entity) {
        // Clearing first leaves parameter 1 NULL when customerId is null, instead of keeping the
        // previous entity's value; the NOT NULL key then rejects the row.
        stmt.clearBindings();
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(1, customerId);
        }
        // certStatus is always bound as 1 or 0, since CERT_STATUS is NOT NULL.
        stmt.bindLong(2, entity.getCertStatus() ? 1L: 0L);
    }

    /**
     * Mirrors the DatabaseStatement overload above; both must bind the same positions.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AuthInfoBean entity) {
        stmt.clearBindings();
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(1, customerId);
        }
        stmt.bindLong(2, entity.getCertStatus() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // CUSTOMER_ID is ordinal 0, so the key is read at the offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AuthInfoBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal; any nonzero CERT_STATUS becomes true.
        AuthInfoBean entity = new AuthInfoBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // customerId
            cursor.getShort(offset + 1) != 0 // certStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AuthInfoBean entity, int offset) {
        entity.setCustomerId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCertStatus(cursor.getShort(offset + 1) != 0);
     }
    
    @Override
    public final String updateKeyAfterInsert(AuthInfoBean entity, long rowId) {
        // rowId is not used, because the key is the text customerId already held by the entity.
        return entity.getCustomerId();
    }
    
    @Override
    public String getKey(AuthInfoBean entity) {
        if(entity != null) {
            return entity.getCustomerId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuthInfoBean entity) {
        // Dereferences entity without a null check, unlike getKey; true whenever customerId is
        // non-null.
        return entity.getCustomerId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
