package com.talnora.fpl.bnpp.paylib.domain.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * OAuth response holding a URL.
 */
public abstract class OAuthResponse {

    /**
     * Each call returns a new adapter instance with its own cached string adapter.
     */
    public static TypeAdapter<OAuthResponse> typeAdapter(Gson gson) {
        return new OAuthResponseImpl.GsonTypeAdapter(gson);
    }

    /**
     * OAuth URL.
     *
     * @return The OAuth URL
     */
    public abstract String url();

}
