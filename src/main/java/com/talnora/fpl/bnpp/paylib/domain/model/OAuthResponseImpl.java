/*
 * Concrete OAuth response, together with the Gson adapter that turns JSON objects into it and
 * back. Reading scans the object's fields, keeps only url and skips the rest; writing emits a
 * single url field. The adapter fetches Gson's String adapter on first use and caches it for later
 * calls.
 */
package com.talnora.fpl.bnpp.paylib.domain.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete {@link OAuthResponse} with its Gson type adapter.
 *
 * @see OAuthResponse
 */
public final class OAuthResponseImpl extends BaseOAuthResponse {

    public OAuthResponseImpl(String url) {
        super(url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OAuthResponse> {
        /**
         * Filled from gson the first time it is needed. It is volatile so a cached adapter is
         * visible across threads, and a race only repeats the lookup.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public OAuthResponse read(JsonReader reader) throws IOException {
            // A top-level JSON null is consumed and mapped to a null response instead of an
            // object.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            String url = null;
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Fields with null values are consumed and skipped, so a null url value leaves the
                // local url at null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                if ("url".equals(name)) {
                    TypeAdapter<String> adapter = stringAdapter;
                    if (adapter == null) {
                        adapter = gson.getAdapter(String.class);
                        stringAdapter = adapter;
                    }
                    url = adapter.read(reader);
                    continue;
                }
                // Unknown fields are skipped, so extra JSON keys do not stop parsing.
                reader.skipValue();
            }
            reader.endObject();
            // If url was absent or null, the BaseOAuthResponse constructor throws
            // NullPointerException here. For example, {"url":null} fails, while
            // {"url":"x","extra":1} yields a response with url x.
            return new OAuthResponseImpl(url);
        }

        @Override
        public void write(JsonWriter writer, OAuthResponse value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("url");
            if (value.url() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(writer, value.url());
            }
            writer.endObject();
        }

        @Override
        public String toString() {
            return new StringBuilder().append("TypeAdapter(").append("OAuthResponse").append(")").toString();
        }
    }

}
