package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/** POJO model class used to fetch JSON response from the server. The JSON response is mapped to this POJO using GSON.
 */
@AutoValue
public abstract class P2PTransfer {

    // state values
    public static final String STATE_TO_PAY = "TO_PAY";
    public static final String STATE_PENDING = "PENDING";
    /**
     * Comma-separated list of every state, meant to be passed as a single query value; PENDING and
     * TO_PAY come first.
     */
    public static final String STATE_ALL = STATE_PENDING + "," + STATE_TO_PAY + "," + "PAID,CREATED,PAYMENT_SENT,PAYMENT_ERROR,ABORTED,CANCELED,EXPIRED";

    // type values
    public static final String TYPE_PHONE = "PHONE";
    public static final String TYPE_P2P = "P2P";

    // query values
    public static final String QUERY_SIZE = "100"; // the page size
    /**
     * Only the first page of up to 100 transfers is requested with these values.
     */
    public static final String QUERY_PAGE = "0"; // the page index

    @NonNull
    public static Builder builder() {
        return new $AutoValue_P2PTransfer.Builder();
    }

    /** Creates a {@link TypeAdapter} for this class. */
    @NonNull
    public static TypeAdapter<P2PTransfer> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_P2PTransfer.GsonTypeAdapter(gson);
    }

    // accessors
    @Nullable
    public abstract String id();
    @Nullable
    public abstract String state();

    @Nullable
    public abstract java.util.Date creationDate();
    @Nullable
    public abstract String label();

    @Nullable
    public abstract String payerIdType(); // type of identifier of the payer
    @Nullable
    public abstract String payerIdValue(); // value of identifier of the payer
    @Nullable
    public abstract String maskedPayerIban(); // masked iban

    @Nullable
    public abstract String payeeIdType(); // type of identifier of the payee
    @Nullable
    public abstract String payeeIdValue(); // value of the identifier of the payee
    @Nullable
    public abstract String payeeLabel(); // label of the payee

    @Nullable
    public abstract BigDecimal amount();
    @Nullable
    public abstract String currency();

    /**
     * Unlike the other properties, parameters is not nullable, so build requires it, even if
     * empty.
     */
    @NonNull
    public abstract Map<String, String> parameters();

    @Nullable
    public String getParameter(@NonNull String key) {
        // Returns null when the key is missing.
        return parameters().get(key);
    }

    public boolean isCreating(){
        // CREATED and PENDING both count as still being created; a null state gives false.
        return "CREATED".equals(state()) || STATE_PENDING.equals(state());
    }

    @AutoValue.Builder
    public abstract static class Builder {
        @NonNull
        public abstract Builder id(@NonNull String id);
        @NonNull
        public abstract Builder state(@NonNull String state);
        @NonNull
        public abstract Builder creationDate(@NonNull Date creationDate);
        @NonNull
        public abstract Builder label(@NonNull String label);
        @NonNull
        public abstract Builder payerIdType(@NonNull String type);
        @NonNull
        public abstract Builder payerIdValue(@NonNull String value);
        @NonNull
        public abstract Builder payeeIdType(@NonNull String type);
        @NonNull
        public abstract Builder payeeIdValue(@NonNull String value);
        @NonNull
        public abstract Builder amount(@NonNull BigDecimal amount);
        @NonNull
        public abstract Builder currency(@NonNull String currency);
        @NonNull
        public abstract Builder payeeLabel(@NonNull String payeeLabel);
        @NonNull
        public abstract Builder maskedPayerIban(@NonNull String maskedPayerIban);
        /**
         * The map is stored as given.
         */
        @NonNull
        public abstract Builder parameters(@NonNull Map<String, String> props);
        @NonNull
        public abstract P2PTransfer build();
    }
}
