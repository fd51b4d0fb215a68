/*
 * Renders each String[] item, such as one split CSV line, into a row of the layout given to the
 * constructor. Field 0 goes into the name view and field 1 into the score view.
 */
package voice.search.app.ii_technologys.Csvlangclasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import voice.search.app.ii_technologys.R;

/**
 * Shows a CSV line as a row: the language name and its recognizer code.
 */
public class ItemArrayAdapterforcsv extends ArrayAdapter<String[]> {
    private final int layout;

    /**
     * The adapter starts empty and callers add arrays later; the layout id is kept because getView
     * inflates it itself.
     */
    public ItemArrayAdapterforcsv(Context context, int layout) {
        super(context, layout);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row is only refilled; a new one is inflated against parent without attaching
        // it, since the list attaches rows itself.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        String[] language = getItem(position);
        TextView name = row.findViewById(R.id.name);
        TextView score = row.findViewById(R.id.score);
        // Each item needs at least two fields, e.g. {"Urdu", "ur-PK"}, and a shorter array makes
        // the second lookup throw.
        name.setText(language[0]);
        score.setText(language[1]);
        return row;
    }
}
