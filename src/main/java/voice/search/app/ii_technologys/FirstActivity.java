/*
 * Hosts the voice search screen next to a navigation drawer that holds the search history and an
 * entry for text search. onCreate adds the voice fragment to the container only on a fresh start,
 * wires the text-search entry to its activity, and gives the history list an adapter with no
 * cursor yet. Each time the drawer opens, its listener loads a fresh history cursor into that
 * adapter.
 */
package voice.search.app.ii_technologys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import voice.search.app.ii_technologys.Fragments.VoiceSearchFragment;
import voice.search.app.ii_technologys.Historyclasses.HistoryContract;
import voice.search.app.ii_technologys.Historyclasses.HistoryCursorAdapter;

public class FirstActivity extends AppCompatActivity {
    HistoryCursorAdapter mCursorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        // After recreation the fragment manager restores the fragment by itself, so adding it
        // again would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new VoiceSearchFragment()).commit();
        }
        findViewById(R.id.text_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FirstActivity.this, TextSearchActivity.class));
            }
        });
        // The null cursor leaves the list empty until the drawer first opens.
        mCursorAdapter = new HistoryCursorAdapter(this, null);
        ListView historyList = findViewById(R.id.history_list);
        historyList.setAdapter(mCursorAdapter);
        DrawerLayout drawer_layout = findViewById(R.id.drawer_layout);
        drawer_layout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            // changeCursor also closes the cursor it replaces, so repeated openings keep only one
            // open; the null sort order lets the provider list the newest rows first.
            @Override
            public void onDrawerOpened(View drawerView) {
                // Requeries, so rows stored since the last opening show too.
                mCursorAdapter.changeCursor(getContentResolver().query(
                        HistoryContract.HistoryEntry.CONTENT_URI, null, null, null, null));
            }
        });
    }
}
