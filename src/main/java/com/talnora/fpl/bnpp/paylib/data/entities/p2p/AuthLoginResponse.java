/*
 * Holds the access token of a login response, read from JSON by the adapter that typeAdapter
 * returns for a given Gson.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AuthLoginResponse {
    public abstract String accessToken();

    public static TypeAdapter<AuthLoginResponse> typeAdapter(Gson gson) {
        return new AutoValue_AuthLoginResponse.GsonTypeAdapter(gson);
    }
}
