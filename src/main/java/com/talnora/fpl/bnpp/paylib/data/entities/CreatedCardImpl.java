/*
 * Concrete card entry of a wallet-creation request, with a Gson adapter for its six fields. The
 * adapter writes cardId, cardLabel, personalLabel, preferential, selected and expirationDate in
 * that fixed order. When reading it takes them in any order and builds a new CreatedCardImpl at
 * the end of the object. A String adapter and a Boolean adapter are cached lazily on the adapter
 * and shared across the fields of each type.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
public final class CreatedCardImpl extends BaseCreatedCard {
    /**
     * Forwards all six values unchanged to the base class, in the order read passes them.
     */
    public CreatedCardImpl(String cardId, String cardLabel, String personalLabel, Boolean preferential, Boolean selected, String expirationDate) {
        super(cardId, cardLabel, personalLabel, preferential, selected, expirationDate);
    }

    public static final class CreatedCardAdapter extends TypeAdapter<CreateWalletRequest.CreatedCard> {

        public final Gson gson;
        /**
         * Both cached adapters start null and are taken from gson the first time a field of their
         * type is non-null. Being volatile, they become visible across threads; a race just
         * repeats the lookup.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Boolean> booleanAdapter;

        public CreatedCardAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, CreateWalletRequest.CreatedCard value) throws IOException {
            // A null card is written as JSON null, so a list holding a null element keeps that
            // slot.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("cardId");
            // Every key is named, but a null value is written as null, which JsonWriter omits with
            // its name unless serializeNulls is on.
            if (value.cardId() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.cardId());
            }
            out.name("cardLabel");
            if (value.cardLabel() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.cardLabel());
            }
            out.name("personalLabel");
            if (value.personalLabel() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.personalLabel());
            }
            // preferential and selected are Booleans here and are written as JSON true or false
            // literals. This differs from AuthStep.StepOption, which keeps the same flags as
            // strings.
            out.name("preferential");
            if (value.preferential() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
                }
                booleanAdapter.write(out, value.preferential());
            }
            out.name("selected");
            if (value.selected() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
                }
                booleanAdapter.write(out, value.selected());
            }
            // The expiration date goes out as plain text, with no parsing or format check.
            out.name("expirationDate");
            if (value.expirationDate() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.expirationDate());
            }
            // The object closes only after all six keys are emitted.
            out.endObject();
        }

        @Override
        public CreateWalletRequest.CreatedCard read(JsonReader in) throws IOException {
            // A JSON null in place of a card object returns null instead of a card with all fields
            // null.
            JsonToken peek = in.peek();
            if (peek == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Absent keys leave their field null. For {"cardId":"c1","selected":true} the card has
            // cardId "c1", selected TRUE and the other four fields null.
            String cardId = null;
            String cardLabel = null;
            String personalLabel = null;
            Boolean preferential = null;
            Boolean selected = null;
            String expirationDate = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // Explicit nulls are consumed before the switch, so no delegate ever reads a null
                // token and the field keeps its default.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "cardId": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        cardId = stringAdapter.read(in);
                        continue;
                    }
                    case "cardLabel": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        cardLabel = stringAdapter.read(in);
                        continue;
                    }
                    case "personalLabel": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        personalLabel = stringAdapter.read(in);
                        continue;
                    }
                    // Shares the cached Boolean adapter with selected, so both flags are parsed
                    // the same way.
                    case "preferential": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        preferential = booleanAdapter.read(in);
                        continue;
                    }
                    case "selected": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        selected = booleanAdapter.read(in);
                        continue;
                    }
                    case "expirationDate": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                        }
                        expirationDate = stringAdapter.read(in);
                        continue;
                    }
                    // An unrecognised key has its whole value skipped, including any nested object
                    // or array, keeping the reader positioned on the next name.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // A repeated key has already overwritten the earlier value, so the last occurrence
            // wins.
            return new CreatedCardImpl(cardId, cardLabel, personalLabel, preferential, selected, expirationDate);
        }

        @Override
        public String toString() {
            return new StringBuilder("TypeAdapter(").append("CreateWalletRequest.CreatedCard").append(")").toString();
        }
    }
}
