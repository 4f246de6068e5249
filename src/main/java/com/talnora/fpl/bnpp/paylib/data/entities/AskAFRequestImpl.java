/*
 * Concrete request paired with a Gson adapter that turns it into a two-key JSON object and back.
 * The constructor hands both strings to the base class. The adapter writes "email" then
 * "strongAuthenticationType", and accepts them in any order when reading. Each read builds a new
 * instance once the object closes. A single String adapter serves both fields; it is fetched
 * lazily from the Gson instance and then cached.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
public final class AskAFRequestImpl extends BaseAskAFRequest {
    public AskAFRequestImpl(String email, String authType) {
        super(email, authType);
    }

    public static final class AskAFRequestAdapter extends TypeAdapter<AskAFRequest2> {

        public final Gson gson;
        /**
         * Filled on first use and reused after that; volatile so other threads see it once set. If
         * two threads race, each simply repeats the gson.getAdapter lookup and the last write
         * wins.
         */
        public volatile TypeAdapter<String> stringAdapter;

        public AskAFRequestAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, AskAFRequest2 value) throws IOException {
            // A null request becomes a JSON null rather than an empty object.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("email");
            // Both keys are always named. A null field is written with nullValue, which JsonWriter
            // drops together with its name unless serializeNulls is enabled.
            if (value.email() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.email());
            }
            out.name("strongAuthenticationType");
            if (value.strongAuthenticationType() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.strongAuthenticationType());
            }
            out.endObject();
        }

        @Override
        public AskAFRequest2 read(JsonReader in) throws IOException {
            JsonToken peek = in.peek();
            if (peek == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String email = null;
            String authType = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // Explicit JSON nulls are consumed here, so the switch never sees them and the
                // field keeps its null default.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "email": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        email = stringAdapter.read(in);
                        continue;
                    }
                    case "strongAuthenticationType": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        authType = stringAdapter.read(in);
                        continue;
                    }
                    // Unknown keys are skipped whole, including any nested object or array, so
                    // extra fields do not stop parsing.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AskAFRequestImpl(email, authType);
        }

        @Override
        public String toString() {
            return new StringBuilder("TypeAdapter(").append("AskAFRequest").append(")").toString();
        }
    }
}
