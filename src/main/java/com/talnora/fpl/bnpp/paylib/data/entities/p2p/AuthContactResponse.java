/*
 * Holds the contact list of a contacts response; instances come from the Builder or from JSON
 * through the adapter that typeAdapter returns for a given Gson.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class AuthContactResponse {

    public abstract List<ContactResponse> contacts();

    public static TypeAdapter<AuthContactResponse> typeAdapter(Gson gson) {
        return new AutoValue_AuthContactResponse.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_AuthContactResponse.Builder();
    }

    abstract public static class Builder {
        public abstract Builder contacts(List<ContactResponse> contacts);
        public abstract AuthContactResponse build();
    }
}
