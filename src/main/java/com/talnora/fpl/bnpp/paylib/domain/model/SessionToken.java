package com.talnora.fpl.bnpp.paylib.domain.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Paylib Session token.
 * <p>
 * Holds the user ID with an optional timestamp.
 */
public abstract class SessionToken {


    /**
     * Timestamp, may be null.
     *
     * @return Timestamp
     */
    public abstract String timestamp();

    /**
     * Paylib Application User ID
     *
     * @return Paylib Application User ID
     */
    public abstract String userId();

    /**
     * Register this adapter with Gson so that SessionToken is read and written through
     * SessionTokenImpl.
     */
    @SuppressWarnings("NullableProblems")
    public static TypeAdapter<SessionToken> typeAdapter(Gson gson) {
        return new SessionTokenImpl.GsonTypeAdapter(gson);
    }


}
