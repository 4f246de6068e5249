/*
 * AutoValue wrapper around one MPaiement, parcelable for Android and mapped to JSON by Gson
 * through the adapter returned from typeAdapter.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class MPaiementResponse implements Parcelable {

    /**
     * The JSON key contains a hyphen, which no Java name can hold, so the mapping is given
     * explicitly.
     */
    @SerializedName("m-paiement")
    public abstract MPaiement getPaiement();

    public static TypeAdapter<MPaiementResponse> typeAdapter(Gson gson) {
        return new $AutoValue_MPaiementResponse.MPaiementResponseTypeAdapter(gson);
    }

    public static Builder newBuilder() {
        return new $$AutoValue_MPaiementResponse.AutoValue_MPaiementResponse_Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setPaiement(MPaiement mPaiement);

        public abstract MPaiementResponse build();
    }
}
