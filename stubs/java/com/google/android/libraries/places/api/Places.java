// Stand-in for the Google Places SDK's entry point (com.google.android.libraries.places:places is not
// served): there is no Places service in this build, so initialize() and createClient() fail the way
// the SDK fails without a usable API key, and callers take their no-client path.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static boolean initialized;

    private Places() {
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void initialize(Context context, String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be empty.");
        }
        throw new UnsupportedOperationException("The Places service is not available in this build.");
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        throw new UnsupportedOperationException("The Places service is not available in this build.");
    }
}
