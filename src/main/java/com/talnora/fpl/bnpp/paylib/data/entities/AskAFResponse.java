/*
 * Declares a parcelable response made of a status code and a message, and hands out the Gson
 * adapter held in $AutoValue_AskAFResponse.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AskAFResponse implements Parcelable {
    public abstract int getStatusCode();

    public abstract String getMessage();

    public static TypeAdapter<AskAFResponse> typeAdapter(final Gson gson) {
        return new $AutoValue_AskAFResponse.AskAFResponseTypeAdapter(gson);
    }
}
