// Stand-in for the Google Places SDK's Place (the SDK is not served): the address types of a prediction.
package com.google.android.libraries.places.api.model;

public final class Place {

    private Place() {
    }

    public enum Type {
        OTHER, ADDRESS, ESTABLISHMENT, GEOCODE, LOCALITY, POSTAL_CODE, ROUTE, STREET_ADDRESS
    }
}
