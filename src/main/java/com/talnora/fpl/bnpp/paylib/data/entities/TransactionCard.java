/*
 * Concrete card value for a history transaction, plus a Gson adapter that reads and writes it as a
 * JSON object with alias, label, status and maskedPan. Reading tolerates missing, null and unknown
 * keys, leaving strings null and status 0, and builds a TransactionCard for every JSON object;
 * writing emits the four keys in a fixed order. The adapter fetches String and Integer adapters
 * from the Gson it was given on first use and keeps them in fields shared by read and write.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TransactionCard extends BaseTransactionCard {

    public TransactionCard(String alias, String label, int status, String maskedPan) {
        super(alias, label, status, maskedPan);
    }

    /**
     * Declared for the Card interface type, so write serializes any Card implementation through
     * its accessors, while read returns this class.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<HistoryResponse.TransactionResponse.Card> {
        /**
         * Lazily filled caches; volatile makes a stored value visible to other threads, and a race
         * only repeats the getAdapter lookup.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Integer> integerAdapter;
        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public HistoryResponse.TransactionResponse.Card read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object yields null rather than a card.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String alias = null;
            String label = null;
            // Defaults stay when a key is absent or null; for example, {"alias":"A"} yields alias
            // A, label and maskedPan null, and status 0.
            int status = 0;
            String maskedPan = null;

            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Consuming the null here keeps each branch below from reading a null, which
                // matters most for status, where unboxing a null Integer into the int would throw.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "alias":
                        TypeAdapter<String> stringAdapter0 = this.stringAdapter;
                        if (stringAdapter0 == null) {
                            this.stringAdapter = stringAdapter0 = gson.getAdapter(String.class);
                        }
                        alias = stringAdapter0.read(jsonReader);
                        break;
                    case "label":
                        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                        if (stringAdapter1 == null) {
                            this.stringAdapter = stringAdapter1 = gson.getAdapter(String.class);
                        }
                        label = stringAdapter1.read(jsonReader);
                        break;
                    case "status":
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                        }
                        status = integerAdapter.read(jsonReader);
                        break;
                    case "maskedPan":
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            this.stringAdapter = stringAdapter2 = gson.getAdapter(String.class);
                        }
                        maskedPan = stringAdapter2.read(jsonReader);
                        break;
                    // Unknown keys are skipped together with their whole value, nested or not, so
                    // extra fields do not break parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new TransactionCard(alias, label, status, maskedPan);
        }

        @Override
        public void write(JsonWriter jsonWriter, HistoryResponse.TransactionResponse.Card object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("alias");
            // Null strings are written with nullValue; with serializeNulls off, JsonWriter drops
            // the pending name too, so the key disappears from the output.
            if (object.alias() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.alias());
            }
            jsonWriter.name("label");
            if (object.label() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.label());
            }
            jsonWriter.name("status");
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            // status is a primitive, so this key is always written, with 0 when the card carried
            // no status.
            integerAdapter.write(jsonWriter, object.status());
            jsonWriter.name("maskedPan");
            if (object.maskedPan() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.maskedPan());
            }
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            // Fixed label naming the handled type, for debugging.
            return "TypeAdapter(" + "HistoryResponse.TransactionResponse.Card" + ")";
        }
    }
}
