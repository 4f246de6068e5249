/*
 * Public type for the update-favorite result: a Boolean updated accessor, an abstract Builder, and
 * static factories returning the concrete Builder and the Gson adapter that parses the "updated"
 * key.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.update;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UpdateFavoriteBankResponse {

    public static Builder builder() {
        return new $AutoValue_UpdateFavoriteBankResponse.Builder();
    }

    public abstract Boolean updated();

    public static abstract class Builder {

        public abstract Builder updated(Boolean updated);

        public abstract UpdateFavoriteBankResponse build();

    }

    public static TypeAdapter<UpdateFavoriteBankResponse> typeAdapter(Gson gson) {
        return new AutoValue_UpdateFavoriteBankResponse.GsonTypeAdapter(gson);
    }
}
