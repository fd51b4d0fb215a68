// Stand-in for the Audience Network ad SDK (com.facebook.ads), whose real code ships as Android dex:
// only the members this app calls. No ad server is reachable here, so no ad ever fills.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Does nothing; the SDK's AdView requests a banner.
     */
    public void loadAd() {
    }
}
