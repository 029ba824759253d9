/*
 * Records in SQLite, per banner id, the epoch second when that banner was last added, so callers
 * can space out repeat showings. Rows older than 60 days are purged each time a helper is
 * constructed. Because the constructor's purge opens the database, onCreate or onUpgrade runs
 * before it.
 */
package com.jalriria.bannersLibrary.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String TABLE_BANNERS="banners";
    public static final String ID="id";

    public static final String TIMESTAMP="timestamp";
    public static final int DATABASE_VERSION = 2;
    public static final String DATABASE_NAME = "Banners.db";


    /**
     * The column default is not relied on by addBanner, which always writes epoch seconds itself.
     */
    private static final String SQL_CREATE_ENTRIES =
            "create table "+TABLE_BANNERS+"(" +
                    ID + " varchar primary key, " +
                    TIMESTAMP+"  DATETIME DEFAULT CURRENT_TIMESTAMP);";



    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        clearOldBanners();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only a version-1 database is rebuilt, losing its rows; an upgrade from any other version
        // leaves the table untouched.
        if (oldVersion == 1) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_BANNERS);
            db.execSQL(SQL_CREATE_ENTRIES);
        }
    }

    public void addBanner(String bannerID){
        ContentValues contentValues=new ContentValues();
        contentValues.put(ID,bannerID);
        contentValues.put(TIMESTAMP, getCurrentTime());
        // REPLACE on the primary key keeps one row per id, so adding a banner again overwrites its
        // timestamp.
        getWritableDatabase().insertWithOnConflict(TABLE_BANNERS, null, contentValues,SQLiteDatabase.CONFLICT_REPLACE);
    }

    public long getBannerTimestampById(String bannerID){
        Cursor cursor=getReadableDatabase().query(
                TABLE_BANNERS,
                new String[]{ID,TIMESTAMP},
                ID+" = ?",
                new String[]{String.valueOf(bannerID)},
                null,
                null,
                null);
        cursor.moveToFirst();
        if(cursor.getCount()>0){
            long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(TIMESTAMP));
            cursor.close();
            return timestamp;
        }
        cursor.close();
          // An unknown id yields 0, so a later timestamp-plus-limit check passes for any limit
          // smaller than the current epoch second.
          return 0;
    }

    public void clearOldBanners(){//60 days
        // The cutoff is now minus 5,184,000 seconds (60 days); e.g. at second 10,000,000 every row
        // stamped at or before 4,816,000 is deleted.
        getReadableDatabase().delete(TABLE_BANNERS, TIMESTAMP+" <=  "+(getCurrentTime()-(60*24*3600)), null);
    }

    private Long getCurrentTime(){
       return System.currentTimeMillis()/1000;
    }
}
