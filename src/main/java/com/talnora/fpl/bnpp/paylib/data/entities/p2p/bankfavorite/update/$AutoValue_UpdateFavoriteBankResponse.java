/*
 * Holds the update result as a value object with one required Boolean named updated. It is checked
 * for null in the constructor and in the Builder setter, so equals, hashCode and toString use it
 * directly. Builder.build creates the concrete subclass and reports the field as missing if it was
 * never set.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.update;

abstract class $AutoValue_UpdateFavoriteBankResponse extends UpdateFavoriteBankResponse {
    
    private final Boolean updated;

    public $AutoValue_UpdateFavoriteBankResponse(
        Boolean updated) {
        if (updated == null) {
            throw new NullPointerException("Null updated");
        }
        this.updated = updated;
    }

    @Override
    public Boolean updated() {
        return updated;
    }

    @Override
    public String toString() {
        return "UpdateFavoriteBankResponse{"
            + "updated=" + updated
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UpdateFavoriteBankResponse) {
            UpdateFavoriteBankResponse that = (UpdateFavoriteBankResponse) o;
            // Any UpdateFavoriteBankResponse subclass that holds an equal Boolean compares equal.
            return this.updated.equals(that.updated());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Gives 1000003 XOR 1231 for true, or 1000003 XOR 1237 for false.
        h$ ^= updated.hashCode();
        return h$;
    }

    public static class Builder extends UpdateFavoriteBankResponse.Builder {
        private Boolean updated;
        @Override
        public UpdateFavoriteBankResponse build() {
            String missing = "";
            if (this.updated == null) {
                missing += " updated";
            }
            if (!missing.isEmpty()) {
                // When the setter was never called, the message reads "Missing required
                // properties: updated".
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_UpdateFavoriteBankResponse(
                this.updated);
        }
        @Override
        public UpdateFavoriteBankResponse.Builder updated(Boolean value) {
            if (value == null) {
                throw new NullPointerException("Null updated");
            }
            this.updated = value;
            return this;
        }
    }

}
