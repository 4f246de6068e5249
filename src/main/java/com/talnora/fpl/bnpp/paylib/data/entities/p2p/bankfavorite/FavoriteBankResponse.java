/*
 * Defines the public shape of the favorite-bank response: one Boolean accessor, an abstract
 * Builder, and factories that return the package's concrete Builder and Gson adapter, so callers
 * never name the implementation classes.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class FavoriteBankResponse {

    public static Builder builder() {
        return new $AutoValue_FavoriteBankResponse.Builder();
    }

    @SerializedName(value = "UserPhoneNumber1FavoriteStatus")
    public abstract Boolean userPhoneNumberFavoriteStatus();

    public static abstract class Builder {

        public abstract Builder userPhoneNumberFavoriteStatus(Boolean userPhoneNumberFavoriteStatus);

        public abstract FavoriteBankResponse build();

    }

    public static TypeAdapter<FavoriteBankResponse> typeAdapter(Gson gson) {
        return new AutoValue_FavoriteBankResponse.GsonTypeAdapter(gson);
    }
}
