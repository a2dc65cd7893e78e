// Stand-in for the SDK's message store: one SQLite table of the messages pushed to each user.
package com.yunho.base.data;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.yunho.base.domain.Msg;
import com.yunho.base.util.Global;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DBUtil {
    private static final DBUtil instance = new DBUtil();

    public static DBUtil getInstance() {
        return instance;
    }

    private SQLiteDatabase open() {
        SQLiteDatabase db = Global.context.openOrCreateDatabase("yunho.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS msg (device_id TEXT, type TEXT, uid TEXT, content TEXT, read INTEGER DEFAULT 0)");
        return db;
    }

    public void saveMsg(Msg msg, String uid) {
        try (SQLiteDatabase db = open()) {
            db.execSQL("INSERT INTO msg (device_id, type, uid, content) VALUES (?, ?, ?, ?)",
                    new Object[]{msg.getDeviceId(), msg.getType(), uid, msg.getContent()});
        }
    }

    /** Unread messages of the type for the user; a null device id counts every device. */
    public int getUnreadCount(String deviceId, String type, String uid) {
        String sql = "SELECT COUNT(*) FROM msg WHERE read = 0 AND type = ? AND uid = ?";
        try (SQLiteDatabase db = open()) {
            return (int) (deviceId == null
                    ? DatabaseUtils.longForQuery(db, sql, new String[]{type, uid})
                    : DatabaseUtils.longForQuery(db, sql + " AND device_id = ?", new String[]{type, uid, deviceId}));
        }
    }

    /** The contents of the user's messages of these types, newest first. */
    public List<String> getMsgs(String[] types, String uid) {
        List<String> contents = new ArrayList<>();
        try (SQLiteDatabase db = open();
             Cursor cursor = db.rawQuery("SELECT content FROM msg WHERE " + ofTypes(types) + " ORDER BY rowid DESC", args(types, uid))) {
            while (cursor.moveToNext()) {
                contents.add(cursor.getString(0));
            }
        }
        return contents;
    }

    public void markRead(String[] types, String uid) {
        try (SQLiteDatabase db = open()) {
            db.execSQL("UPDATE msg SET read = 1 WHERE " + ofTypes(types), args(types, uid));
        }
    }

    private static String ofTypes(String[] types) {
        return "uid = ? AND type IN (" + String.join(", ", Collections.nCopies(types.length, "?")) + ")";
    }

    private static String[] args(String[] types, String uid) {
        List<String> args = new ArrayList<>(Collections.singletonList(uid));
        args.addAll(Arrays.asList(types));
        return args.toArray(new String[0]);
    }
}
