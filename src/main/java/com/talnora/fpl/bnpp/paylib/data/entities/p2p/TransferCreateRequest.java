package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/** POJO model class used to create this request placed on the client.
 *  This class needs to be mapped to JSON using GSON.
 */
@AutoValue
public abstract class TransferCreateRequest {

    /** Creates a {@link TypeAdapter} for this class. Should be used to retrieve a TypeAdapter to map this object to Json using Gson. */
    @NonNull
    public static TypeAdapter<TransferCreateRequest> typeAdapter(@NonNull Gson gson) {
        // Register this with Gson so the request is written with the generated adapter.
        return new AutoValue_TransferCreateRequest.GsonTypeAdapter(gson);
    }

    @NonNull
    public static Builder builder() {
        return new $AutoValue_TransferCreateRequest.Builder();
    }

    // those are the concepts required by the api

    public abstract Amount amount();
    public abstract String label();
    public abstract String type();
    public abstract String payerIdType();
    public abstract String payerIdValue();
    public abstract String payeeIdType();
    public abstract String payeeIdValue();
    public abstract String payeeLabel();

    @AutoValue.Builder
    public abstract static class Builder {
        @NonNull
        public abstract TransferCreateRequest build();

        /**
         * The setters take no NonNull annotation, yet passing null is still refused when the
         * property itself is non-nullable.
         */
        @NonNull
        public abstract Builder amount(Amount amount);
        @NonNull
        public abstract Builder label(String label);
        @NonNull
        public abstract Builder type(String type);
        @NonNull
        public abstract Builder payerIdType(String payerIdType);
        @NonNull
        public abstract Builder payerIdValue(String payerIdValue);
        @NonNull
        public abstract Builder payeeIdType(String payeeIdType);
        @NonNull
        public abstract Builder payeeIdValue(String payeeIdValue);
        @NonNull
        public abstract Builder payeeLabel(String payeeLabel);
    }
}
