/*
 * Drives FirstActivity and its voice fragment end to end under Robolectric. Each test starts a
 * fresh activity, taps a button, answers the recognizer request with a faked result, picks an
 * alternative from the dialog that follows, and checks both the started intent and the history row
 * stored through HistoryProvider. The helpers share the activity and its shadow: recognize answers
 * the recognizer, dispatch adds the pick, dialogList and pick work a dialog's list, openDrawer
 * settles the drawer open, and install registers fake packages. Contacts serves an in-memory
 * contacts table, and the last test covers csvlanguagesreader.
 */
package voice.search.app.ii_technologys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import voice.search.app.ii_technologys.Allappsclasses.Allapps;
import voice.search.app.ii_technologys.ContantProvider.ContactActivity;
import voice.search.app.ii_technologys.Csvlangclasses.csvlanguagesreader;
import voice.search.app.ii_technologys.Fragments.VoiceSearchFragment;
import voice.search.app.ii_technologys.Historyclasses.HistoryContract.HistoryEntry;
import voice.search.app.ii_technologys.prefrences.PreferenceForlangandstate;

@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest {
    /**
     * Every id listed here must have a click listener once the fragment is up; a new button is
     * covered by the startup test only if it is added to this list.
     */
    static final int[] BUTTONS = {R.id.centerImage, R.id.btn_facebook, R.id.btn_youtube, R.id.btn_chrome,
            R.id.btn_map, R.id.btn_sms, R.id.btn_whatsapp, R.id.btn_weather, R.id.btn_contacts, R.id.btn_mail,
            R.id.btn_wiki, R.id.btn_yahoo, R.id.btn_wordmean, R.id.btn_amazaon, R.id.btn_google, R.id.btn_play,
            R.id.btn_mobapps};

    FirstActivity activity;
    ShadowActivity shadow;

    @Before
    public void start() {
        // setup runs create, start, resume and visible, so the fragment is attached and the views
        // are laid out before any test body runs.
        activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    VoiceSearchFragment fragment() {
        return (VoiceSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps a button and answers the recognizer with the phrase and one more alternative. */
    Intent recognize(int button, String phrase, int resultCode) {
        // The tap must start the recognizer for a result, and reading it consumes that entry, so
        // later getNextStartedActivity calls see only what came after.
        activity.findViewById(button).performClick();
        Intent recognizer = shadow.getNextStartedActivityForResult().intent;
        // receiveResult hands the result to the activity as if the recognizer had returned for
        // that request; the phrase is listed first and "other" second, so row 0 of the choice list
        // is the phrase.
        shadow.receiveResult(recognizer, resultCode, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrase, "other"))));
        return recognizer;
    }

    /** Picks the phrase from the alternatives and returns what that started. */
    Intent dispatch(int button, String phrase) {
        recognize(button, phrase, Activity.RESULT_OK);
        // Picking row 0, the phrase, is what starts the target and stores the history row.
        pick(dialogList(), 0);
        return shadow.getNextStartedActivity();
    }

    static ListView dialogList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The alternatives list is taken as the first child of the AlertDialog's custom-view
        // frame, so this only works while the dialog sets the list as its custom view.
        return (ListView) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
    }

    static void pick(ListView list, int position) {
        // performItemClick needs a row view, and a freshly made one from the adapter is enough;
        // the position doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    void openDrawer() {
        // The toolbar tap starts the drawer animation; advancing the clock one second and calling
        // computeScroll lets the drawer finish settling, so isDrawerOpen turns true and
        // onDrawerOpened runs its requery.
        activity.findViewById(R.id.toolbar2).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.drawer_layout).computeScroll();
        ShadowLooper.idleMainLooper();
    }

    String[] latestHistory() {
        // Null arguments select the provider's default order, newest first, so the first row is
        // the one stored last; an empty table gives null, and try-with-resources closes the
        // cursor.
        try (Cursor c = activity.getContentResolver().query(HistoryEntry.CONTENT_URI, null, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            return new String[]{c.getString(c.getColumnIndexOrThrow("appname")),
                    c.getString(c.getColumnIndexOrThrow("voicetext"))};
        }
    }

    @Test
    public void startShowsVoiceScreenWithItsButtons() {
        // A resumed fragment shows it was added on the fresh start and followed the activity
        // through to resumed.
        assertTrue(fragment().isResumed());
        for (int id : BUTTONS) {
            assertTrue(activity.findViewById(id).hasOnClickListeners());
        }
    }

    @Test
    public void toolbarOpensDrawerWhoseEntryOpensTextSearch() {
        openDrawer();
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        activity.findViewById(R.id.text_search).performClick();
        assertEquals(TextSearchActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedLanguageReachesNextRecognition() {
        // The language button opens a dialog, and displayInterstitial is called before the list is
        // read, so the language picker must still be the latest dialog afterwards, with 16 rows.
        activity.findViewById(R.id.btn_lng).performClick();
        fragment().displayInterstitial();
        ListView languages = ShadowDialog.getLatestDialog().findViewById(R.id.radio_group);
        assertEquals(16, languages.getCount());
        // Picking row 2 stores the string "2" as the language position, and the next recognizer
        // request must carry "es-ES", so the stored position decides the recognizer language.
        pick(languages, 2);
        assertEquals("2", new PreferenceForlangandstate(activity).getLanguagePosition());
        // A cancelled result brings up no dialog, so only the outgoing request is checked.
        Intent recognizer = recognize(R.id.centerImage, "cats", Activity.RESULT_CANCELED);
        assertEquals("es-ES", recognizer.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
    }

    @Test
    public void recognizedPhraseReachesChosenTarget() {
        // Each row holds a button, a fragment its intent must contain, and the app name the
        // history row must record; the centre button sends the phrase as a plain-text share
        // recorded as voicetext.
        Object[][] targets = {
                {R.id.centerImage, "action=android.intent.action.SEND;type=text/plain;S.", "voicetext"},
                {R.id.btn_youtube, "package=com.google.android.youtube;S.query=cats", "youtube"},
                {R.id.btn_chrome, "www.google.com/search?q=cats", "Chrome"},
                {R.id.btn_whatsapp, "package=com.whatsapp;S.android.intent.extra.TEXT=cats", "whatsapp"},
                {R.id.btn_map, "geo:0,0?q=cats", "map"},
                {R.id.btn_google, "WEB_SEARCH;S.query=cats", "google"},
                {R.id.btn_weather, "S.query=Weather%20of%20cats", "weather"},
                {R.id.btn_play, "play.google.com/store/search?q=cats", "playstore"},
                {R.id.btn_sms, "S.sms_body=cats", "sms"},
                {R.id.btn_mail, "SUBJECT=cats", "gmail"},
                {R.id.btn_wiki, "wikipedia.org/wiki/cats", "wikipedia"},
                {R.id.btn_facebook, "package=com.facebook.orca;S.android.intent.extra.TEXT=cats", "facebook"},
                {R.id.btn_amazaon, "field-keywords=cats", "amazon"},
                {R.id.btn_yahoo, "yahoo.com/search?p=cats", "yahoo"},
        };
        for (Object[] target : targets) {
            Intent started = dispatch((int) target[0], "cats");
            // Some targets come wrapped in a chooser, so the inner intent is the one compared.
            if (Intent.ACTION_CHOOSER.equals(started.getAction())) {
                started = started.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            String uri = started.toUri(0);
            assertTrue(uri, uri.contains((String) target[1]));
            // latestHistory reads the newest row, so every dispatch must store its own app name
            // with the phrase, and that row must come after the row of the previous pass.
            assertArrayEquals(new String[]{(String) target[2], "cats"}, latestHistory());
        }
        recognize(R.id.btn_wordmean, "cats", Activity.RESULT_OK);
        // The word-meaning target asks twice: the first pick takes the phrase, and row 1 of the
        // second dialog must turn it into the query "cats meaning in Spanish", which history
        // stores under translate.
        pick(dialogList(), 0);
        pick(dialogList(), 1);
        assertEquals("cats meaning in Spanish", shadow.getNextStartedActivity().getStringExtra("query"));
        assertArrayEquals(new String[]{"translate", "cats meaning in Spanish"}, latestHistory());
    }

    @Test
    public void cancelledRecognitionShowsNoDialog() {
        recognize(R.id.btn_youtube, "cats", Activity.RESULT_CANCELED);
        // No dialog has been shown in this test, so the latest dialog stays null only if the
        // cancelled result opens none.
        assertNull(ShadowDialog.getLatestDialog());
    }
    @Test
    public void dispatchStoresHistoryRowThatDrawerLists() {
        // The dispatch stores one history row, and opening the drawer afterwards is what
        // requeries, so the list can only show the row after that.
        dispatch(R.id.btn_youtube, "cats");
        openDrawer();
        ListView history = activity.findViewById(R.id.history_list);
        // Exactly one row means this dispatch stored one entry into a store that starts empty in
        // each test.
        assertEquals(1, history.getCount());
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("cats", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // The second line joins the app name and time with two spaces, and only the prefix is
        // fixed because the time varies.
        assertTrue(((TextView) row.findViewById(android.R.id.text2)).getText().toString().startsWith("youtube  "));
    }

    /** A stand-in for the phone's contacts, filtering with the selection it is given. */
    public static class Contacts extends ContentProvider {
        /**
         * The in-memory database lives as long as this provider, which is set up again for each
         * test.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path makes a database without a file, held only in memory.
            db = SQLiteDatabase.create(null);
            // The column names match the contacts constants ContactActivity uses: display_name is
            // DISPLAY_NAME and data1 is NUMBER, while _id gives the cursor adapter its id column.
            db.execSQL("CREATE TABLE phone (_id INTEGER PRIMARY KEY, display_name TEXT, data1 TEXT)");
            // Of the two rows only the first contains "cats", ignoring case, so the filtered list
            // must hold one contact whose number is 555.
            db.execSQL("INSERT INTO phone (display_name, data1) VALUES (?, ?), (?, ?)",
                    new Object[]{"Big Cats Zoo", "555", "Jane Doe", "777"});
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Selection and arguments go straight to SQLite and the URI is ignored, so the
            // activity's LIKE filter really filters here.
            return db.query("phone", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactsListMatchingContactAndDialIt() {
        // The permission is granted up front, so the contacts button skips the request and starts
        // ContactActivity at once.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registering under the contacts authority sends ContactActivity's query on
        // Phone.CONTENT_URI to this in-memory table.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Intent started = dispatch(R.id.btn_contacts, "cats");
        assertEquals(ContactActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is passed in, so ContactActivity gets the search extra "cats".
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, started).setup().get();
        // ContactActivity sets a bare ListView as its content, so the list is the content frame's
        // first child.
        ListView list = (ListView) ((ViewGroup) contacts.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, list.getCount());
        pick(list, 0);
        Intent dial = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555", dial.getDataString());
    }

    @Test
    public void contactsPermissionDeniedThenGranted() {
        // Without the permission, the dispatch must surface as a started permission-request
        // intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dispatch(R.id.btn_contacts, "cats").getAction());
        String[] permissions = {Manifest.permission.READ_CONTACTS};
        // The results are handed to the fragment directly with request code 1; a denial must end
        // in the denial toast.
        fragment().onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Read Contacts permission denied", ShadowToast.getTextOfLatestToast());
        fragment().onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // A later grant must carry on with the held phrase, starting the contacts screen with
        // search "cats".
        assertEquals("cats", shadow.getNextStartedActivity().getStringExtra("search"));
    }

    /**
     * Registers a package with the label and one activity named packageName + ".Main" that matches
     * the filter; DEFAULT is added because implicit starts only resolve to activities that declare
     * it.
     */
    ComponentName install(String packageName, String label, IntentFilter filter) throws Exception {
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        app.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(app);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(main, filter);
        return main;
    }

    /**
     * MAIN with LAUNCHER is the same pair Allapps queries for.
     */
    static IntentFilter launcher() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        return filter;
    }

    @Test
    public void allAppsListsMatchingAppAndOpensIt() throws Exception {
        ComponentName maps = install("com.example.maps", "Cats Map", launcher());
        // A second app whose label lacks "cats" must stay out of the list.
        install("com.example.calc", "Calculator", launcher());
        Intent started = dispatch(R.id.btn_mobapps, "cats");
        Allapps allapps = Robolectric.buildActivity(Allapps.class, started).setup().get();
        ListView list = (ListView) ((ViewGroup) allapps.findViewById(android.R.id.content)).getChildAt(0);
        // Only "Cats Map" matches, with case ignored, so the list holds one row.
        assertEquals(1, list.getCount());
        pick(list, 0);
        // The started component must be the installed package's .Main activity, built from the
        // matched ActivityInfo.
        assertEquals(maps, shadowOf(allapps).getNextStartedActivity().getComponent());
    }

    @Test
    public void packageIsFoundByAppLabel() throws Exception {
        install("com.example.maps", "Cats Map", launcher());
        // The lookup goes from the installed app's label to its package name.
        assertEquals("com.example.maps", fragment().getPackNameByAppName("Cats Map"));
    }

    @Test
    public void missingAppsShowTheirToastsAndChromeFallsBack() throws Exception {
        // From here on Robolectric throws for unresolved intents, so each missing target must be
        // caught and shown as a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btn_youtube).performClick();
        // With no recognizer installed, the tap itself fails and toasts "Intent problem".
        assertEquals("Intent problem", ShadowToast.getTextOfLatestToast());

        // Installing an app that handles the recognizer action lets taps reach the alternatives
        // dialog.
        install("com.example.voice", "Voice", new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
        dispatch(R.id.btn_chrome, "cats");
        assertEquals("Chrome is not installed.", ShadowToast.getTextOfLatestToast());
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        // With no browser the Chrome target only toasts, but once an http VIEW handler under this
        // package name is installed, the same dispatch is sent to that package, while the other
        // targets still toast.
        install("com.amazon.cloud9", "Silk", web);
        dispatch(R.id.btn_whatsapp, "cats");
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
        dispatch(R.id.btn_facebook, "cats");
        assertEquals("Please Install Facebook Messenger", ShadowToast.getTextOfLatestToast());
        dispatch(R.id.btn_map, "cats");
        assertEquals("Google Maps is not installed.", ShadowToast.getTextOfLatestToast());
        dispatch(R.id.btn_youtube, "cats");
        assertEquals("YouTube is not installed.", ShadowToast.getTextOfLatestToast());
        assertEquals("com.amazon.cloud9", dispatch(R.id.btn_chrome, "cats").getPackage());
    }

    @Test
    public void csvReaderKeepsEveryLineOfAShortFile() {
        // Two lines without a trailing newline must still give two rows, and the second must split
        // into exactly its two fields.
        ArrayList<String[]> rows = new csvlanguagesreader(
                new ByteArrayInputStream("Urdu,ur-PK\nHindi,hi-IN".getBytes())).read();
        assertEquals(2, rows.size());
        assertArrayEquals(new String[]{"Hindi", "hi-IN"}, rows.get(1));
    }
}
