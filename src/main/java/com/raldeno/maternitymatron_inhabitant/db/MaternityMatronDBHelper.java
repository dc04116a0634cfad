/*
 * Opens the app's SQLite database at schema version 1, and on first creation builds a user table
 * and a search table whose columns are all text. copy() copies the database file into the cache
 * directory through FileUtils.
 */
package com.raldeno.maternitymatron_inhabitant.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyrevo.framework.util.FileUtils;

public class MaternityMatronDBHelper extends SQLiteOpenHelper {
    protected Context mContext;
    /**
     * Table names are shared with subclasses, which build their SQL from them.
     */
    protected static final String SEARCH = "search";
    protected static final String USER = "user";
    private static final String DBNAME = "mm1.0db";


    public MaternityMatronDBHelper(Context context) {
        // onCreate runs only when no database file exists under this name yet.
        super(context, DBNAME, null, 1);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String tableName = "";
        String fields = "";
        tableName = USER;
        // Column order here matches the column lists UserDBHelper uses for its inserts and
        // selects.
        fields = "id text,userName text,nickName text,phone text,pubdate text,state text,bz text,lastLogin text,sex text,birthday text,uHeadImage text";
        String sql = "create table " + tableName + " (" + fields + ")";
        db.execSQL(sql);

        tableName = SEARCH;
        fields = "str text,time text";
        sql = "create table " + tableName + " (" + fields + ")";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void copy() {
        // Resolves the path of the file this helper opens under DBNAME.
        String selfDBPath = mContext.getDatabasePath(DBNAME).getPath();
        String desDBPath = FileUtils.getCacheDir(mContext) + "/" + DBNAME;
        FileUtils.copy(selfDBPath, desDBPath);
    }
}
