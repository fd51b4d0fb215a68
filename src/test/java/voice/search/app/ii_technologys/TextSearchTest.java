/*
 * Checks TextSearchActivity under Robolectric. Each search button opens a dialog, the typed text
 * is sent through its positive button, and the intent that follows is matched by substring. A
 * field initializer builds a fresh resumed activity for every test method. The search helper
 * drives the dialog, runs pending main-thread work and unwraps choosers, so the tests see only the
 * real target.
 */
package voice.search.app.ii_technologys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextSearchTest {
    /**
     * JUnit makes a new test object for each method, so every test gets its own activity and
     * nothing carries over between tests.
     */
    TextSearchActivity activity = Robolectric.buildActivity(TextSearchActivity.class).setup().get();

    /** Taps a button, types the text into its dialog, presses Search and returns what that started. */
    Intent search(int button, String text) {
        activity.findViewById(button).performClick();
        // The newest dialog is taken to be the one this tap just opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialogEditText)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any posted work, so the started activity is recorded before
        // it is read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // A chooser is unwrapped to the intent it carries so callers compare the real target, and
        // a null result passes through unchanged.
        return started != null && Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
    }

    @Test
    public void typedTextReachesEachTarget() {
        // The banner container's first child must be the ad view, so the banner is added when the
        // activity starts.
        assertTrue(((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        // Each entry pairs a button id with a fragment its intent must contain once written out by
        // toUri(0), which puts action, package and extras into one string, e.g. S.query=cats for a
        // string extra named query.
        Object[][] targets = {
                {R.id.YoutubeT, "package=com.google.android.youtube;S.query=cats"},
                {R.id.gooleT, "www.google.com/search?q=cats"},
                {R.id.whatsT, "package=com.whatsapp;S.android.intent.extra.TEXT=cats"},
                {R.id.mailT, "geo:0,0?q=cats"},
                {R.id.GoogT, "WEB_SEARCH;S.query=cats"},
                {R.id.PlayT, "play.google.com/store/search?q=cats"},
                {R.id.gmailT, "SUBJECT=cats"},
                {R.id.WikiT, "wikipedia.org/wiki/cats"},
                {R.id.faceT, "package=com.facebook.orca;S.android.intent.extra.TEXT=cats"},
                {R.id.SearchMeanT, "S.query=Weather%20of%20cats"},
                {R.id.amazT, "field-keywords=cats"},
                {R.id.yahoT, "yahoo.com/search?p=cats"},
                {R.id.Ttweet, "package=com.twitter.android;S.android.intent.extra.TEXT=cats"},
                {R.id.Tlin, "linkedin.com/in/cats"},
                {R.id.TInsta, "package=com.instagram.android;S.android.intent.extra.TEXT=cats"},
        };
        for (Object[] target : targets) {
            String uri = search((int) target[0], "cats").toUri(0);
            // The full URI is the failure message, so a miss shows what was actually started.
            assertTrue(uri, uri.contains((String) target[1]));
        }
        // Once all the buttons have run, the latest toast must read "No fill".
        assertEquals("No fill", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingAppsShowToastsInsteadOfCrashing() {
        // checkActivities(true) makes Robolectric refuse intents that nothing resolves, so each
        // target counts as not installed and must end in a toast, not a crash.
        shadowOf(activity.getApplication()).checkActivities(true);
        search(R.id.mailT, "cats");
        assertTrue(ShadowToast.showedToast("Google Maps is not installed."));
        search(R.id.YoutubeT, "cats");
        assertTrue(ShadowToast.showedToast("YouTube is not installed."));
        search(R.id.gooleT, "cats");
        assertTrue(ShadowToast.showedToast("Chrome is not installed."));
    }

    @Test
    public void emptyTextIsSearchedAsIs() {
        // Empty input is not rejected, and the query extra arrives as an empty string.
        assertEquals("", search(R.id.GoogT, "").getStringExtra("query"));
    }

    @Test
    public void backOpensFirstActivity() {
        // Back must start FirstActivity explicitly and finish this activity, rather than only
        // leaving it.
        activity.onBackPressed();
        assertEquals(FirstActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
