/*
 * Turns a spoken phrase into an action in another app. A tap on the centre image or on one of the
 * app buttons starts the platform speech recognizer in the language saved by
 * PreferenceForlangandstate, and stores a target code in selected_app. The recognizer's candidate
 * phrases come back in onActivityResult and are listed in a dialog. The phrase the user picks goes
 * through runselectapp to one intent helper per target, and most helpers log the app name, a time
 * string and the phrase to the history content provider. The language button opens a CSV-backed
 * language picker and loads a full-screen ad, and contacts search first passes a READ_CONTACTS
 * permission check.
 */
package voice.search.app.ii_technologys.Fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.speech.RecognizerIntent;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeBannerAd;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.skyfishjy.library.RippleBackground;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import voice.search.app.ii_technologys.Allappsclasses.Allapps;
import voice.search.app.ii_technologys.ContantProvider.ContactActivity;
import voice.search.app.ii_technologys.Csvlangclasses.ItemArrayAdapterforcsv;
import voice.search.app.ii_technologys.Csvlangclasses.csvlanguagesreader;
import voice.search.app.ii_technologys.Historyclasses.HistoryContract;
import voice.search.app.ii_technologys.Historyclasses.HistoryCursorAdapter;
import voice.search.app.ii_technologys.R;
import voice.search.app.ii_technologys.prefrences.PreferenceForlangandstate;

/**
 * A simple {@link Fragment} subclass.
 */
public class VoiceSearchFragment extends Fragment {
    /**
     * getallviews fills these from the activity's layout, and getalllistner wires each one to
     * start recognition and set its own selected_app code.
     */
    private LinearLayout

            btn_facebook, btn_youtube, btn_googlechrome
            , btn_map, btn_msg, btn_whatsapp, btn_weather
            , btn_phonecall, btn_gmail, btn_wikipedia
            , btn_google, btn_playstore, btn_translater
            , btn_amazon, btn_yahoo, btn_allapps
            ;
    /**
     * Builder and dialog for the list of recognized phrases; dialog must be assigned before a row
     * in listView can be clicked, because the row click dismisses it.
     */
    AlertDialog.Builder builder;
    /**
     * Recognized phrases as an array, rebuilt on every recognizer result and used as the adapter
     * data for listView.
     */
    String[] items;
    ListView listView = null;
    ListView listView2 = null;
    AlertDialog dialog;
    AlertDialog dialog2;
    /**
     * Builder for dialog2, the language list that the translate target shows; dialog2 is dismissed
     * from listView2's click handler.
     */
    AlertDialog.Builder builder2;
    private Dialog languageDialog;
    HistoryCursorAdapter mCursorAdapter;
    /**
     * Request code for the fragment's own permission request; onRequestPermissionsResult acts only
     * on this value.
     */
    private static final int READ_CONTACTS_PERMISSIONS_REQUEST = 1;
    /**
     * Phrase picked from the variants dialog; the contacts path reads this field instead of a
     * parameter, so it must be set before runselectapp runs.
     */
    String searchstring;
    ArrayList<String> allappps = new ArrayList<>();
    /**
     * Target code read by runselectapp: 0 is plain text sharing from the centre image and 1 to 16
     * are the app buttons; any other value launches nothing.
     */
    int selected_app = 0;
    private NativeBannerAd nativeBannerAd;
    private NativeBannerAd nativeBannerAdTwo;
    private ListView languageListView;
    String currentLanguage = "en";
    private ItemArrayAdapterforcsv itemArrayAdapter;
    InterstitialAd interstitialAd;
    private LinearLayout linearLayout;
    public VoiceSearchFragment() {
        // Required empty public constructor
    }

