/*
 * Serializes UpdateFavoriteBankResponse to and from a JSON object with the single key "updated".
 * Reading walks the object and passes a non-null updated value to the Builder from
 * UpdateFavoriteBankResponse.builder, then finishes with build. Writing emits the same key. Both
 * directions share one Boolean adapter, looked up from Gson on first use and then cached.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.update;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UpdateFavoriteBankResponse extends $AutoValue_UpdateFavoriteBankResponse {
    public AutoValue_UpdateFavoriteBankResponse(Boolean updated) {
        super(updated);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UpdateFavoriteBankResponse> {
        /**
         * Volatile, so a reference cached by one thread is seen by the others. Concurrent first
         * use may look the adapter up more than once.
         */
        private volatile TypeAdapter<Boolean> boolean__adapter;
        private final Gson gson;
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, UpdateFavoriteBankResponse object) throws IOException {
            // Writes JSON null for a null response instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("updated");
            if (object.updated() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> tmpTypeAdapter =  this.boolean__adapter;
                if (tmpTypeAdapter == null) {
                    tmpTypeAdapter = this.gson.getAdapter(Boolean.class);
                    this.boolean__adapter = tmpTypeAdapter;
                }
                tmpTypeAdapter.write(jsonWriter, object.updated());
            }
            jsonWriter.endObject();
        }

        @Override
        public UpdateFavoriteBankResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            UpdateFavoriteBankResponse.Builder builder = UpdateFavoriteBankResponse.builder();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Skips a null value instead of passing it to the setter, which would throw
                // NullPointerException. The field then stays unset.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "updated": {
                        TypeAdapter<Boolean> tmpTypeAdapter = this.boolean__adapter;
                        if (tmpTypeAdapter == null) {
                            tmpTypeAdapter = this.gson.getAdapter(Boolean.class);
                            this.boolean__adapter = tmpTypeAdapter;
                        }
                        Boolean value = tmpTypeAdapter.read(jsonReader);
                        builder.updated(value);
                        break;
                    }
                    default: {
                        // Skips the values of any other key, nested objects included.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Fails with IllegalStateException if "updated" was absent or null. For example,
            // {"updated":true} yields updated() equal to true, while {"other":1} throws.
            return builder.build();
        }
        @Override
        public String toString() {
            return "TypeAdapter(" + "UpdateFavoriteBankResponse" + ")";
        }
    }
}
