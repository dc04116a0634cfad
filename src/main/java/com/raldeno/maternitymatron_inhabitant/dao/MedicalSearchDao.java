/*
 * Stores medical search history as (str, time) text rows in the medicalSearch table of the
 * database built by SearchDatabaseHelper. insertOrUpdate first calls isExist and then update or
 * insert, so searching the same text again only refreshes its time. select hands back the ten rows
 * with the greatest time. Every statement method opens the writable database itself and closes it
 * before returning.
 */
package com.raldeno.maternitymatron_inhabitant.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.raldeno.maternitymatron_inhabitant.bean.StrTimePair;

import java.util.ArrayList;

public class MedicalSearchDao extends SearchDatabaseHelper {

    public MedicalSearchDao(Context context) {
        super(context);
    }

    /**
     * These fields fill every statement below. columns must stay str then time: insert binds in
     * that order, and select reads index 0 as str and index 1 as time.
     */
    String tableName=TABLE_MEDICAL_SEARCH;
    String columns="str,time";
    String updateClause="str=?,time=?";

    /**
     * 插入或更新一条搜索记录
     *
     * @param s1 搜索记录
     * @return true如果成功，false如果失败
     */
    public boolean insertOrUpdate(StrTimePair s1) {
        boolean isSuccess = false;
        // Example: with ('fever', '3') stored, passing ('fever', '7') updates that row to time
        // '7'. Passing ('cough', '7') adds a second row.
        if (isExist(s1)) {
            isSuccess = update(s1);
        } else {
            isSuccess = insert(s1);
        }
        return isSuccess;
    }

    /**
     * @param s1 搜索记录
     * @return true如果成功，false如果失败
     */
    public boolean insert(StrTimePair s1) {
        // Starts true and becomes false only when execSQL throws SQLException. The text is bound
        // to the placeholders, not concatenated into the SQL.
        boolean isSuccess = true;
        StringBuilder sql = new StringBuilder()
                .append("insert into ").append(tableName).append(" (").append(columns).append(") values (?,?)");
        String sqlString = sql.toString();
        Object[] bindArgs = new Object[]{
                s1.getStr(),
                s1.getTime(),

        };
        SQLiteDatabase db = getWritableDatabase();// 可读也可写
        try {
            db.execSQL(sqlString, bindArgs);
        } catch (SQLException e) {
            isSuccess = false;
        }
        db.close();
        return isSuccess;
    }

    /**
     * @param s1 搜索记录
     * @return true如果成功，false如果失败
     */
    public boolean update(StrTimePair s1) {
        boolean isSuccess = true;
        StringBuilder sql = new StringBuilder()
                .append("update ").append(tableName).append(" set ").append(updateClause);
        StringBuilder whereClause = new StringBuilder().append(" where str=?");
        sql.append(whereClause);
        String sqlString = sql.toString();
        // The last value binds the where clause, so only rows whose str matches change. str is set
        // to the same value again, so in effect only time is updated.
        Object[] bindArgs = new Object[]{
                s1.getStr(),
                s1.getTime(),
                String.valueOf(s1.getStr())
        };
        SQLiteDatabase db = getWritableDatabase();// 可读也可写
        try {
            db.execSQL(sqlString, bindArgs);
        } catch (SQLException e) {
            isSuccess = false;
        }
        db.close();
        return isSuccess;
    }


    /**
     * @param s1 搜索记录
     * @return true如果存在，false如果不存在
     */
    public boolean isExist(StrTimePair s1) {
        String str = s1.getStr();
        boolean isExist = false;
        String sql = new StringBuilder()
                .append("select * from ").append(tableName).append(" where str=?")
                .toString();
        SQLiteDatabase db = getWritableDatabase();// 可读也可写
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(str)});
        // One or more matching rows means present. A SQLException raised by this query is not
        // caught here.
        if (cursor.getCount() > 0) {
            isExist = true;
        }
        cursor.close();
        db.close();
        return isExist;
    }

    /**
     * 清除全部数据
     */
    public void clear() {
        SQLiteDatabase db = getWritableDatabase();// 可读也可写
        String sql = "delete from " + tableName;
        // Deletes every row of medicalSearch only; the other tables sharing the database file are
        // untouched.
        db.execSQL(sql);
        db.close();
    }

    /**
     * 判断表的数据是否为空
     *
     * @return true 如果为空，否则返回false
     */
    public boolean isEmpty() {
        boolean isEmpty = false;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + tableName, null);
        if (cursor.getCount() == 0) {
            isEmpty = true;
        }
        cursor.close();
        db.close();
        return isEmpty;
    }

    /**
     * 查询表，最多10条
     *
     * @return 按时间倒序的搜索记录
     */
    public ArrayList<StrTimePair> select() {
        // The time column has text type, so the descending order compares strings. limit 10 means
        // at most ten entries come back.
        String sql = "select "+columns+" from " + tableName + " order by time desc limit 10";
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<StrTimePair> s1s = new ArrayList<StrTimePair>();
        Cursor cursor = db.rawQuery(sql, null);
        // With no rows the loop is skipped and an empty list is returned, never null.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                String title = cursor.getString(0);
                String time = cursor.getString(1);
                StrTimePair item = new StrTimePair(
                        title,
                        time);
                s1s.add(item);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return s1s;
    }

}
