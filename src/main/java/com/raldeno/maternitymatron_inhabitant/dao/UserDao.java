/*
 * Stores user profiles in one SQLite table through the inherited helper, with insert, update,
 * upsert, existence and emptiness checks, clearing, and lookup by id. Each method opens a writable
 * database, runs one statement with bound arguments where it has any, and closes the handle before
 * it returns, so no connection is kept between calls. The three string fields hold the column
 * order that insert, update and select all rely on by position.
 */
package com.raldeno.maternitymatron_inhabitant.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.cyrevo.framework.util.ToastUtils;

public class UserDao extends SearchDatabaseHelper {
    /**
     * This table name is concatenated into every statement rather than bound as an argument.
     */
    String tableName = "user";
    /**
     * The order here sets which placeholder each value fills in insert and which cursor index
     * select reads back, so adding or moving a column means changing both bind arrays and the
     * select mapping together.
     */
    String columnNames = "id,userName,nickName,phone," +
            "pubdate,state,bz,lastLogin," +
            "sex,birthday,uHeadImage,userBzId";
    /**
     * These are the set clauses for update, in the same order as columnNames, and id is written
     * back to its own value.
     */
    String updateClause = "id=?,userName=?,nickName=?,phone=?," +
            "pubdate=?,state=?,bz=?,lastLogin=?," +
            "sex=?,birthday=?, uHeadImage=?,userBzId=?";

    public UserDao(Context mContext) {
        super(mContext);
    }

    /**
     * The choice is made by id. isExist runs its query and closes the database, then update or
     * insert opens a new connection, so the lookup and the write happen in two separate sessions.
     */
    public boolean insertOrUpdate(UserProfile userProfile) {
        if (isExist(userProfile))
            return update(userProfile);
        return insert(userProfile);
    }

    public boolean insert(UserProfile userProfile) {
        boolean result = true;
        String sql = "insert into " + tableName + " (" + columnNames + ") values (?,?,?,?,?,?,?,?,?,?,?,?)";
        // There are twelve values in columnNames order, one for each placeholder.
        Object[] bindArgs = new Object[]{userProfile.getId(), userProfile.getUserName(), userProfile.getNickName(), userProfile.getPhone(),
                userProfile.getPubdate(), userProfile.getState(), userProfile.getBz(), userProfile.getLastLogin(),
                userProfile.getSex(), userProfile.getBirthday(), userProfile.getUHeadImage(), userProfile.getUserBzId()};
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.execSQL(sql, bindArgs);
            Log.e("lllllllll", "insert:success");
        } catch (SQLException ex) {
            // When the statement fails, the database message is shown to the user and the method
            // returns false instead of throwing.
            ToastUtils.showShortToast(context, ex.getMessage());
            Log.e("lllllllll", "insert:" + ex.getMessage());
            result = false;
        }
        db.close();
        return result;
    }

    public boolean update(UserProfile userProfile) {
        boolean result = true;
        String whereClause = " where id=?";
        String sql = "update " + tableName + " set " + updateClause + whereClause;
        // There are thirteen values: the twelve set columns, then the id again for the where
        // clause.
        Object[] bindArgs = new Object[]{userProfile.getId(), userProfile.getUserName(), userProfile.getNickName(), userProfile.getPhone(),
                userProfile.getPubdate(), userProfile.getState(), userProfile.getBz(), userProfile.getLastLogin(),
                userProfile.getSex(), userProfile.getBirthday(), userProfile.getUHeadImage(), userProfile.getUserBzId(),
                userProfile.getId()};
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.execSQL(sql, bindArgs);
            Log.e("lllllllll", "update:success");
        } catch (SQLException ex) {
            ToastUtils.showShortToast(context, ex.getMessage());
            Log.e("lllllllll", "update:" + ex.getMessage());
            result = false;
        }
        db.close();
        return result;
    }

    public boolean isExist(UserProfile userProfile) {
        boolean isExist;
        String whereClause = " where id=?";
        String sql = "select * from " + tableName + whereClause;
        SQLiteDatabase db = getWritableDatabase();
        // The id is passed as a string because rawQuery binds only string arguments, and any row
        // count above zero counts as existing.
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(userProfile.getId())});
        isExist = cursor.getCount() > 0;
        cursor.close();
        db.close();
        return isExist;
    }

    public void clear() {
        SQLiteDatabase db = getWritableDatabase();
        // This removes every row but keeps the table itself.
        db.execSQL("delete from " + tableName);
        db.close();
    }

    public boolean isEmpty() {
        boolean isEmpty;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + tableName, null);
        isEmpty = cursor.getCount() == 0;
        cursor.close();
        db.close();
        return isEmpty;
    }

    public UserProfile select(String id) {
        String whereClause = " where id=?";
        String sql = "select " + columnNames + " from " + tableName + whereClause;
        SQLiteDatabase db = getWritableDatabase();
        UserProfile userProfile = null;
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(id)});
        // With no match the method returns null, and if several rows share the id only the first
        // one is read.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Cursor indexes 0 to 11 follow the columnNames order, and every column is read with
            // getString whatever type it was stored as.
            userProfile = new UserProfile(
                    cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                    cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11));
        }
        cursor.close();
        db.close();
        return userProfile;
    }

}
