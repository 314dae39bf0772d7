/*
 * A greenDAO open helper whose schema upgrade does nothing, so a version change leaves existing
 * tables and data as they are.
 */
package com.jalvolix.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class DBHelper extends DaoMaster.OpenHelper {

    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
    }
}
