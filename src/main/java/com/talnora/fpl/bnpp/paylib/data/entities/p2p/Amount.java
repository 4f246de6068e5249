/*
 * Money amount made of a currency code and a BigDecimal value, created through its Builder or read
 * from and written to JSON by the adapter that typeAdapter returns for a given Gson.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.math.BigDecimal;

public abstract class Amount {

    public abstract String currencyCode();

    public abstract BigDecimal value();

    public static TypeAdapter<Amount> typeAdapter(Gson gson) {
        return new AutoValue_Amount.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_Amount.Builder();
    }

    public abstract static class Builder {
        public abstract Builder currencyCode(String currencyCode);
        public abstract Builder value(BigDecimal value);
        public abstract Amount build();
    }

}