    /**
     * The ad SDK is initialized here, on each view creation, so that it is ready before the
     * language button builds an interstitial.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AudienceNetworkAds.initialize(getActivity());
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_voice_search, container, false);
    }

    /**
     * Wires the toolbar image, the language button, every app button and the centre microphone
     * image.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PorterShapeImageView toolbarImage = view.findViewById(R.id.toolbar2);
        toolbarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is looked up in the hosting activity, so this fragment needs an
                // activity whose layout has a DrawerLayout with this id.
                DrawerLayout drawer_layout = getActivity().findViewById(R.id.drawer_layout);
                drawer_layout.openDrawer(Gravity.START);
            }
        });

        ImageView btn_language=view.findViewById(R.id.btn_lng);
        btn_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new interstitial is built on each tap, and the listener shows it as soon as it
                // loads; the language dialog is opened at once and does not wait for the ad.
                interstitialAd = new InterstitialAd(getActivity(), getResources().getString(R.string.fb_interstitial_id));
                interstitialAd.loadAd();
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        interstitialAd.show();

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                language_choose_list();

            }
        });
        // getalllistner dereferences every button field, so the lookups here must run first and
        // each one must find its view.
        getallviews();
        getalllistner();
        RippleBackground rippleBackground = view.findViewById(R.id.content);
        final ImageView imageView = view.findViewById(R.id.centerImage);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recognizer answers later through onActivityResult, so setting the code after
                // the launch still puts it in place before runselectapp reads it.
                searchfuntion();
                selected_app = 0;
            }
        });
    }

    /**
     * interstitialAd exists only after the language button has been tapped; until then this call
     * has no ad object to check.
     */
    public void displayInterstitial() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
    /**
     * Builds and shows a title-less dialog that lists every row read from the raw languages CSV;
     * picking a row stores that row's code and its list position, then closes the dialog.
     */
    public void language_choose_list() {
        languageDialog = new Dialog(getActivity());
        languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        languageDialog.setContentView(R.layout.dialog_forlng);
        languageListView = languageDialog.findViewById(R.id.radio_group);
        itemArrayAdapter = new ItemArrayAdapterforcsv(getActivity().getApplicationContext(), R.layout.single_list_item);
        // The list state is saved before the adapter is attached and restored right after, so
        // attaching the adapter does not reset it.
        Parcelable state = languageListView.onSaveInstanceState();
        languageListView.setAdapter(itemArrayAdapter);
        languageListView.onRestoreInstanceState(state);
        @SuppressLint("ResourceType") InputStream inputStream = getResources().openRawResource(R.raw.languages);
        // Each parsed CSV row becomes one list item; ItemArrayAdapterforcsv decides which columns
        // appear in a row's views.
        List<String[]> languages = new csvlanguagesreader(inputStream).read();
        for (String[] aList : languages) {

            itemArrayAdapter.add(aList);
        }

        languageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The language code is taken from the row's TextView, which ties the stored value
                // to what the adapter writes into that view.
                TextView languageCode = view.findViewById(R.id.score);
                setCurrentLanguage(languageCode.getText().toString());
                // The position is stored as a string, e.g. the fourth row is saved as "3".
                setCurrentLanguagePosition(position + "");
                languageDialog.dismiss();
            }
        });
        languageDialog.show();

    }

    private void setCurrentLanguagePosition(String s) {
        new PreferenceForlangandstate(getActivity()).setLanguagePosition(s);
    }

    private void setCurrentLanguage(String s) {
        new PreferenceForlangandstate(getActivity()).setLanguage(s);
    }

    /**
     * Looks up the sixteen app buttons through the activity, not through the fragment's own view,
     * so the ids must be reachable from the activity's window.
     */
    public void getallviews() {
        btn_facebook = getActivity().findViewById(R.id.btn_facebook);
        btn_youtube = getActivity().findViewById(R.id.btn_youtube);
        btn_googlechrome = getActivity().findViewById(R.id.btn_chrome);
        btn_map = getActivity().findViewById(R.id.btn_map);
        btn_msg = getActivity().findViewById(R.id.btn_sms);
        btn_whatsapp = getActivity().findViewById(R.id.btn_whatsapp);
        btn_weather = getActivity().findViewById(R.id.btn_weather);
        btn_phonecall = getActivity().findViewById(R.id.btn_contacts);
        btn_gmail = getActivity().findViewById(R.id.btn_mail);
        btn_wikipedia = getActivity().findViewById(R.id.btn_wiki);
        btn_yahoo = getActivity().findViewById(R.id.btn_yahoo);
        btn_translater = getActivity().findViewById(R.id.btn_wordmean);
        btn_amazon = getActivity().findViewById(R.id.btn_amazaon);
        btn_google = getActivity().findViewById(R.id.btn_google);
        btn_playstore = getActivity().findViewById(R.id.btn_play);
        btn_allapps = getActivity().findViewById(R.id.btn_mobapps);

    }

    /**
     * Each listener starts voice recognition and then records its target code; the codes are not
     * in layout order, for example Facebook is 12 and YouTube is 1.
     */
    private void getalllistner() {
        btn_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchfuntion();
                selected_app = 12;
            }
        });
        btn_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                searchfuntion();
                selected_app = 1;
            }
        });
        btn_googlechrome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchfuntion();
                selected_app = 2;
            }
        });
        btn_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchfuntion();
                selected_app = 3;
            }
        });
        btn_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                searchfuntion();
                selected_app = 4;
            }
        });
        btn_google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchfuntion();
                selected_app = 5;
            }
        });
        btn_weather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchfuntion();
                selected_app = 6;
            }
        });
        btn_playstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchfuntion();
                selected_app = 7;
            }
        });
        btn_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchfuntion();
                selected_app = 8;
            }
        });
        btn_phonecall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchfuntion();
                selected_app = 9;
            }
        });
        btn_gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchfuntion();
                selected_app = 10;
            }
        });
        btn_wikipedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchfuntion();
                selected_app = 11;
            }
        });
        btn_translater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchfuntion();
                selected_app = 13;
            }
        });
        btn_amazon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchfuntion();
                selected_app = 14;
            }
        });
        btn_yahoo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchfuntion();
                selected_app = 15;
            }
        });
        btn_allapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchfuntion();
                selected_app = 16;
            }
        });
    }

    /**
     * Scans every installed application and compares labels in both directions, so "Maps" matches
     * a label "Google Maps" and "Google Maps app" matches "Google Maps". Each match overwrites
     * packname and shows a toast, so the last match wins; "" is returned when nothing matches. An
     * empty name matches every label, and an app with an empty label matches every name.
     */
    public String getPackNameByAppName(String name) {
        String packname = "";
        PackageManager pm = getActivity().getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages) {
            String st = (String) pm.getApplicationLabel(packageInfo);
            if (st.contains(name) || name.contains(st)) {
                packname = packageInfo.packageName;
                Toast.makeText(getActivity(), "pak:" + packname, Toast.LENGTH_SHORT).show();
            }

        }
        return packname;
    }

    /**
     * Opens the system speech recognizer in free-form mode and waits for its result under request
     * code 200. When no recognizer activity exists, a toast is shown and selected_app is still
     * updated by the caller.
     */
    public void searchfuntion() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Uses the code stored by the language picker (setLanguage), or whatever the preference
        // holds before any choice is made.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, getCurrentLanguage());
        try {

            // Code 200 is the value onActivityResult checks; a different code here would leave the
            // result unhandled.
            startActivityForResult(intent, 200);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getActivity(), "Intent problem", Toast.LENGTH_SHORT).show();
        }
    }

    private String getCurrentLanguage() {
        // A new preference helper is created on each call, so the language always comes from
        // storage, never from the currentLanguage field.
        return new PreferenceForlangandstate(getActivity()).getLanguage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled recognition or a null Intent does nothing, so no dialog opens and selected_app
        // keeps its value until the next button tap.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                ArrayList result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // The list view must be built before the dialog, because
                // showvariantsDialogListView puts listView into the dialog.
                variantslistfunstions(result);
                showvariantsDialogListView();
            }
        }
    }

    /**
     * Creates a fresh ListView holding the recognizer's candidate phrases. A click copies the row
     * text into searchstring, runs the selected target with it and closes the variants dialog.
     */
    public void variantslistfunstions(ArrayList<String> variants) {
        listView = new ListView(getActivity());
        // The array is sized to the list first, so toArray fills it in place; an empty result
        // gives an empty list and a dialog with only its OK button.
        items = new String[variants
                .size()];
        items = variants
                .toArray(items);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.variant_list_item, R.id.txtitem, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("ResourceType")
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {

                TextView rowText = view.findViewById(R.id.txtitem);
                searchstring = rowText.getText().toString();
                runselectapp(searchstring);
                // dialog is the variants dialog created in showvariantsDialogListView, which
                // onActivityResult always calls right after this method.
                dialog.dismiss();
            }


        });

    }

    /**
     * Gives a 12-hour time of day with an AM/PM marker, e.g. 14:05 becomes 02:05 plus the PM
     * marker; it holds no date, so history rows from different days are told apart only by their
     * order.
     */
    public String getdatee() {
        return String.valueOf(DateFormat.format("hh:mm aaa", Calendar.getInstance().getTime()));
    }

    /**
     * Shows listView in a cancelable dialog; the OK button has no listener, so it only closes the
     * dialog.
     */
    public void showvariantsDialogListView() {

        builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);

        builder.setPositiveButton("OK", null);
        builder.setView(listView);

        dialog = builder.create();
        dialog.show();

    }

    /**
     * Inserts one history row through the content resolver, with the target name, the time string
     * from getdatee and the phrase under the appname, time and voicetext columns.
     */
    public void historyofintents(String app_name, String time, String voicetext) {
        ContentValues values = new ContentValues();
        values.put("appname", app_name);
        values.put("time", time);
        values.put("voicetext", voicetext);
        getActivity().getContentResolver().insert(HistoryContract.HistoryEntry.CONTENT_URI, values);

    }

    /**
     * Dispatches the chosen phrase by selected_app through a chain of separate if checks. The
     * codes are unique, so at most one branch runs, e.g. 13 opens the translate language list and
     * 16 opens the Allapps screen.
     */
    public void runselectapp(String searchstring) {
        if (selected_app == 0) {
            intentmplaintext(searchstring);
        }
        if (selected_app == 1) {
            intentyoutube(searchstring);


        }
        if (selected_app == 2) {

            // The cast needs the host activity to be an AppCompatActivity, or a ClassCastException
            // is thrown before the browser is tried.
            intentchrome((AppCompatActivity) getActivity(), searchstring);
        }
        if (selected_app == 3) {
            intentwhatsapp(searchstring);

        }
        if (selected_app == 4) {
            intentmap(searchstring);

        }
        if (selected_app == 5) {
            intentgoogle(searchstring);

        }
        if (selected_app == 6) {
            intentweather(searchstring);

        }
        if (selected_app == 7) {
            intentplaystore(searchstring);
        }
        if (selected_app == 8) {
            intentsms(searchstring);

        }
        if (selected_app == 9) {
            intentphonecall(searchstring);

        }
        if (selected_app == 10) {
            intentgmail(searchstring);

        }
        if (selected_app == 11) {
            intentwikipedia(searchstring);

        }
        if (selected_app == 12) {
            intentfacebook(searchstring);

        }
        if (selected_app == 13) {
            intenttransalte(searchstring);

        }
        if (selected_app == 14) {
            intentamazon(searchstring);

        }
        if (selected_app == 15) {
            intentyahoo(searchstring);
        }
        if (selected_app == 16) {
            intentallapp(searchstring);

        }

    }

    /**
     * Passes the phrase to Allapps under the "searchstring" extra and records no history row.
     */
    private void intentallapp(String searchstring) {
        Intent intent = new Intent(getActivity(), Allapps.class);
        intent.putExtra("searchstring", searchstring);
        startActivity(intent);
    }

    /**
     * The pattern here is repeated by the yahoo, wikipedia and chrome targets. It first targets
     * the com.android.chrome package; if that is not installed, it retries with the second
     * package; if neither is installed, a toast says so.
     */
    private void intentamazon(String string) {
        // History is written before any launch, so a row is recorded even when neither browser
        // package is installed.
        historyofintents("amazon", getdatee(), string);
        // The spoken text is URL-encoded, so characters such as & or # stay part of the keywords.
        String url = "https://www.amazon.com/s/ref=nb_sb_noss_2?url=search-alias%3Daps&field-keywords=" + Uri.encode(string);
        final Intent intentw = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intentw.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentw.setPackage("com.android.chrome");
        try {
            getActivity().startActivity(intentw);
        } catch (ActivityNotFoundException ex) {
            intentw.setPackage("com.amazon.cloud9");
            try {
                getActivity().startActivity(intentw);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "Chrome is not installed.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows a second dialog of target languages instead of launching anything right away; the web
     * search starts only after a language is picked.
     */
    private void intenttransalte(String string) {
        meaninglistfunstions(string);
        showmeaningDialogListView();
    }

    private void intentyahoo(String string) {
        historyofintents("yahoo", getdatee(), string);
        // The query parameter carries the encoded phrase, e.g. "weather today" becomes
        // p=weather%20today.
        String url = "https://search.yahoo.com/search?p=" + Uri.encode(string);
        final Intent intentw = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intentw.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentw.setPackage("com.android.chrome");
        try {
            getActivity().startActivity(intentw);
        } catch (ActivityNotFoundException ex) {
            intentw.setPackage("com.amazon.cloud9");
            try {
                getActivity().startActivity(intentw);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "Chrome is not installed.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds listView2 with a fixed list of thirteen language names. A click shows the name in a
     * toast, runs a web search for the phrase plus " meaning in " plus that name, e.g. "casa
     * meaning in English", logs that full text as a translate row and dismisses dialog2.
     */
    public void meaninglistfunstions(final String searchstring) {
        listView2 = new ListView(getActivity());
        String[] langitems = {"English", "Spanish", "German", "Arabic", "Portuguese", "Chinese", "Russian", "Turkish",
                "Hindi", "Urdu", "Punjabi", "Japanese", "Bengali"};
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(),
                R.layout.variant_list_item, R.id.txtitem, langitems);
        listView2.setAdapter(adapter2);
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("ResourceType")
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {

                TextView rowText = view.findViewById(R.id.txtitem);
                Toast.makeText(getActivity(), rowText.getText().toString(), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                // The final searchstring parameter is captured by the click listener, so the
                // phrase is the one passed in when the list was built.
                intent.putExtra(SearchManager.QUERY, searchstring + " meaning in " + rowText.getText().toString());
                historyofintents("translate", getdatee(), searchstring + " meaning in " + rowText.getText().toString());
                startActivity(intent);
                dialog2.dismiss();
            }
        });
    }

    public void showmeaningDialogListView() {

        builder2 = new AlertDialog.Builder(getActivity());
        builder2.setCancelable(true);
        builder2.setPositiveButton("OK", null);
        builder2.setView(listView2);

        dialog2 = builder2.create();
        dialog2.show();

    }

    /**
     * Shares the phrase as plain text to the Facebook Messenger package. Unlike most targets, the
     * history row is written only after startActivity returns, so a failed launch records nothing.
     */
    private void intentfacebook(String string) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, string);
        intent.setType("text/plain");
        intent.setPackage("com.facebook.orca");
        try {
            startActivity(intent);
            historyofintents("facebook", getdatee(), string);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "Please Install Facebook Messenger", Toast.LENGTH_LONG).show();
        }


    }

    private void intentwikipedia(String string) {

        // The phrase becomes an encoded article path, e.g. "new york" opens /wiki/new%20york on
        // the English site.
        String url = "https://en.wikipedia.org/wiki/" + Uri.encode(string);
        final Intent intentw = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intentw.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentw.setPackage("com.android.chrome");
        historyofintents("wikipedia", getdatee(), string);
        try {
            getActivity().startActivity(intentw);
        } catch (ActivityNotFoundException ex) {
            intentw.setPackage("com.amazon.cloud9");
            try {
                getActivity().startActivity(intentw);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "Chrome is not installed.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens a mail composer with no recipient and the phrase as the subject; the chooser with a
     * null title lets the user pick any app that handles mailto.
     */
    private void intentgmail(String string) {

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, string);
        historyofintents("gmail", getdatee(), string);
        // This launch is not wrapped in a try, so an ActivityNotFoundException here is not caught.
        getActivity().startActivity(Intent.createChooser(emailIntent, null));


    }

    /**
     * Runs the fragment's own permission request first, then checks the permission at once; that
     * request is asynchronous, so on the first call the check still fails and
     * requestContactsPermission also runs. With the permission granted, ContactActivity opens with
     * the searchstring field, which the variants click has set to the same phrase.
     */
    public void intentphonecall(String string) {
        getPermissionToReadUserContacts();
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(getActivity(), ContactActivity.class);
            intent.putExtra("search", searchstring);
            startActivity(intent);
        } else {
            requestContactsPermission();

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == READ_CONTACTS_PERMISSIONS_REQUEST) {
            // Exactly one result is expected, because the request with this code asks for a single
            // permission.
            if (grantResults.length == 1 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "Read Contacts permission granted", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), ContactActivity.class);
                intent.putExtra("search", searchstring);
                startActivity(intent);
            } else {
                boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS);
                // When the system would show a rationale, a denial is ignored silently; a toast
                // appears only when it would not.
                if (showRationale) {

                } else {
                    Toast.makeText(getActivity(), "Read Contacts permission denied", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Other request codes, including 79 from requestContactsPermission(), are not handled
            // here.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * When a rationale applies, it opens the contact screen without waiting for a grant. Otherwise
     * it requests through the activity with code 79, so the result goes to the activity's
     * callback.
     */
    protected void requestContactsPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.READ_CONTACTS)) {
            Intent intent = new Intent(getActivity(), ContactActivity.class);
            intent.putExtra("search", searchstring);
            startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, 79);
        }
    }

    /**
     * Asks for READ_CONTACTS through the fragment with code 1, so the answer comes back to this
     * fragment's onRequestPermissionsResult; nothing happens when the permission is already
     * granted.
     */
    public void getPermissionToReadUserContacts() {

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS_PERMISSIONS_REQUEST);

        }
    }

    /**
     * Opens the Play Store search page as a web URL with no target package, so any app that
     * handles it may open it; the launch has no try.
     */
    public void intentplaystore(String string) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://play.google.com/store/search?q=" + Uri.encode(string)));
        historyofintents("playstore", getdatee(), string);
        startActivity(intent);


    }

    /**
     * Opens the messaging screen by MIME type with the phrase pre-filled through the sms_body
     * extra.
     */
    public void intentsms(String s) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("vnd.android-dir/mms-sms");
        historyofintents("sms", getdatee(), s);
        intent.putExtra("sms_body", s);
        startActivity(intent);
    }

    /**
     * Offers the phrase to any app that accepts shared plain text; this is the centre-image path,
     * code 0, and it is logged as voicetext.
     */
    public void intentmplaintext(String s) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, s);
        intent.setType("text/plain");
        historyofintents("voicetext", getdatee(), s);
        startActivity(intent);
    }

    public void intentmap(String s) {
        // The 0,0 coordinates with a q parameter ask Maps for a place search, e.g. "coffee shop"
        // becomes geo:0,0?q=coffee%20shop.
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(s));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        historyofintents("map", getdatee(), s);
        try {
            startActivity(mapIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "Google Maps is not installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends a search action to the YouTube package with the phrase in the "query" extra; a toast
     * is shown when the app is missing.
     */
    public void intentyoutube(String s) {
        Intent intent = new Intent(Intent.ACTION_SEARCH);
        intent.setPackage("com.google.android.youtube");
        intent.putExtra("query", s);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        historyofintents("youtube", getdatee(), s);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "YouTube is not installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs a Google web search through the same browser fallback as the Amazon target; the context
     * parameter is not read.
     */
    void intentchrome(AppCompatActivity context, String s) {
        historyofintents("Chrome", getdatee(), s);
        String url = "http://www.google.com/search?q=" + Uri.encode(s);
        final Intent intentw = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intentw.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentw.setPackage("com.android.chrome");
        try {
            getActivity().startActivity(intentw);
        } catch (ActivityNotFoundException ex) {
            intentw.setPackage("com.amazon.cloud9");
            try {
                getActivity().startActivity(intentw);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "Chrome is not installed.", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Shares the phrase as plain text to the WhatsApp package, where the user chooses the chat;
     * the history row is written before the launch is tried.
     */
    public void intentwhatsapp(String s) {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        historyofintents("whatsapp", getdatee(), s);

        whatsappIntent.putExtra(Intent.EXTRA_TEXT, s);


        try {
            startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The web search query is "Weather of " plus the phrase, e.g. "Weather of London", while the
     * history row keeps only the raw phrase.
     */
    public void intentweather(String s) {

        Intent i = new Intent(Intent.ACTION_WEB_SEARCH);
        i.putExtra(SearchManager.QUERY, "Weather of " + s);
        historyofintents("weather", getdatee(), s);
        startActivity(i);
    }

    /**
     * Hands the raw phrase to whichever app handles web search; with no try around the launch, a
     * missing handler is not caught.
     */
    public void intentgoogle(String s) {
        Intent i = new Intent(Intent.ACTION_WEB_SEARCH);
        i.putExtra(SearchManager.QUERY, s);
        historyofintents("google", getdatee(), s);
        startActivity(i);


    }
}
