/*
 * Abstract request carrying an email and a strong authentication type. create builds an
 * AskAFRequestImpl, and typeAdapter supplies the Gson adapter that reads and writes it.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AskAFRequest2 {
    public static AskAFRequest2 create(String email, String authType) {
        return new AskAFRequestImpl(email, authType);
    }

    public static TypeAdapter<AskAFRequest2> typeAdapter(Gson gson) {
        return new AskAFRequestImpl.AskAFRequestAdapter(gson);
    }

    public abstract String email();

    public abstract String strongAuthenticationType();
}
