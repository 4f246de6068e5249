/*
 * Declares a holder for a list of packet strings. builder() returns
 * $$AutoValue_MPaiementPackets.AutoValue_MPaiementPackets_Builder and typeAdapter returns the
 * adapter in $AutoValue_MPaiementPackets, which reads the JSON "paquet" array into this list
 * through that builder.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class MPaiementPackets implements Parcelable {

    public abstract List<String> getPackets();

    public static MPaiementPacketsBuilder builder() {
        return new $$AutoValue_MPaiementPackets.AutoValue_MPaiementPackets_Builder();
    }

    public static TypeAdapter<MPaiementPackets> typeAdapter(final Gson gson) {
        return new $AutoValue_MPaiementPackets.MPaiementPacketsTypeAdapter(gson);
    }


    /**
     * setPackets returns the builder for chaining; build produces the finished value once the list
     * has been set.
     */
    public abstract static class MPaiementPacketsBuilder {

        public abstract MPaiementPacketsBuilder setPackets(List<String> value);

        public abstract MPaiementPackets build();
    }
}
