/*
 * Serves the history table through the content resolver. Query and insert go straight to the
 * SQLite table and ignore the URI path, while delete and update change nothing and report 0 rows.
 * The helper is created in onCreate and opens the database on the first query or insert.
 */
package voice.search.app.ii_technologys.Historyclasses;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import voice.search.app.ii_technologys.Historyclasses.HistoryContract.HistoryEntry;

/**
 * Stores the history rows behind HistoryEntry.CONTENT_URI; queries list them newest first.
 */
public class HistoryProvider extends ContentProvider {
    private HistoryDbHelper mDbHelper;

    @Override
    public boolean onCreate() {
        // Creating the helper opens nothing; the database file is opened or created on the first
        // getReadableDatabase or getWritableDatabase call.
        mDbHelper = new HistoryDbHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Without a sort order the highest _ID, the row stored last, comes first; the selection
        // arguments are bound by SQLite instead of pasted into the SQL.
        return mDbHelper.getReadableDatabase().query(HistoryEntry.TABLE_NAME, projection, selection, selectionArgs,
                null, null, sortOrder == null ? HistoryEntry._ID + " DESC" : sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = mDbHelper.getWritableDatabase().insert(HistoryEntry.TABLE_NAME, null, values);
        // The new row id is appended to the given URI, so row 5 comes back as that URI followed by
        // /5.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
