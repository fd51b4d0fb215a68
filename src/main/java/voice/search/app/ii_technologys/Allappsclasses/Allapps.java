/*
 * Lists the launchable activities whose labels contain the search text, ignoring case, and starts
 * the one tapped. onCreate asks the package manager for every MAIN/LAUNCHER activity and keeps
 * each match in two parallel lists, one of ActivityInfo and one of labels. A plain ListView shows
 * the labels, and the click listener maps the tapped row back to the ActivityInfo at the same
 * index.
 */
package voice.search.app.ii_technologys.Allappsclasses;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the launchable apps whose label contains the "searchstring" extra; tapping one opens it.
 */
public class Allapps extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both this text and each label are lower-cased with Locale.ROOT, so matching ignores case
        // the same way whatever the device locale is; for example, "cats" matches the label "Cats
        // Map".
        String searchstring = getIntent().getStringExtra("searchstring").toLowerCase(Locale.ROOT);
        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // apps and labels are always appended together, so index i in one belongs to index i in
        // the other, and the click handler relies on that pairing.
        final List<ActivityInfo> apps = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String label = info.loadLabel(pm).toString();
            if (label.toLowerCase(Locale.ROOT).contains(searchstring)) {
                apps.add(info.activityInfo);
                labels.add(label);
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ActivityInfo app = apps.get(position);
                // The explicit package and class name start exactly the listed activity, and
                // FLAG_ACTIVITY_NEW_TASK starts it as its own task instead of stacking it on this
                // list.
                startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClassName(app.packageName, app.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        setContentView(listView);
    }
}
