/*
 * An immutable pair of response code and message, with a streaming Gson adapter from typeAdapter
 * that writes exactly these two keys and, when reading, keeps them and skips everything else.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The error body that the wallet server answers a refused call with: {"responseCode": ...,
 * "responseMessage": "..."}.
 */
public class AccountEntry {

    public final int responseCode;
    public final String responseMessage;

    public AccountEntry(int responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Builds a new adapter on every call; the adapter reads and writes with the stream API
     * directly.
     */
    public static TypeAdapter<AccountEntry> typeAdapter(Gson gson) {
        return new TypeAdapter<AccountEntry>() {
            @Override
            public void write(JsonWriter out, AccountEntry value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                out.beginObject();
                out.name("responseCode").value(value.responseCode);
                // A null message is written as a JSON null, since JsonWriter.value(String) writes
                // null for a null argument.
                out.name("responseMessage").value(value.responseMessage);
                out.endObject();
            }

            @Override
            public AccountEntry read(JsonReader in) throws IOException {
                // A JSON null gives a null entry, not one with default values.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // These defaults remain when a key is missing: code 0 and message null.
                int code = 0;
                String message = null;
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    // A member whose value is null is consumed and leaves its default in place,
                    // whatever its name.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else if ("responseCode".equals(name)) {
                        // nextInt also accepts a numeric string such as "400", but a fractional
                        // value such as 1.5 throws NumberFormatException.
                        code = in.nextInt();
                    } else if ("responseMessage".equals(name)) {
                        message = in.nextString();
                    } else {
                        // Unknown keys are skipped together with any nested value. If a key
                        // repeats, the last value wins. For example,
                        // {"responseCode":400,"extra":{},"responseMessage":"x"} gives (400, "x").
                        in.skipValue();
                    }
                }
                in.endObject();
                return new AccountEntry(code, message);
            }
        };
    }
}
