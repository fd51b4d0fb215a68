// Stand-in for the Audience Network ad SDK (com.facebook.ads), whose real code ships as Android dex:
// only the members this app calls. No ad server is reachable here, so no ad ever fills.
package com.facebook.ads;

/**
 * No error code, unlike the SDK's AdError.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
