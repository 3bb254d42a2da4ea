package com.solnora.live.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point to the app database (schema version {@value #SCHEMA_VERSION}): knows the five DAO
 * classes, creates and drops their tables, and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper. Raising it is what sends an existing database down the subclass's
     * upgrade path.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates the tables of all entities; ifNotExists leaves tables that are already there. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that is already there makes its CREATE TABLE fail.
        AppGiftBeanDao.createTable(db, ifNotExists);
        AuthInfoBeanDao.createTable(db, ifNotExists);
        RemarkBeanDao.createTable(db, ifNotExists);
        UserIMBeanDao.createTable(db, ifNotExists);
        UserTypeBeanDao.createTable(db, ifNotExists);
    }

    /** Drops the tables of all entities. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppGiftBeanDao.dropTable(db, ifExists);
        AuthInfoBeanDao.dropTable(db, ifExists);
        RemarkBeanDao.dropTable(db, ifExists);
        UserIMBeanDao.dropTable(db, ifExists);
        UserTypeBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO must be registered here to have a config in daoConfigMap, which every session is
        // built from.
        registerDaoClass(AppGiftBeanDao.class);
        registerDaoClass(AuthInfoBeanDao.class);
        registerDaoClass(RemarkBeanDao.class);
        registerDaoClass(UserIMBeanDao.class);
        registerDaoClass(UserTypeBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope: within one session, loading the same key gives the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Opens the database at the current schema version and creates all tables on first use.
     * What happens on an upgrade is left to subclasses.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only for a new database, so no table exists yet and ifNotExists can be false.
            createAllTables(db, false);
        }
    }
}
