/*
 * Declares a payment that holds one MPaiementPackets value. New instances come from builder(),
 * backed by $$AutoValue_MPaiement.AutoValue_MPaiement_Builder, and the Gson adapter comes from
 * $AutoValue_MPaiement; that adapter also uses builder() while reading.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MPaiement implements Parcelable {

    public abstract MPaiementPackets getPackets();

    public static MPaiementBuilder builder() {
        return new $$AutoValue_MPaiement.AutoValue_MPaiement_Builder();
    }

    public static TypeAdapter<MPaiement> typeAdapter(final Gson gson) {
        return new $AutoValue_MPaiement.MPaiementTypeAdapter(gson);
    }


    /**
     * Set the packets with setPackets, then call build; each setter returns the builder so calls
     * can be chained.
     */
    public abstract static class MPaiementBuilder {

        public abstract MPaiementBuilder setPackets(MPaiementPackets value);

        public abstract MPaiement build();
    }
}
