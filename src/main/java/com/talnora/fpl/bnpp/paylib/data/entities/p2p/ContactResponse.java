package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/** POJO model class used to fetch JSON response from the server. The JSON response is mapped to this POJO using GSON.
 */
@AutoValue
public abstract class ContactResponse {
    @NonNull
    public static Builder builder() {
        return new $AutoValue_ContactResponse.Builder();
    }

    /** Creates a {@link TypeAdapter} for this class. */
    @NonNull
    public static TypeAdapter<ContactResponse> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_ContactResponse.GsonTypeAdapter(gson);
    }

    // values constants
    public static final String CONTACT_STATUS_KNOWN = "KNOWN";
    /**
     * The value is compared exactly, as spelled here, against the server status.
     */
    public static final String CONTACT_STATUS_UNKNOWN = "UNKOWN";

    // accessors
    @Nullable
    public abstract String p2pPayeeStatus();
    @Nullable
    public abstract String typeId();
    @Nullable
    public abstract String valueId();

    /**
     * Any status other than KNOWN, including null or an unexpected value, counts as not known.
     */
    public boolean isKnown(){
        return CONTACT_STATUS_KNOWN.equals(p2pPayeeStatus());
    }

    /**
     * All three properties are nullable, so build succeeds even when none are set.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        @NonNull
        public abstract Builder p2pPayeeStatus(@Nullable String p2pPayeeStatus);
        @NonNull
        public abstract Builder typeId(@Nullable String typeId);
        @NonNull
        public abstract Builder valueId(@Nullable String valueId);
        @NonNull
        public abstract ContactResponse build();
    }
}
