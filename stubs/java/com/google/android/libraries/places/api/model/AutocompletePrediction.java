// Stand-in for the Google Places SDK's prediction (the SDK is not served): its text and place types.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.Spanned;

import java.util.Collections;
import java.util.List;

public final class AutocompletePrediction {

    private final String fullText;
    private final List<Place.Type> placeTypes;

    public AutocompletePrediction(String fullText, List<Place.Type> placeTypes) {
        this.fullText = fullText;
        this.placeTypes = Collections.unmodifiableList(placeTypes);
    }

    /** The whole text; a non-null style spans all of it, as the SDK spans the matched part. */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(fullText);
        if (matchStyle != null) {
            text.setSpan(matchStyle, 0, fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    public List<Place.Type> getPlaceTypes() {
        return placeTypes;
    }
}
