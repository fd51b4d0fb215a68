/*
 * Shows the phone contacts whose display name contains the search text, and opens the dialer for
 * the contact tapped. onCreate runs one contacts query and hands the cursor to a
 * SimpleCursorAdapter that fills two-line rows with name and number. The click listener reads the
 * number from that same cursor at the tapped position, and onDestroy closes the cursor.
 */
package voice.search.app.ii_technologys.ContantProvider;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the phone contacts whose name contains the "search" extra; tapping one dials its number.
 */
public class ContactActivity extends AppCompatActivity {
    /**
     * This is a field because the click listener seeks in it and onDestroy must close it, while
     * the adapter reads rows from it too.
     */
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String search = getIntent().getStringExtra("search");
        // The text is a bound LIKE argument wrapped in % on both sides, so "cats" matches "Big
        // Cats Zoo", and rows come back sorted by name; _ID is projected because the cursor
        // adapter needs an _id column.
        cursor = getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER},
                Phone.DISPLAY_NAME + " LIKE ?", new String[]{"%" + search + "%"}, Phone.DISPLAY_NAME);
        ListView listView = new ListView(this);
        listView.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, cursor,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, new int[]{android.R.id.text1, android.R.id.text2}, 0));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions line up because the adapter shows the cursor's rows in order, so
                // moving to the tapped position selects that contact.
                cursor.moveToPosition(position);
                String number = cursor.getString(cursor.getColumnIndexOrThrow(Phone.NUMBER));
                // ACTION_DIAL only fills in the dialer and places no call; the number becomes the
                // scheme-specific part, e.g. "tel:555".
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
            }
        });
        setContentView(listView);
    }

    /**
     * Closing here pairs with the query in onCreate, since the cursor is owned by this activity
     * for its whole life.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cursor != null) {
            cursor.close();
        }
    }
}
