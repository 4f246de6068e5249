/*
 * Holds the single required Boolean of a favorite-bank response and gives it value semantics. The
 * constructor and the Builder setter both reject null, so the stored value is never null and
 * equals, hashCode and toString can use it without checks. Instances reach callers through
 * Builder.build, which FavoriteBankResponse.builder hands out. build calls the concrete subclass
 * constructor, so on that path the null check runs twice.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_FavoriteBankResponse extends FavoriteBankResponse {
    
    private final Boolean userPhoneNumberFavoriteStatus;

    public $AutoValue_FavoriteBankResponse(
        Boolean userPhoneNumberFavoriteStatus) {
        if (userPhoneNumberFavoriteStatus == null) {
            throw new NullPointerException("Null userPhoneNumberFavoriteStatus");
        }
        this.userPhoneNumberFavoriteStatus = userPhoneNumberFavoriteStatus;
    }

    @SerializedName("UserPhoneNumber1FavoriteStatus")
    @Override
    public Boolean userPhoneNumberFavoriteStatus() {
        return userPhoneNumberFavoriteStatus;
    }

    @Override
    public String toString() {
        return "FavoriteBankResponse{"
            + "userPhoneNumberFavoriteStatus=" + userPhoneNumberFavoriteStatus
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FavoriteBankResponse) {
            FavoriteBankResponse that = (FavoriteBankResponse) o;
            // Compares against any FavoriteBankResponse through its accessor, so a different
            // subclass holding an equal Boolean is also equal.
            return this.userPhoneNumberFavoriteStatus.equals(that.userPhoneNumberFavoriteStatus());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // The result is 1000003 XOR the Boolean hash, which is 1231 for true and 1237 for false,
        // so only two hash values can occur.
        h$ ^= userPhoneNumberFavoriteStatus.hashCode();
        return h$;
    }

    public static class Builder extends FavoriteBankResponse.Builder {
        private Boolean userPhoneNumberFavoriteStatus;
        @Override
        public FavoriteBankResponse build() {
            // Missing names are appended with a leading space, so an unset builder fails with
            // "Missing required properties: userPhoneNumberFavoriteStatus".
            String missing = "";
            if (this.userPhoneNumberFavoriteStatus == null) {
                missing += " userPhoneNumberFavoriteStatus";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_FavoriteBankResponse(
                this.userPhoneNumberFavoriteStatus);
        }
        @Override
        public FavoriteBankResponse.Builder userPhoneNumberFavoriteStatus(Boolean value) {
            if (value == null) {
                throw new NullPointerException("Null userPhoneNumberFavoriteStatus");
            }
            this.userPhoneNumberFavoriteStatus = value;
            return this;
        }
    }

}
