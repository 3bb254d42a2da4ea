package com.solnora.live.greendao;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of "app_db". Every table is a cache of data the server holds, so an upgrade keeps
 * existing rows and only creates the tables that are missing.
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // With ifNotExists true, existing tables keep their rows and their old columns; only
        // absent tables are created.
        DaoMaster.createAllTables(db, true);
    }
}
