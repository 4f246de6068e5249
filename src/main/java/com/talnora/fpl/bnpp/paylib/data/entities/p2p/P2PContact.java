package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** POJO model class used to create this request placed on the client.
 *  This class needs to be mapped to JSON using GSON.
 */
@AutoValue
public abstract class P2PContact {

    // @formatter:off
    @StringDef(value = {TYPE_PHONE, TYPE_EMAIL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContactRequestType {}
    // @formatter:on
    public static final String TYPE_PHONE = "PHONE"; // type id of a phone contact
    /**
     * Values allowed by the ContactRequestType annotation; the check happens only at lint time,
     * not at runtime.
     */
    public static final String TYPE_EMAIL = "EMAIL"; // type id of an email contact

    @NonNull
    public static Builder builder() {
        return new $AutoValue_P2PContact.Builder();
    }

    /** Creates a {@link TypeAdapter} for this class. */
    @NonNull
    public static TypeAdapter<P2PContact> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_P2PContact.GsonTypeAdapter(gson);
    }

    // required properties in the request
    public abstract String typeId();
    /**
     * Both properties carry no Nullable annotation, so the builder requires them before build
     * succeeds.
     */
    public abstract String valueId();

    /**
     * Build fails if typeId or valueId was never set.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        @NonNull
        public abstract Builder typeId(@NonNull String typeId);
        @NonNull
        public abstract Builder valueId(@NonNull String valueId);
        @NonNull
        public abstract P2PContact build();
    }

}
