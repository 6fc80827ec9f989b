/*
 * Opens a SQLite database through SQLiteOpenHelper. When the database is first created it adds the
 * event table (userId, name, time, source, version and describe, all TEXT) and the testttt table
 * with an autoincrement key. Upgrades leave both tables as they are.
 */
package com.evtatix.wifisdk.event;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evtatix.wifisdk.common.Logger;

/**
 * event相关的数据库操作
 */
public class DbHelper extends SQLiteOpenHelper {
    //输出Log使用
    private String tag = "DBHelper";

    public DbHelper(Context context, String name, int version) {
        // The null argument passes no CursorFactory, so queries use default cursors. The database
        // file is opened or created later, on the first getReadableDatabase or getWritableDatabase
        // call.
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the named database file does not exist yet, and not on later opens.
        Logger.error(tag, "onCreate 方法执行，开始创建数据库");

        //数据库原始为空时，创建数据表event
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "event" + "(userId TEXT,"
                + "name TEXT," + "time TEXT," + "source TEXT,"
                + "version TEXT," + "describe TEXT" + ")");

        //数据库原始为空时，创建数据表testttt
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "testttt" + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "userId TEXT," + "orderId TEXT)");

        Logger.error(tag, "onCreate 方法执行，Event数据库创建成功");

    }

    /**
     * 此处onUpgrade不对数据表进行处理
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
