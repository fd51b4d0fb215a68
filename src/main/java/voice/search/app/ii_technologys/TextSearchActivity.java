/*
 * Shows a grid of app buttons. Each tap opens a text-input dialog, and when the user confirms, the
 * typed text goes to one target app or website through an Android intent. A button's click handler
 * stores a target code in the shared field selected_app and calls searchfuntion, whose Search
 * button passes the entered text to runselectapp, which picks the intent helper for that code.
 * Most helpers pin a package on the intent and catch ActivityNotFoundException to show a toast or
 * retry with another package. A banner ad loads in onCreate, and five of the buttons also request
 * a full-screen ad that shows itself once loaded.
 */
package voice.search.app.ii_technologys;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;

public class TextSearchActivity extends AppCompatActivity {
       AdView adView;
       /**
        * Replaced by a new instance on every showInterstitial call; the load listener reads this
        * field, so it always refers to the newest request.
        */
       private InterstitialAd interstitialAd;
    int counter=0;
   /**
    * Each LinearLayout here acts as a tappable button; all are bound in onCreate, and each gets
    * its own click handler there.
    */
   LinearLayout btn_facebook, btn_map ,btn_phonecall,btn_msg,btn_playstore, btn_amazon,btn_yahoo,btn_gmail,btn_weather,
            btn_youtube, btn_googlechrome, btn_wikipedia,btn_whatsapp,btn_google,btnlink,btnInsta,btnTwitter;
         String lan,item ;

    /**
     * Target code read by runselectapp. It starts at 0, which sends plain text, and each button
     * writes its own code between 1 and 18. The code lives only in this instance, so a recreated
     * activity starts again at 0.
     */
    int selected_app=0;

