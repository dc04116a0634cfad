/*
 * Owns the single SQLite file, at schema version 1, that every search DAO extends and opens.
 * onCreate runs when getWritableDatabase finds no database yet and builds all six tables in one
 * pass: a user table and five two-column history tables, four keyed by str and one by hkiName. No
 * table declares a key or unique constraint, so one row per term depends on the DAOs checking
 * before writing. copy duplicates the database file into the cache directory.
 */
package com.raldeno.maternitymatron_inhabitant.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyrevo.framework.util.FileUtils;

public class SearchDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Also names the file under the app's database path, which copy reads from.
     */
    private static final String DB_NAME ="mm1.8.4db";
    /**
     * Used by copy to resolve both the source and target paths.
     */
    protected Context  context;
    protected static final String TABLE_USER = "user";

    protected static final String TABLE_SEARCH = "search";
    protected static final String TABLE_NEWS_SEARCH = "newsSearch";
    protected static final String TABLE_MEDICAL_SEARCH="medicalSearch";
    protected static final String TABLE_MALL_SEARCH="mallSearch";
    protected static final String TABLE_SHORT_VIDEO_SEARCH="shortVideoSearch";

    public SearchDatabaseHelper(Context context) {
        // A null CursorFactory selects the default cursor. Changing the version 1 here is what
        // would send existing databases to onUpgrade.
        super(context, DB_NAME, null, 1);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder userbBuilder=new StringBuilder()
                .append("create table ").append(TABLE_USER).append(" (")
                .append("id text,")
                .append("userName text,")
                .append("nickName text,")
                .append("phone text,")
                .append("pubdate text,")
                .append("state text,")
                .append("bz text,")
                .append("lastLogin text,")
                .append("sex text,")
                .append("birthday text,")
                .append("uHeadImage text,")
                .append("userBzId text")
                .append(")");
        String createTableUser=userbBuilder.toString();
        // SQLiteOpenHelper runs onCreate inside a transaction, so if any later create statement
        // throws, none of these tables remain.
        db.execSQL(createTableUser);

        StringBuilder searchBuider=new StringBuilder()
                .append("create table ").append(TABLE_SEARCH).append(" (")
                .append("str text,")
                .append("time text")
                .append(")");
        String createTableSearch=searchBuider.toString();
        db.execSQL(createTableSearch);

        StringBuilder newsSearchBuider=new StringBuilder()
                .append("create table ").append(TABLE_NEWS_SEARCH).append(" (")
                .append("str text,")
                .append("time text")
                .append(")");
        String creteTableNewsSearch=newsSearchBuider.toString();
        db.execSQL(creteTableNewsSearch);

        StringBuilder medicalSearchBuider=new StringBuilder()
                .append("create table ").append(TABLE_MEDICAL_SEARCH).append(" (")
                .append("str text,")
                .append("time text")
                .append(")");
        String creteTableMedicalSearch=medicalSearchBuider.toString();
        db.execSQL(creteTableMedicalSearch);

        StringBuilder mallSearchBuider=new StringBuilder()
                .append("create table ").append(TABLE_MALL_SEARCH).append(" (")
                .append("str text,")
                .append("time text")
                .append(")");
        String creteTableMallSearch=mallSearchBuider.toString();
        db.execSQL(creteTableMallSearch);

        // Unlike the other history tables, this one names its term column hkiName, which matches
        // ShortVideoSearchDao.
        StringBuilder shortVideoSearchBuilder=new StringBuilder()
                .append("create table ").append(TABLE_SHORT_VIDEO_SEARCH).append(" (")
                .append("hkiName text,")
                .append("time text")
                .append(")");
        String createTableShortVideoSearch=shortVideoSearchBuilder.toString();
        db.execSQL(createTableShortVideoSearch);
    }

    /**
     * Empty: raising the version would reach here and leave every table exactly as it was.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void copy(){
        // Source is the platform's path for DB_NAME; the target is a file with the same name under
        // FileUtils.getCacheDir(context).
        FileUtils.copy(context.getDatabasePath(DB_NAME).getPath(),FileUtils.getCacheDir(context)+"/"+DB_NAME);
    }
}
