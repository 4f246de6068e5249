/*
 * Carries one card of a wallet modification step and converts it to and from JSON. The nested
 * adapter copies the five card values into a JsonObject under fixed keys and lets Gson print it.
 * Reading parses a JsonObject and builds this class from the same keys through
 * CardListPage.string.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** A card of a wallet modification step, with its Gson adapter (one JSON key per accessor). */
final class AutoValue_ModifiedCardModel extends ModifiedCard {

    AutoValue_ModifiedCardModel(String cardId, String selected, String preferential, String personalLabel, String expirationDate) {
        super(cardId, selected, preferential, personalLabel, expirationDate);
    }

    /**
     * The wallet modification adapter builds one of these for each write or read that has a cards
     * array, and runs every element through it.
     */
    public static final class ModifiedCardTypeAdapter extends TypeAdapter<AuthStep.StepOption> {
        public final Gson gson;

        public ModifiedCardTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, AuthStep.StepOption card) throws IOException {
            if (card == null) {
                out.nullValue();
                return;
            }
            JsonObject json = new JsonObject();
            json.addProperty("cardId", card.cardId());
            json.addProperty("selected", card.selected());
            json.addProperty("preferential", card.preferential());
            json.addProperty("personalLabel", card.personalLabel());
            json.addProperty("expirationDate", card.expirationDate());
            gson.toJson(json, out);
        }

        @Override
        public AuthStep.StepOption read(JsonReader in) throws IOException {
            // A missing key or a JSON null gives a null argument, and a non-string primitive
            // becomes its text, so "selected": true arrives as the string "true".
            JsonObject json = gson.fromJson(in, JsonObject.class);
            if (json == null) {
                return null;
            }
            return new AutoValue_ModifiedCardModel(CardListPage.string(json, "cardId"), CardListPage.string(json, "selected"),
                    CardListPage.string(json, "preferential"), CardListPage.string(json, "personalLabel"),
                    CardListPage.string(json, "expirationDate"));
        }
    }
}