    private ListView mList;
    ColorDrawable backgroud;
    private LinearLayout linearLayout;
    ConstraintLayout constraintLayout;
    ImageView animationView,subImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_search);
        // The ad SDK is initialized here, before the AdView and any InterstitialAd in this
        // activity are created.
        AudienceNetworkAds.initialize(TextSearchActivity.this);
        btn_facebook= findViewById(R.id.faceT);
        btn_youtube = findViewById(R.id.YoutubeT);
        btn_googlechrome = findViewById(R.id.gooleT);
        // The view with id mailT is the one whose handler below starts the map search.
        btn_map = findViewById(R.id.mailT);
        btn_whatsapp = findViewById(R.id.whatsT);
        btn_gmail = findViewById(R.id.gmailT);
        btn_wikipedia = findViewById(R.id.WikiT);
        btn_yahoo=findViewById(R.id.yahoT);
        // The view with id SearchMeanT is the one whose handler below starts the weather search.
        btn_weather=findViewById(R.id.SearchMeanT);
        btn_amazon= findViewById(R.id.amazT);
        btn_google= findViewById(R.id.GoogT);
        btn_playstore = findViewById(R.id.PlayT);
        btnTwitter =findViewById(R.id.Ttweet);
        btnInsta = findViewById(R.id.TInsta);
        btnlink = findViewById(R.id.Tlin);
        // The banner placement id comes from a string resource. The view is built in code,
        // inserted into banner_container, and then loadAd fetches its content asynchronously.
        adView = new AdView(this,getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // Every handler below shows the dialog first and records the target code second. This
        // order still works because the dialog's Search callback can only run after this handler
        // returns, and by then selected_app holds the new code.
        btn_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable draw=getResources().getDrawable(R.drawable.facebook);
                searchfuntion("Facebook","Enter Text Below To Search Facebook",draw);
                selected_app=12;
            }
        });
        btn_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable draw=getResources().getDrawable(R.drawable.youtube);
                searchfuntion("Youtube","Enter Text Below To Search any Media On Youtube",draw);
                selected_app=1;
            }
        });

        btn_googlechrome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable draw=getResources().getDrawable(R.drawable.chrome);
                searchfuntion("Google Chrome","Enter Text Below To Search any thing On Google",draw);
                selected_app=2;
            }
        });
        btn_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests an interstitial before opening the dialog; because the ad shows only
                // once it has loaded, it can appear on top of the dialog.
                showInterstitial();
                Drawable draw=getResources().getDrawable(R.drawable.whatsapp);
                searchfuntion("Whatsapp","Enter Text Below To Search any message On Whatsapp",draw);
                selected_app=3;
            }
        });
        btn_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable draw=getResources().getDrawable(R.drawable.googlemaps);
                searchfuntion("Google Map","Enter Text Below To Search any place Around the World",draw);
                selected_app=4;
            }
        });
        btn_google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable draw=getResources().getDrawable(R.drawable.search);
                searchfuntion("Search","Enter Text Below To Search",draw);
                selected_app=5;
            }
        });
        btn_playstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable draw=getResources().getDrawable(R.drawable.playstore);
                searchfuntion("PlayStore","Enter Text Below To Search any App On PlayStore",draw);
                selected_app=7;
            }
        });
        btn_gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             showInterstitial();
                Drawable draw=getResources().getDrawable(R.drawable.gmail);
                searchfuntion("Gmail","Enter Text Below To Search On Gmail",draw);
                selected_app=10;
            }
        });
        btn_wikipedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable draw=getResources().getDrawable(R.drawable.wikipedia);
                searchfuntion("Wikipedia","Enter Text Below To Search On Wikipedia",draw);
                selected_app=11;
            }
        });
       btn_weather.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
          showInterstitial();
               Drawable draw=getResources().getDrawable(R.drawable.mweather);
               searchfuntion("Weather","Enter Any City Name Search about Weather",draw);
               selected_app=13;
           }
       });
      btn_amazon.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Drawable draw=getResources().getDrawable(R.drawable.amazon);
              searchfuntion("Amazon","Enter Text Below To Search anything On Amazon",draw);
              selected_app=14;
          }
      });
        btn_yahoo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable draw=getResources().getDrawable(R.drawable.yahoo);
                searchfuntion("Yahoo","Enter Text Below To Search on Yahoo",draw);
                selected_app=15;
            }
        });
        btnlink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable draw=getResources().getDrawable(R.drawable.lin);
                searchfuntion("Linkedin","Enter Text Below To Search on Linkedin",draw);
                selected_app=17;
            }
        });
        btnInsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitial();
                Drawable draw=getResources().getDrawable(R.drawable.insta);
                searchfuntion("Instagram","Enter Text Below To Search on Insta",draw);
                selected_app=18;
            }
        });
        btnTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitial();
                Drawable draw=getResources().getDrawable(R.drawable.twit);
                searchfuntion("Twitter","Enter Text Below To Search on Twitter",draw);
                selected_app=16;
            }
        });

    }
    public void intentplaystore(String item) {
        // No package is set, so the system chooses who opens the store search page; for "new
        // york", Uri.encode turns the space into %20, and the URL ends in q=new%20york.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" +Uri.encode(item))));
    }

    /**
     * Reached from runselectapp when selected_app is still 0, meaning no button has recorded a
     * target code.
     */
    public void intentmplaintext(String item) {
        // share intent: the chooser lists all apps that accept plain text
        Intent shareIntent = new Intent();

        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, item);
        shareIntent.setType("text/plain");

        startActivity(shareIntent);    }

    public void intentmap(String item) {
        // The place text is URL-encoded into the q parameter of a geo URI; for example, "Eiffel
        // Tower" becomes geo:0,0?q=Eiffel%20Tower.
        Uri gmmIntentUri = Uri.parse("geo:0,0?q="+Uri.encode(item));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // With the package pinned, startActivity throws ActivityNotFoundException when that app is
        // absent instead of offering other map apps, and the catch turns this into a toast.
        mapIntent.setPackage("com.google.android.apps.maps");
        try {
            startActivity(mapIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Google Maps is not installed.", Toast.LENGTH_LONG).show();
        }
    }

    public void intentyoutube(String item) {
        // The text reaches the pinned app through ACTION_SEARCH with a "query" extra.
        Intent intent = new Intent(Intent.ACTION_SEARCH);
        intent.setPackage("com.google.android.youtube");
        intent.putExtra("query", item);
        // FLAG_ACTIVITY_NEW_TASK starts the target in its own task rather than on top of this
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "YouTube is not installed.", Toast.LENGTH_LONG).show();
        }
    }

    void intentchrome(Activity context, String item) {

        // Builds a search URL from the encoded text. The helper first tries one browser package;
        // on ActivityNotFoundException it reuses the same intent with a second package name, and
        // only if that also fails does it show a toast. intentamazon, intentyahoo and
        // intentwikipedia repeat this two-step pattern.
        String url = "http://www.google.com/search?q=" + Uri.encode(item);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage("com.amazon.cloud9");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Chrome is not installed.", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void intentwhatsapp(String item) {
        // Sends the text as a plain-text share aimed at one package, which opens that app's share
        // target directly instead of a chooser; if the app is missing, the catch shows a toast.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.setPackage("com.whatsapp");
        share.putExtra(Intent.EXTRA_TEXT, item);
        try {
            startActivity(share);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Whatsapp is not  installed.", Toast.LENGTH_LONG).show();
        }
    }


    public void intentweather(String item) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        // The text is prefixed before searching, so "Paris" is searched as "Weather of Paris". No
        // package is set, so any app that handles ACTION_WEB_SEARCH can answer.
        intent.putExtra(SearchManager.QUERY, "Weather of "+item);
        startActivity(intent);
    }

    public void intentgoogle(String item) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        // Passes the text unchanged as the query extra of a web-search intent, leaving the choice
        // of handler to the system.
        intent.putExtra(SearchManager.QUERY, item);
        startActivity(intent);
    }
  // dispatches the entered text to the app chosen by the last pressed button
  public void runselectapp(String item)
  {
      // The checks are separate ifs rather than else-ifs, but selected_app holds one value and no
      // helper changes it, so at most one helper runs per press. A code with no branch, such as 6,
      // 8, 9 or anything above 18, starts nothing.
      if(selected_app==0){
          intentmplaintext(item);
      }
      if(selected_app==1)
      {
          intentyoutube(item);

      }
      if(selected_app==2)
      {
          intentchrome(TextSearchActivity.this, item);
      }
      if(selected_app==3)
      {
          intentwhatsapp(item);
      }
      if(selected_app==4){
          intentmap(item);
      }
      if(selected_app==5){
          intentgoogle(item);
      }
      if(selected_app==7){
          intentplaystore(item);
      }
      if(selected_app==10)
      {
          intentgmail(item);
      }
      if(selected_app==11)
      {
          intentwikipedia(item);
      }
      if(selected_app==12){
          intentfacebook(item);
      }
      if(selected_app==13)
      {
          intentweather(item);
      }
        if(selected_app==14)
      {
          intentamazon(item);
      }
      if(selected_app==15){
          intentyahoo(item);
      }
      if(selected_app==16)
      {
          intenttwitter(item);
      }
      if(selected_app==17)
      {
          intentLink(item);
      }
      if(selected_app==18)
      {
          intentinsta(item);
      }



  }

    private void intentamazon(String item) {
        // The encoded text fills the field-keywords parameter of the store search URL; the browser
        // fallback and toast work the same way as in intentchrome.
        String url = "https://www.amazon.com/s/ref=nb_sb_noss_2?url=search-alias%3Daps&field-keywords=" + Uri.encode(item);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage("com.amazon.cloud9");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Chrome is not installed.", Toast.LENGTH_LONG).show();
            }
        }

    }

    private void intentyahoo(String item) {
        String url = "https://search.yahoo.com/search?p=" + Uri.encode(item);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage("com.amazon.cloud9");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Chrome is not installed.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Although it is reached from the button bound to faceT, the share is pinned to the
     * com.facebook.orca package, and the toast asks the user to install that app when it cannot be
     * resolved.
     */
    private void intentfacebook(String item) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, item);
        shareIntent.setType("text/plain");
        shareIntent.setPackage("com.facebook.orca");
        try {
            startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please Install Facebook Messenger", Toast.LENGTH_LONG).show();
        }
    }

    private void intentwikipedia(String item) {
        // The text becomes an article path rather than a search query, so "Black hole" opens
        // /wiki/Black%20hole directly.
        String url = "https://en.wikipedia.org/wiki/" + Uri.encode(item);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage("com.amazon.cloud9");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Chrome is not installed.", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void intenttwitter(String item)
    {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, item);
        share.setType("text/plain");
        share.setPackage("com.twitter.android");
        try {
            // The pinned share is wrapped in a chooser. If starting it throws
            // ActivityNotFoundException, the catch retries the same share with a second package
            // name.
            startActivity(Intent.createChooser(share, null));
        } catch (ActivityNotFoundException ex) {
            share.setPackage("com.amazon.cloud9");
            startActivity(Intent.createChooser(share, null));
        }

    }

    private void intentinsta(String item)
    {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Same pattern as intentwhatsapp: a plain-text share pinned to one package, with a toast
        // when no activity resolves.
        share.setPackage("com.instagram.android");
        share.putExtra(Intent.EXTRA_TEXT, item);
        try {
            startActivity(share);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Instagram is  not  installed.", Toast.LENGTH_LONG).show();
        }

    }

    private void intentLink(String item) {
        // The encoded text is appended as a profile path, so it is treated as a profile identifier
        // rather than a search term.
        String url = "https://www.linkedin.com/in/"+Uri.encode(item);

        Intent shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS asks the system to keep a task started by this launch
        // out of the recent-apps list; no package is pinned, so any handler for the URL may open
        // it.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(shareIntent);
    }


    private void intentgmail(String item) {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle that scheme.
        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setData(Uri.fromParts(
                "mailto","", null));
        // The entered text goes into the email subject, not the body.
        i.putExtra(Intent.EXTRA_SUBJECT,item);
        startActivity(Intent.createChooser(i, null));

    }
    /**
     * Builds a new dialog on every call from the mydialog layout, showing the target's icon, title
     * and prompt. The EditText is captured by the Search callback, so the text is read only when
     * Search is pressed; Cancel closes the dialog without sending anything.
     */
    public void  searchfuntion(String title,String msg, Drawable draw) {

        // Inflated with no parent because the AlertDialog attaches the view itself through
        // setView.
        final View customLayout = LayoutInflater.from(TextSearchActivity.this).inflate(R.layout.mydialog, null);
        EditText subEditText = customLayout.findViewById(R.id.dialogEditText);
        // This field is overwritten on each call, so it always points at the image in the most
        // recent dialog.
        subImageView =customLayout.findViewById(R.id.image);
        subImageView.setImageDrawable(draw);

        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(TextSearchActivity.this);
        alertDialogBuilderUserInput.setTitle(title);
        alertDialogBuilderUserInput.setMessage(msg);
        alertDialogBuilderUserInput.setView(customLayout);
        alertDialogBuilderUserInput.setPositiveButton("Search", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               // Which app receives the text depends on the value of selected_app at the moment
               // Search is pressed.
               runselectapp(subEditText.getText().toString());
            }
        });
        // The empty listener still adds a Cancel button; AlertDialog dismisses itself after any of
        // its buttons is clicked.
        alertDialogBuilderUserInput.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // show() creates and displays the dialog in one step; it stays open until a button is
        // pressed or it is cancelled.
        alertDialogBuilderUserInput.show();
    }

    /**
     * Each call creates and loads a fresh interstitial, and nothing is shown synchronously. The
     * listener shows the ad from onAdLoaded, while a failed load only produces a short toast, so
     * the search dialog opened next is unaffected either way.
     */
    private void showInterstitial() {
        interstitialAd = new InterstitialAd(TextSearchActivity.this,   getResources().getString(R.string.fb_interstitial_id));
        interstitialAd.setAdListener(new InterstitialAdExtendedListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Uses the application context; the + "" makes a null error message print as the
                // text "null" instead of passing null to the toast.
                Toast.makeText(
                        getApplicationContext(), adError.getErrorMessage() + "", Toast.LENGTH_SHORT).show();


            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it finishes loading, whatever the user is doing in
                // this activity at that moment.
                if (interstitialAd.isAdLoaded() && interstitialAd != null) {
                    interstitialAd.show();
                }
            }

            // This callback and the others below are required by InterstitialAdExtendedListener
            // and intentionally do nothing.
            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onRewardedAdCompleted() {

            }

            @Override
            public void onRewardedAdServerSucceeded() {

            }

            @Override
            public void onRewardedAdServerFailed() {

            }

            @Override
            public void onInterstitialActivityDestroyed() {

            }
        });
        // Starts the asynchronous request; the result arrives later in onError or onAdLoaded
        // above.
        interstitialAd.loadAd();

    }

    @Override
    public void onBackPressed() {
        // Back explicitly starts FirstActivity and then finishes this activity, so this screen is
        // not left on the back stack and can only be reached again through a new launch.
        startActivity(new Intent(TextSearchActivity.this,FirstActivity.class));
        finish();
    }
}
