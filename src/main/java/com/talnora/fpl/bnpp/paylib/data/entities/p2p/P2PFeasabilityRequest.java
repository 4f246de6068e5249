package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/** POJO model class used to create this request placed on the client.
 *  This class needs to be mapped to JSON using GSON.
 *
 */
@AutoValue
public abstract class P2PFeasabilityRequest {
    /**
     * Creates a builder for P2PFeasabilityRequest
     *
     * @return a new builder
     */
    @NonNull
    public static Builder builder() {
        return new $AutoValue_P2PFeasabilityRequest.Builder();
    }

    /**
     * Creates a {@link TypeAdapter} for this class.
     */
    @NonNull
    public static TypeAdapter<P2PFeasabilityRequest> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_P2PFeasabilityRequest.GsonTypeAdapter(gson);
    }

    // required properties in the request
    public abstract Amount amount();
    /**
     * These three properties carry no Nullable annotation, so each must be set before build.
     */
    public abstract String payerIdType();
    public abstract String payerIdValue();

    @AutoValue.Builder
    public abstract static class Builder {
        @NonNull
        public abstract Builder amount(@NonNull Amount  amount);
        @NonNull
        public abstract Builder payerIdType(@NonNull String payerIdType);
        @NonNull
        public abstract Builder payerIdValue(@NonNull String payerIdValue);
        @NonNull
        public abstract P2PFeasabilityRequest build();
    }
}
