/*
 * Builds the page of cards chosen during enrolment, together with the transaction id and the
 * e-mail and password pairs, and converts it to and from JSON. create copies the card list into an
 * unmodifiable one. The page adapter writes each CardItem through its toJson and the other fields
 * under fixed keys, then reads them back through CardItem.fromJson and the string helper. The
 * wallet modification and modified-card adapters in this package also use string for their
 * optional text values.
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
import java.util.Collections;
import java.util.List;

/**
 * The wallet creation page sent at the end of the enrolment: the cards chosen, the strong
 * authentication transaction and the credentials typed twice. JSON keys as in CreateWalletRequest.
 */
public final class CardListPage {

    public final List<CardItem> cards;
    public final String transactionId;
    public final String email;
    public final String confirmationEmail;
    public final String password;
    public final String confirmationPassword;

    private CardListPage(List<CardItem> cards, String transactionId, String email, String confirmationEmail,
                         String password, String confirmationPassword) {
        // Copying first means later changes to the caller's list do not reach the page, and the
        // wrapper refuses changes made through cards. Duplicates and order are kept. A null list
        // throws a NullPointerException here.
        this.cards = Collections.unmodifiableList(new ArrayList<>(cards));
        this.transactionId = transactionId;
        this.email = email;
        this.confirmationEmail = confirmationEmail;
        this.password = password;
        this.confirmationPassword = confirmationPassword;
    }

    /**
     * This is the only way to build a page; it adds no checks to the private constructor.
     */
    public static CardListPage create(List<CardItem> cards, String transactionId, String email, String confirmationEmail,
                                      String password, String confirmationPassword) {
        return new CardListPage(cards, transactionId, email, confirmationEmail, password, confirmationPassword);
    }

    public static TypeAdapter<CardListPage> typeAdapter(final Gson gson) {
        return new TypeAdapter<CardListPage>() {
            @Override
            public void write(JsonWriter out, CardListPage page) throws IOException {
                if (page == null) {
                    out.nullValue();
                    return;
                }
                JsonObject json = new JsonObject();
                JsonArray cards = new JsonArray();
                for (CardItem card : page.cards) {
                    cards.add(card.toJson());
                }
                json.add("cards", cards);
                // The field transactionId travels under the key "strongAuthTransactionId", the
                // same key that read looks up, so the field name and the JSON key differ.
                json.addProperty("strongAuthTransactionId", page.transactionId);
                json.addProperty("email", page.email);
                json.addProperty("confirmationEmail", page.confirmationEmail);
                json.addProperty("password", page.password);
                json.addProperty("confirmationPassword", page.confirmationPassword);
                gson.toJson(json, out);
            }

            @Override
            public CardListPage read(JsonReader in) throws IOException {
                JsonObject json = gson.fromJson(in, JsonObject.class);
                if (json == null) {
                    return null;
                }
                List<CardItem> cards = new ArrayList<>();
                // A missing or non-array "cards" value gives an empty list, not null, so the copy
                // in the constructor succeeds.
                if (json.has("cards") && json.get("cards").isJsonArray()) {
                    for (JsonElement card : json.getAsJsonArray("cards")) {
                        // Each element must be a JSON object: getAsJsonObject throws an
                        // IllegalStateException on anything else, which ends the whole read.
                        cards.add(CardItem.fromJson(card.getAsJsonObject()));
                    }
                }
                return create(cards, string(json, "strongAuthTransactionId"), string(json, "email"),
                        string(json, "confirmationEmail"), string(json, "password"), string(json, "confirmationPassword"));
            }
        };
    }

    /**
     * Returns null for an absent key or a JSON null. A number or boolean comes back as its text,
     * for example 12 as "12", while an object value makes getAsString throw an
     * UnsupportedOperationException.
     */
    static String string(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /** One card of the page: which card, whether it is the favourite and whether it is chosen. */
    public static final class CardItem {
        public final String cardId;
        public final String cardLabel;
        public final String personalLabel;
        /**
         * Preferential and selected are primitives, so an item built from JSON without those keys
         * holds false.
         */
        public final boolean preferential;
        public final boolean selected;
        public final String expirationDate;

        private CardItem(String cardId, String cardLabel, String personalLabel, boolean preferential, boolean selected,
                         String expirationDate) {
            this.cardId = cardId;
            this.cardLabel = cardLabel;
            this.personalLabel = personalLabel;
            this.preferential = preferential;
            this.selected = selected;
            this.expirationDate = expirationDate;
        }

        public static CardItem create(String cardId, String cardLabel, String personalLabel, boolean preferential,
                                      boolean selected, String expirationDate) {
            return new CardItem(cardId, cardLabel, personalLabel, preferential, selected, expirationDate);
        }

        /**
         * Writes all six fields, with null strings as JsonNull. The page adapter and the item
         * adapter both call it, so one item prints the same way on its own and inside a page.
         */
        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("cardId", cardId);
            json.addProperty("cardLabel", cardLabel);
            json.addProperty("personalLabel", personalLabel);
            json.addProperty("preferential", preferential);
            json.addProperty("selected", selected);
            json.addProperty("expirationDate", expirationDate);
            return json;
        }

        /**
         * A missing "preferential" or "selected" key reads as false. A present value goes through
         * getAsBoolean, so the string "true" also reads as true.
         */
        static CardItem fromJson(JsonObject json) {
            return create(string(json, "cardId"), string(json, "cardLabel"), string(json, "personalLabel"),
                    json.has("preferential") && json.get("preferential").getAsBoolean(),
                    json.has("selected") && json.get("selected").getAsBoolean(), string(json, "expirationDate"));
        }

        /**
         * Adapter for a single item. It shares toJson and fromJson with the page adapter, so both
         * read and write the same keys.
         */
        public static TypeAdapter<CardItem> typeAdapter(final Gson gson) {
            return new TypeAdapter<CardItem>() {
                @Override
                public void write(JsonWriter out, CardItem card) throws IOException {
                    if (card == null) {
                        out.nullValue();
                    } else {
                        gson.toJson(card.toJson(), out);
                    }
                }

                @Override
                public CardItem read(JsonReader in) throws IOException {
                    JsonObject json = gson.fromJson(in, JsonObject.class);
                    // A null parse result gives a null item instead of reaching fromJson.
                    return json == null ? null : CardItem.fromJson(json);
                }
            };
        }
    }
}
