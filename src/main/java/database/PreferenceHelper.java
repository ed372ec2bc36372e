/*
 * Opens the app's SQLite database and creates three tables on first use: one DNS table for each
 * sign-in mode and one table of saved logins. DNS reads take the table name from the caller, so
 * one method serves both modes. Logins are keyed by server and user name together, so saving the
 * same pair again replaces the row instead of adding one. Cursors are closed through
 * try-with-resources, and results come back as plain lists.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import item.DnsItem;

import java.util.ArrayList;
import java.util.List;

/** The app's SQLite store: DNS entries for both sign-in modes and the saved logins. */
public class PreferenceHelper extends SQLiteOpenHelper {

    public PreferenceHelper(Context context) {
        // Version 1; onUpgrade does nothing, so raising the version leaves the existing tables
        // unchanged.
        super(context, "streambox.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tbl_dns_xui (name TEXT, url TEXT)");
        db.execSQL("CREATE TABLE tbl_dns_stream (name TEXT, url TEXT)");
        // This UNIQUE pair is what makes CONFLICT_REPLACE in saveUser replace a row rather than
        // add a duplicate.
        db.execSQL("CREATE TABLE tbl_users (server TEXT, username TEXT, password TEXT, UNIQUE (server, username))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }

    /**
     * table must be one of the two DNS tables; an empty table gives an empty list, and without
     * ORDER BY the rows come back in no fixed order.
     */
    public List<DnsItem> loadDnsEntries(String table) {
        List<DnsItem> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(table, new String[]{"name", "url"}, null, null, null, null, null)) {
            while (c.moveToNext()) list.add(new DnsItem(c.getString(0), c.getString(1)));
        }
        return list;
    }

    /** Stores a login; the same server and user name again replaces the old row. */
    public void saveUser(String server, String username, String password) {
        ContentValues values = new ContentValues();
        values.put("server", server);
        values.put("username", username);
        values.put("password", password);
        // REPLACE deletes the clashing row and inserts the new one, so a changed password
        // overwrites the old one.
        getWritableDatabase().insertWithOnConflict("tbl_users", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Saved logins as {server, username, password}. */
    public List<String[]> loadUsers() {
        List<String[]> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("tbl_users", new String[]{"server", "username", "password"}, null, null, null, null, null)) {
            while (c.moveToNext()) list.add(new String[]{c.getString(0), c.getString(1), c.getString(2)});
        }
        return list;
    }
}
