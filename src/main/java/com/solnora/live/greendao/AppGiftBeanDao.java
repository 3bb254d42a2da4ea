/*
 * Maps AppGiftBean to the APP_GIFT_BEAN SQLite table for greenDAO, with the text gift id as
 * primary key. Properties fixes each field's ordinal and column name; createTable lays out the
 * columns in that order, bindValues writes each field into statement parameter ordinal plus one,
 * and readEntity reads it back from the cursor at offset plus ordinal. All of these must keep the
 * same order, since moving one column without the others puts values into the wrong fields. The
 * key methods tell AbstractDao that the key is giftId, supplied by the entity rather than by the
 * SQLite rowid.
 */
package com.solnora.live.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class AppGiftBeanDao extends AbstractDao<AppGiftBean, String> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "APP_GIFT_BEAN";

    /**
     * Properties of entity AppGiftBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used for cursor offsets and bind positions; the
         * last is the SQL column name, which must match createTable.
         */
        public final static Property GiftName = new Property(0, String.class, "giftName", false, "GIFT_NAME");
        public final static Property EnglishName = new Property(1, String.class, "englishName", false, "ENGLISH_NAME");
        public final static Property EnglishImage = new Property(2, String.class, "englishImage", false, "ENGLISH_IMAGE");
        /**
         * Only this property has the primary-key flag set, matching GIFT_ID TEXT PRIMARY KEY NOT
         * NULL.
         */
        public final static Property GiftId = new Property(3, String.class, "giftId", true, "GIFT_ID");
        public final static Property GiftCoins = new Property(4, String.class, "giftCoins", false, "GIFT_COINS");
        public final static Property GiftStatus = new Property(5, String.class, "giftStatus", false, "GIFT_STATUS");
        public final static Property GiftUrl = new Property(6, String.class, "giftUrl", false, "GIFT_URL");
        public final static Property GiftAnimationUrl = new Property(7, String.class, "giftAnimationUrl", false, "GIFT_ANIMATION_URL");
        public final static Property UnionGiftId = new Property(8, String.class, "unionGiftId", false, "UNION_GIFT_ID");
        /**
         * Declared boolean but stored in an INTEGER column as 1 or 0.
         */
        public final static Property IsSelected = new Property(9, boolean.class, "isSelected", false, "IS_SELECTED");
    }


    public AppGiftBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AppGiftBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call finds the table already there and does nothing;
        // with false, SQLite raises an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_GIFT_BEAN\" (" +
                "\"GIFT_NAME\" TEXT," + // 0: giftName
                "\"ENGLISH_NAME\" TEXT," + // 1: englishName
                "\"ENGLISH_IMAGE\" TEXT," + // 2: englishImage
                "\"GIFT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 3: giftId
                "\"GIFT_COINS\" TEXT," + // 4: giftCoins
                "\"GIFT_STATUS\" TEXT," + // 5: giftStatus
                "\"GIFT_URL\" TEXT," + // 6: giftUrl
                "\"GIFT_ANIMATION_URL\" TEXT," + // 7: giftAnimationUrl
                "\"UNION_GIFT_ID\" TEXT," + // 8: unionGiftId
                "\"IS_SELECTED\" INTEGER NOT NULL );"); // 9: isSelected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_GIFT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AppGiftBean entity) {
        // Null fields are skipped rather than bound, so clearing first makes them NULL; without it
        // a reused statement would keep the previous entity's value in those parameters.
        stmt.clearBindings();
 
        String giftName = entity.getGiftName();
        if (giftName != null) {
            stmt.bindString(1, giftName);
        }
 
        String englishName = entity.getEnglishName();
        if (englishName != null) {
            stmt.bindString(2, englishName);
        }
 
        String englishImage = entity.getEnglishImage();
        if (englishImage != null) {
            stmt.bindString(3, englishImage);
        }
 
        // A null giftId leaves parameter 4 NULL, which the NOT NULL primary key rejects, so the
        // insert fails.
        String giftId = entity.getGiftId();
        if (giftId != null) {
            stmt.bindString(4, giftId);
        }
 
        String giftCoins = entity.getGiftCoins();
        if (giftCoins != null) {
            stmt.bindString(5, giftCoins);
        }
 
        String giftStatus = entity.getGiftStatus();
        if (giftStatus != null) {
            stmt.bindString(6, giftStatus);
        }
 
        String giftUrl = entity.getGiftUrl();
        if (giftUrl != null) {
            stmt.bindString(7, giftUrl);
        }
 
        String giftAnimationUrl = entity.getGiftAnimationUrl();
        if (giftAnimationUrl != null) {
            stmt.bindString(8, giftAnimationUrl);
        }
 
        String unionGiftId = entity.getUnionGiftId();
        if (unionGiftId != null) {
            stmt.bindString(9, unionGiftId);
        }
        // Always bound, as 1 or 0, because IS_SELECTED is NOT NULL.
        stmt.bindLong(10, entity.getIsSelected() ? 1L: 0L);
    }

    /**
     * Same binding for the Android SQLiteStatement overload; both overloads must change together
     * or the two statement paths would write different columns.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AppGiftBean entity) {
        stmt.clearBindings();
 
        String giftName = entity.getGiftName();
        if (giftName != null) {
            stmt.bindString(1, giftName);
        }
 
        String englishName = entity.getEnglishName();
        if (englishName != null) {
            stmt.bindString(2, englishName);
        }
 
        String englishImage = entity.getEnglishImage();
        if (englishImage != null) {
            stmt.bindString(3, englishImage);
        }
 
        String giftId = entity.getGiftId();
        if (giftId != null) {
            stmt.bindString(4, giftId);
        }
 
        String giftCoins = entity.getGiftCoins();
        if (giftCoins != null) {
            stmt.bindString(5, giftCoins);
        }
 
        String giftStatus = entity.getGiftStatus();
        if (giftStatus != null) {
            stmt.bindString(6, giftStatus);
        }
 
        String giftUrl = entity.getGiftUrl();
        if (giftUrl != null) {
            stmt.bindString(7, giftUrl);
        }
 
        String giftAnimationUrl = entity.getGiftAnimationUrl();
        if (giftAnimationUrl != null) {
            stmt.bindString(8, giftAnimationUrl);
        }
 
        String unionGiftId = entity.getUnionGiftId();
        if (unionGiftId != null) {
            stmt.bindString(9, unionGiftId);
        }
        stmt.bindLong(10, entity.getIsSelected() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // GIFT_ID has ordinal 3, so with offset 0 the key comes from cursor column 3.
        return cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }    

    @Override
    public AppGiftBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; each field is read at offset
        // plus its ordinal, so with offset 0 unionGiftId comes from column 8.
        AppGiftBean entity = new AppGiftBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // giftName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // englishName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // englishImage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // giftId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // giftCoins
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // giftStatus
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // giftUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // giftAnimationUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // unionGiftId
            cursor.getShort(offset + 9) != 0 // isSelected
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppGiftBean entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructor path
        // above.
        entity.setGiftName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEnglishName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEnglishImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGiftId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGiftCoins(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGiftStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGiftUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGiftAnimationUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUnionGiftId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Any nonzero stored value reads back as true.
        entity.setIsSelected(cursor.getShort(offset + 9) != 0);
     }
    
    @Override
    public final String updateKeyAfterInsert(AppGiftBean entity, long rowId) {
        // The key is the entity's own giftId; rowId is not used because the table is keyed by
        // text, not by rowid.
        return entity.getGiftId();
    }
    
    @Override
    public String getKey(AppGiftBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getGiftId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppGiftBean entity) {
        // Unlike getKey, this dereferences entity directly, so a null entity throws
        // NullPointerException; it returns true whenever giftId is non-null.
        return entity.getGiftId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO update calls on this entity type.
        return true;
    }
    
}
