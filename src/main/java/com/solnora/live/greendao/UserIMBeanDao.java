/*
 * Converts UserIMBean objects to and from rows of a five-column text table keyed by the customer
 * id. Writes fill a prepared statement through one of two bindValues overloads, by 1-based
 * parameter index. Reads take columns from a cursor at a given offset, either into a new object or
 * into an existing one through its setters. Every column is TEXT and only the key is NOT NULL, so
 * each of the other four fields may be stored and read back as null.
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
 * Maps UserIMBean to USER_IMBEAN with the String customerId as key. Property ordinals, column
 * order, bind indexes (ordinal + 1) and cursor offsets must stay aligned.
 */
public class UserIMBeanDao extends AbstractDao<UserIMBean, String> {

    /**
     * Same name as the quoted literal in createTable and dropTable; change all three together.
     */
    public static final String TABLENAME = "USER_IMBEAN";

    /**
     * Properties of entity UserIMBean, for QueryBuilder conditions and column names.
     */
    public static class Properties {
        /**
         * Each ordinal fixes the field's place everywhere: ordinal n binds to parameter n + 1 and
         * reads from column offset + n, so Age (4) uses parameter 5 and offset + 4.
         */
        public final static Property CustomerId = new Property(0, String.class, "customerId", true, "CUSTOMER_ID");
        public final static Property Photo = new Property(1, String.class, "photo", false, "PHOTO");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property Sex = new Property(3, String.class, "sex", false, "SEX");
        public final static Property Age = new Property(4, String.class, "age", false, "AGE");
    }

    public UserIMBeanDao(DaoConfig config) {
        super(config);
    }

    public UserIMBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here is the order that readEntity and the bind indexes assume.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_IMBEAN\" (" +
                "\"CUSTOMER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: customerId
                "\"PHOTO\" TEXT," + // 1: photo
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"SEX\" TEXT," + // 3: sex
                "\"AGE\" TEXT);"); // 4: age
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_IMBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserIMBean entity) {
        stmt.clearBindings();

        // A null customerId is left unbound and so NULL, which the NOT NULL key column refuses on
        // insert.
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(1, customerId);
        }

        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(2, photo);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }

        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(5, age);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload; change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserIMBean entity) {
        stmt.clearBindings();

        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(1, customerId);
        }

        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(2, photo);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }

        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(5, age);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0; a SQL NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserIMBean readEntity(Cursor cursor, int offset) {
        // Values go to the constructor by position, so its parameter order must match the columns:
        // with offset 0, column 2 becomes nickName and column 4 becomes age.
        return new UserIMBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // customerId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // photo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // age
        );
    }

    @Override
    public void readEntity(Cursor cursor, UserIMBean entity, int offset) {
        // Overwrites all five fields, the key included, of an object the caller already holds;
        // NULL columns set the fields to null.
        entity.setCustomerId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPhoto(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAge(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(UserIMBean entity, long rowId) {
        // The key is the customerId string the caller set, so rowId is not used.
        return entity.getCustomerId();
    }

    @Override
    public String getKey(UserIMBean entity) {
        // Null-safe: a null entity gives a null key.
        return entity != null ? entity.getCustomerId() : null;
    }

    @Override
    public boolean hasKey(UserIMBean entity) {
        // Needs a non-null entity; true only when customerId is set.
        return entity.getCustomerId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
