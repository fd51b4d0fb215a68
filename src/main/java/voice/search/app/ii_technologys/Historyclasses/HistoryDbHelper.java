/*
 * Opens the history SQLite database and creates its single table the first time the file is made.
 * HistoryProvider gets its readable and writable handles from this helper.
 */
package voice.search.app.ii_technologys.Historyclasses;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import voice.search.app.ii_technologys.Historyclasses.HistoryContract.HistoryEntry;

public class HistoryDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "history.db";
    private static final int DATABASE_VERSION = 1;

    public HistoryDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only ever grow, which lets the provider's default order of _ID
        // descending list the newest rows first; time is stored as plain text and never sorted on.
        db.execSQL("CREATE TABLE " + HistoryEntry.TABLE_NAME + " ("
                + HistoryEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + HistoryEntry.COLUMN_APPNAME + " TEXT, "
                + HistoryEntry.COLUMN_TIME + " TEXT, "
                + HistoryEntry.COLUMN_VOICETEXT + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
