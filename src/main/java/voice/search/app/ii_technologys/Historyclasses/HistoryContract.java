/*
 * Names the history store shared by the provider, the database helper and the list adapter: its
 * authority, table, content URI and column names.
 */
package voice.search.app.ii_technologys.Historyclasses;

import android.net.Uri;
import android.provider.BaseColumns;

public final class HistoryContract {
    public static final String CONTENT_AUTHORITY = "voice.search.app.ii_technologys";

    public static final class HistoryEntry implements BaseColumns {
        public static final String TABLE_NAME = "history";
        /**
         * The URI is the authority plus the table name, and HistoryProvider ignores the path,
         * always using this one table.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY + "/" + TABLE_NAME);
        public static final String COLUMN_APPNAME = "appname";
        public static final String COLUMN_TIME = "time";
        public static final String COLUMN_VOICETEXT = "voicetext";
    }
}
