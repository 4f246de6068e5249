/*
 * Holds one wallet modification step and maps it to and from JSON. The constructor rejects a null
 * type and stores the other eight values as given, nulls included. The nested adapter writes every
 * accessor into a JsonObject and hands each card to the modified-card adapter. It reads the same
 * keys back into a new instance, with the cards coming back through that same card adapter.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A wallet modification step as AuthStep's factories build it, with its Gson adapter (one JSON key
 * per accessor).
 */
final class AutoValue_ModifyWalletRequestModel extends AuthStep {

    private final String type;
    private final String label;
    private final Boolean enabled;
    private final String id;
    private final String password;
    private final String confirmation;
    private final String username;
    private final String reference;
    private final List<StepOption> cards;

    AutoValue_ModifyWalletRequestModel(String type, String label, Boolean enabled, String id, String password,
                                       String confirmation, String username, String reference, List<StepOption> cards) {
        // Type is the only required value. A JSON object with no "type", or with "type": null,
        // reaches this line from read as null and fails with a NullPointerException.
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.label = label;
        this.enabled = enabled;
        this.id = id;
        this.password = password;
        this.confirmation = confirmation;
        this.username = username;
        this.reference = reference;
        // The list is kept as passed, so later changes made by its owner show through cards().
        this.cards = cards;
    }

    @Override public String type() { return type; }
    @Override public String id() { return id; }
    @Override public String password() { return password; }
    @Override public String label() { return label; }
    @Override public String confirmation() { return confirmation; }
    @Override public String username() { return username; }
    @Override public String reference() { return reference; }
    @Override public Boolean enabled() { return enabled; }
    @Override public List<StepOption> cards() { return cards; }

    public static final class ModifyWalletRequestTypeAdapter extends TypeAdapter<AuthStep> {
        public final Gson gson;

        public ModifyWalletRequestTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, AuthStep step) throws IOException {
            if (step == null) {
                out.nullValue();
                return;
            }
            JsonObject json = new JsonObject();
            json.addProperty("type", step.type());
            json.addProperty("label", step.label());
            json.addProperty("enabled", step.enabled());
            json.addProperty("id", step.id());
            json.addProperty("password", step.password());
            json.addProperty("confirmation", step.confirmation());
            json.addProperty("username", step.username());
            json.addProperty("reference", step.reference());
            // A null card list leaves out the "cards" key entirely, while an empty list writes [].
            // Read keeps the two apart, giving null for the first and an empty list for the
            // second.
            if (step.cards() != null) {
                // A new card adapter is built for each write; it holds only the Gson instance.
                TypeAdapter<StepOption> cardAdapter = new AutoValue_ModifiedCardModel.ModifiedCardTypeAdapter(gson);
                JsonArray cards = new JsonArray();
                for (StepOption card : step.cards()) {
                    // toJsonTree runs the card adapter into a tree, giving a JsonObject for a card
                    // and JsonNull for a null element, so it can sit in the array.
                    cards.add(cardAdapter.toJsonTree(card));
                }
                json.add("cards", cards);
            }
            gson.toJson(json, out);
        }

        @Override
        public AuthStep read(JsonReader in) throws IOException {
            JsonObject json = gson.fromJson(in, JsonObject.class);
            if (json == null) {
                return null;
            }
            List<StepOption> cards = null;
            // A "cards" value that is not an array, such as a string, is ignored and cards stays
            // null.
            if (json.has("cards") && json.get("cards").isJsonArray()) {
                TypeAdapter<StepOption> cardAdapter = new AutoValue_ModifiedCardModel.ModifiedCardTypeAdapter(gson);
                cards = new ArrayList<>();
                for (JsonElement card : json.getAsJsonArray("cards")) {
                    cards.add(cardAdapter.fromJsonTree(card));
                }
            }
            // Enabled keeps three states: an absent or null key gives null, and otherwise
            // getAsBoolean decides. A JSON string "true" therefore also reads as true, and any
            // other string reads as false.
            JsonElement enabled = json.get("enabled");
            return new AutoValue_ModifyWalletRequestModel(CardListPage.string(json, "type"), CardListPage.string(json, "label"),
                    enabled == null || enabled.isJsonNull() ? null : enabled.getAsBoolean(), CardListPage.string(json, "id"),
                    CardListPage.string(json, "password"), CardListPage.string(json, "confirmation"),
                    CardListPage.string(json, "username"), CardListPage.string(json, "reference"), cards);
        }
    }
}
