/*
 * Binds history cursor rows to two-line list items. newView inflates the platform's plain two-line
 * layout, and bindView fills it from the row the cursor currently points at.
 */
package voice.search.app.ii_technologys.Historyclasses;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import voice.search.app.ii_technologys.Historyclasses.HistoryContract.HistoryEntry;

/**
 * One history row: the spoken text, then the app it went to and the time.
 */
public class HistoryCursorAdapter extends CursorAdapter {
    public HistoryCursorAdapter(Context context, Cursor c) {
        // Flags 0 turns off auto-requery and content observers, so new rows appear only when a
        // fresh cursor is swapped in, as FirstActivity does whenever its drawer opens.
        super(context, c, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView voicetext = view.findViewById(android.R.id.text1);
        TextView appAndTime = view.findViewById(android.R.id.text2);
        voicetext.setText(cursor.getString(cursor.getColumnIndexOrThrow(HistoryEntry.COLUMN_VOICETEXT)));
        // The app name and time are joined by two spaces, so a row for youtube starts with
        // "youtube  "; the cursor must contain all three columns, or getColumnIndexOrThrow throws.
        appAndTime.setText(cursor.getString(cursor.getColumnIndexOrThrow(HistoryEntry.COLUMN_APPNAME)) + "  "
                + cursor.getString(cursor.getColumnIndexOrThrow(HistoryEntry.COLUMN_TIME)));
    }
}
