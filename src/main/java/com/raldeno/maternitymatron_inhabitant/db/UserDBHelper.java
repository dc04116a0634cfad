/*
 * Stores UserProfile rows in the user table, matched by id. insertOrUpdate first queries for the
 * id with isExist, then calls update or insert. Each method opens the writable database, runs its
 * statement and closes it again, so no connection stays open between calls. insert and update
 * return false on an SQL error, after logging it and showing its message in a toast.
 */
package com.raldeno.maternitymatron_inhabitant.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.cyrevo.framework.util.ToastUtils;

public class UserDBHelper extends MaternityMatronDBHelper {
    /**
     * columns and updateColumns name the same eleven columns in the same order as the bind arrays
     * in insert and update.
     */
    String tableName;
    String columns;
    String updateColumns;

    public UserDBHelper(Context context) {
        super(context);
        tableName = USER;
        columns = "id,userName,nickName,phone,pubdate,state,bz,lastLogin,sex,birthday,uHeadImage";
        updateColumns = "id=?,userName=?,nickName=?,phone=?,pubdate=?,state=?,bz=?,lastLogin=?,sex=?,birthday=?, uHeadImage=?";
    }

    /**
     * Example: if a row with id "7" exists, all of its columns are rewritten; otherwise a new row
     * is added. The table declares no key, so calling insert directly for an existing id adds a
     * second row.
     */
    public boolean insertOrUpdate(UserProfile userBean) {
        return isExist(userBean) ? update(userBean) : insert(userBean);
    }

    public boolean insert(UserProfile userBean) {
        String sql = "insert into " + tableName + " (" + columns + ") values (?,?,?,?,?,?,?,?,?,?,?)";
        // Eleven values for the eleven placeholders, in the order of columns.
        Object[] object = {userBean.getId(), userBean.getUserName(), userBean.getNickName(),
                userBean.getPhone(), userBean.getPubdate(), userBean.getState(),
                userBean.getBz(), userBean.getLastLogin(), userBean.getSex(),
                userBean.getBirthday(), userBean.getUHeadImage()};
        SQLiteDatabase dbr = this.getWritableDatabase();
        boolean flag = false;
        try {
            dbr.execSQL(sql, object);
            flag = true;
            Log.e("lllllllll", "insert:success");
        } catch (SQLException e) {
            flag = false;
            ToastUtils.showShortToast(mContext, e.getMessage());
            Log.e("lllllllll", "insert:" + e.getMessage());
        }
        dbr.close();
        return flag;
    }

    public boolean update(UserProfile userBean) {
        String id = userBean.getId();
        String sql = "update " + tableName + " set " + updateColumns + " where id=?";
        // The twelfth value binds the where id=? clause; the id column itself is set again to the
        // same value.
        Object[] object = {userBean.getId(), userBean.getUserName(), userBean.getNickName(),
                userBean.getPhone(), userBean.getPubdate(), userBean.getState(),
                userBean.getBz(), userBean.getLastLogin(), userBean.getSex(),
                userBean.getBirthday(), userBean.getUHeadImage(), String.valueOf(id)};
        SQLiteDatabase dbr = this.getWritableDatabase();
        boolean flag = false;
        try {
            dbr.execSQL(sql, object);
            flag = true;
            Log.e("lllllllll", "update:success");
        } catch (SQLException e) {
            flag = false;
            ToastUtils.showShortToast(mContext, e.getMessage());
            Log.e("lllllllll", "update:" + e.getMessage());
        }
        dbr.close();
        return flag;
    }

    public boolean isExist(UserProfile userBean) {
        String id = userBean.getId();
        String sql = "select * from " + tableName + " where id=?";
        SQLiteDatabase dbr = this.getWritableDatabase();
        // String.valueOf turns a null id into the text "null", so that text is what gets matched.
        Cursor cursor = dbr.rawQuery(sql, new String[]{String.valueOf(id)});
        boolean flag = false;
        // Any number of matching rows, duplicates included, gives true.
        if (cursor.getCount() > 0) {
            flag = true;
        } else {
            flag = false;
        }
        cursor.close();
        dbr.close();
        return flag;
    }

    public void clear() {
        SQLiteDatabase dbr = this.getWritableDatabase();
        String sql = "delete from " + tableName;
        // Deletes every row of the user table and leaves the table in place.
        dbr.execSQL(sql);
        dbr.close();
    }

    public boolean isEmpty() {
        SQLiteDatabase dbr = this.getWritableDatabase();
        String sql = "select * from " + tableName;
        Cursor cursor = dbr.rawQuery(sql, null);
        boolean flag = false;
        // True only when the table has no rows at all.
        if (cursor.getCount() == 0) {
            flag = true;
        }
        cursor.close();
        dbr.close();
        return flag;
    }

    /**
     * Returns null when no row matches; if several rows share the id, the first one the cursor
     * returns is used.
     */
    public UserProfile select(String id) {
        UserProfile userBean = null;
        String sql = "select " + columns + " from " + tableName + " where id=?";
        SQLiteDatabase dbr = this.getWritableDatabase();
        Cursor cursor = dbr.rawQuery(sql, new String[]{String.valueOf(id)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Cursor indexes 0 to 10 follow the order of columns; the twelfth constructor argument
            // is always null here.
            userBean = new UserProfile(cursor.getString(0), cursor.getString(1), cursor
            .getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5),
            cursor.getString(6), cursor.getString(7), cursor
            .getString(8), cursor.getString(9), cursor.getString(10), null);
        }
        cursor.close();
        dbr.close();
        return userBean;
    }
}
