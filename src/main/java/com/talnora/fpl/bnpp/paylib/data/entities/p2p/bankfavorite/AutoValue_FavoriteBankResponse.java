/*
 * Converts FavoriteBankResponse to and from JSON with Gson, mapping the accessor to the key
 * "UserPhoneNumber1FavoriteStatus". GsonTypeAdapter writes a one-key object. It reads by feeding
 * the Builder from FavoriteBankResponse.builder and calling build at the end. The Boolean adapter
 * is fetched from the Gson instance on first use and cached in a volatile field that read and
 * write share.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FavoriteBankResponse extends $AutoValue_FavoriteBankResponse {
    public AutoValue_FavoriteBankResponse(Boolean userPhoneNumberFavoriteStatus) {
        super(userPhoneNumberFavoriteStatus);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FavoriteBankResponse> {
        /**
         * Filled lazily. If two threads reach first use together, each may call getAdapter, and
         * the later write simply replaces the cached reference.
         */
        private volatile TypeAdapter<Boolean> boolean__adapter;
        private final Gson gson;
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, FavoriteBankResponse object) throws IOException {
            // A null response is written as JSON null rather than as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("UserPhoneNumber1FavoriteStatus");
            // Never true for instances built through this package, since construction rejects
            // null.
            if (object.userPhoneNumberFavoriteStatus() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> tmpTypeAdapter =  this.boolean__adapter;
                if (tmpTypeAdapter == null) {
                    tmpTypeAdapter = this.gson.getAdapter(Boolean.class);
                    this.boolean__adapter = tmpTypeAdapter;
                }
                tmpTypeAdapter.write(jsonWriter, object.userPhoneNumberFavoriteStatus());
            }
            jsonWriter.endObject();
        }

        @Override
        public FavoriteBankResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            FavoriteBankResponse.Builder builder = FavoriteBankResponse.builder();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value is skipped rather than passed to the builder, whose setter would
                // throw NullPointerException. The key then counts as missing.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "UserPhoneNumber1FavoriteStatus": {
                        TypeAdapter<Boolean> tmpTypeAdapter = this.boolean__adapter;
                        if (tmpTypeAdapter == null) {
                            tmpTypeAdapter = this.gson.getAdapter(Boolean.class);
                            this.boolean__adapter = tmpTypeAdapter;
                        }
                        Boolean value = tmpTypeAdapter.read(jsonReader);
                        builder.userPhoneNumberFavoriteStatus(value);
                        break;
                    }
                    default: {
                        // Unknown keys are consumed and ignored, so extra fields in the input do
                        // not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Throws IllegalStateException when the key was absent or null, for example for the
            // input {} or {"UserPhoneNumber1FavoriteStatus":null}.
            return builder.build();
        }
        @Override
        public String toString() {
            return "TypeAdapter(" + "FavoriteBankResponse" + ")";
        }
    }
}
