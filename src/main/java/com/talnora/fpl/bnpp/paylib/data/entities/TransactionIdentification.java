/*
 * Concrete identification value of a history transaction with mode and result strings, plus a Gson
 * adapter that maps it to a JSON object with those two keys. read leaves either field null when
 * its key is absent or null, skips unknown keys and builds a TransactionIdentification; write
 * emits mode and then result. One String adapter, fetched from Gson when first needed, serves both
 * directions.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TransactionIdentification extends BaseTransactionIdentification {

    public TransactionIdentification(String mode, String result) {
        super(mode, result);
    }

    /**
     * Typed to the Identification interface, so write accepts any implementation, reading values
     * only through mode() and result().
     */
    public static final class GsonTypeAdapter extends TypeAdapter<HistoryResponse.TransactionResponse.Identification> {
        /**
         * Cached String adapter shared by read and write; volatile publishes it across threads,
         * and a race only repeats the lookup.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public HistoryResponse.TransactionResponse.Identification read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null returns null instead of an empty identification.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String mode = null;
            String result = null;

            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Skips a JSON null so the field keeps its null default; for example,
                // {"mode":null,"result":"OK"} gives mode null and result OK.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "mode":
                        TypeAdapter<String> stringAdapter0 = this.stringAdapter;
                        if (stringAdapter0 == null) {
                            this.stringAdapter = stringAdapter0 = gson.getAdapter(String.class);
                        }
                        mode = stringAdapter0.read(jsonReader);
                        break;
                    case "result":
                        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                        if (stringAdapter1 == null) {
                            this.stringAdapter = stringAdapter1 = gson.getAdapter(String.class);
                        }
                        result = stringAdapter1.read(jsonReader);
                        break;
                    // Other keys and their values are consumed and ignored.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Both values may be null when handed to the base constructor.
            return new TransactionIdentification(mode, result);
        }

        @Override
        public void write(JsonWriter jsonWriter, HistoryResponse.TransactionResponse.Identification object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("mode");
            // Each null field goes through nullValue, whose output depends on the writer's
            // serializeNulls setting: either an explicit null or no key at all.
            if (object.mode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.mode());
            }
            jsonWriter.name("result");
            if (object.result() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.result());
            }
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            // Debug label only.
            return "TypeAdapter(" + "HistoryResponse.TransactionResponse.Identification" + ")";
        }
    }
}
