/*
 * Concrete session token, plus a Gson adapter that maps it to and from a JSON object carrying
 * userId and timestamp. read walks the object's fields, fills only those two names, skips the
 * others and then builds the token. write always emits both names and uses JSON null for a missing
 * value. Both directions share one String adapter, fetched on first use and cached in a volatile
 * field.
 */
package com.talnora.fpl.bnpp.paylib.domain.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete {@link SessionToken} with its Gson type adapter.
 */
public final class SessionTokenImpl extends BaseSessionToken {

    public SessionTokenImpl(String userId, String timestamp) {
        super(userId, timestamp);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SessionToken> {
        /**
         * Shared by both fields and both directions. The first use from either path fills it, and
         * later calls reuse it.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public SessionToken read(JsonReader reader) throws IOException {
            // A top-level JSON null is consumed and returned as a null token.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            String userId = null;
            String timestamp = null;
            while (reader.hasNext()) {
                String name = reader.nextName();
                // A null field value leaves its local at null. For userId this fails later in the
                // constructor, while a null timestamp is accepted.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                if ("userId".equals(name)) {
                    TypeAdapter<String> adapter = stringAdapter;
                    if (adapter == null) {
                        adapter = gson.getAdapter(String.class);
                        stringAdapter = adapter;
                    }
                    userId = adapter.read(reader);
                    continue;
                }
                if ("timestamp".equals(name)) {
                    TypeAdapter<String> adapter = stringAdapter;
                    if (adapter == null) {
                        adapter = gson.getAdapter(String.class);
                        stringAdapter = adapter;
                    }
                    timestamp = adapter.read(reader);
                    continue;
                }
                // Fields other than userId and timestamp are skipped, so extra keys in the JSON do
                // not stop parsing.
                reader.skipValue();
            }
            reader.endObject();
            // For example, {"userId":"u1"} yields user u1 with a null timestamp. An object without
            // a userId throws NullPointerException from BaseSessionToken.
            return new SessionTokenImpl(userId, timestamp);
        }

        @Override
        public void write(JsonWriter writer, SessionToken value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("userId");
            // Instances built through BaseSessionToken never have a null userId. Other
            // SessionToken implementations may return null, which is written as JSON null.
            if (value.userId() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(writer, value.userId());
            }
            // timestamp is written even when null, so the output object always carries both keys.
            writer.name("timestamp");
            if (value.timestamp() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(writer, value.timestamp());
            }
            writer.endObject();
        }

        @Override
        public String toString() {
            return new StringBuilder().append("TypeAdapter(").append("SessionToken").append(")").toString();
        }
    }

}
