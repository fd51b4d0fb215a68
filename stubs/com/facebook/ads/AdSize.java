// Stand-in for the Audience Network ad SDK (com.facebook.ads), whose real code ships as Android dex:
// only the members this app calls. No ad server is reachable here, so no ad ever fills.
package com.facebook.ads;

public enum AdSize {
    /**
     * Only one size, unlike the SDK.
     */
    BANNER_HEIGHT_50
}
