/*
 * Keeps the favourites in their own SQLite database file with one table, created on first open.
 * query reads the rows of any select back as JSON text, and execute and insert write through the
 * writable database.
 */
package app.player.core.main.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The favourites table: each row holds a song's track number (id) and its list position
 * (song_name).
 */
public class FavoritesDb extends SQLiteOpenHelper {
    public final String tableName = "favorites";

    public FavoritesDb(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + tableName + " (id integer, song_name integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Returns the rows of the query as JSON array text, "[]" when there are none. */
    public String query(String sql, String tag) {
        JSONArray rows = new JSONArray();
        // The cursor closes on every exit from the block, including when a JSONException ends the
        // loop early.
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Integer columns go in as Long and become JSON numbers, and any other type
                    // goes in as text. A stored row with id 2 and song_name 2 comes out as
                    // {"id":2,"song_name":2}.
                    row.put(cursor.getColumnName(i), cursor.getType(i) == Cursor.FIELD_TYPE_INTEGER
                            ? (Object) cursor.getLong(i) : cursor.getString(i));
                }
                rows.put(row);
            }
        } catch (JSONException e) {
            // A JSONException stops the loop, and the rows built before it are still returned.
            Log.e(tag, e.toString());
        }
        return rows.toString();
    }

    public void execute(String sql) {
        getWritableDatabase().execSQL(sql);
    }

    public long insert(ContentValues values, String table) {
        // Returns the new row's id, or -1 when SQLite rejects the row.
        return getWritableDatabase().insert(table, null, values);
    }
}
