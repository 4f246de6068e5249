/*
 * Checks EnrolmentState's conversion into a CardListPage. An eligibility answer parsed from JSON
 * is combined with the credentials, chosen cards, favourite card and transaction id gathered
 * during enrolment. The page is then written back to a JSON tree, so the test can read the fields
 * exactly as they would be serialized.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.talnora.fpl.bnpp.paylib.data.entities.CardListPage;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;

import java.util.Arrays;

import org.junit.Test;

/** The wallet creation page built at the end of the enrolment from the server's eligibility answer. */
public class EnrolmentStateTest {

    /**
     * One card's JSON with three placeholders, filled in order with the card id, the text after
     * "VISA " in its label, and the expiration date; every card built from it has preferential
     * false.
     */
    private static final String CARD = "{\"cardId\":\"%s\",\"personalLabel\":\"Ma carte\",\"cardLabel\":\"VISA %s\","
            + "\"genericLabel\":\"g\",\"cypheredAccountNumber\":\"x\",\"cardType\":\"t\",\"debitType\":\"d\","
            + "\"cardVisual\":\"v\",\"css\":\"c\",\"expirationDate\":\"%s\",\"supportTypeAccount\":\"s\","
            + "\"supportAccount\":\"a\",\"selected\":true,\"preferential\":false,\"status\":\"ACTIVE\"}";

    /**
     * Registers the static typeAdapter of Card and of EligibilityResponse for those types and
     * their subtypes.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<?> raw = type.getRawType();
            if (EligibilityResponse.Card.class.isAssignableFrom(raw)) {
                return (TypeAdapter<T>) EligibilityResponse.Card.typeAdapter(gson);
            }
            if (EligibilityResponse.class.isAssignableFrom(raw)) {
                return (TypeAdapter<T>) EligibilityResponse.typeAdapter(gson);
            }
            // Returning null tells Gson this factory does not handle the type, so Gson falls back
            // to its other adapters.
            return null;
        }
    }).create();

    @Test
    public void pageMarksOnlyTheFavouriteCardAndSendsTheTransactionAsText() {
        EligibilityResponse eligibility = gson.fromJson("{\"cards\":[" + String.format(CARD, "C1", "1", "01/2030") + ","
                + String.format(CARD, "C2", "2", "02/2031") + "],\"checkKeypass\":true,\"allowDigitalKey\":true}",
                EligibilityResponse.class);

        // Built step by step from an empty state, each with-call's result feeding the next;
        // toCardListPage then combines that state with the eligibility answer.
        CardListPage page = EnrolmentState.empty()
                .withCredentials("a@b.fr", "secret")
                .withCardsAndFavorite(Arrays.asList("C1", "C2"), "C2")
                .withIdTransaction(42)
                .toCardListPage(eligibility);

        JsonObject json = CardListPage.typeAdapter(gson).toJsonTree(page).getAsJsonObject();
        // The integer 42 is serialized as the text "42".
        assertEquals("42", json.get("strongAuthTransactionId").getAsString());
        assertEquals("a@b.fr", json.get("confirmationEmail").getAsString());
        JsonArray cards = json.getAsJsonArray("cards");
        assertEquals(2, cards.size());
        // Cards keep the order of the eligibility answer, along with its labels and dates.
        assertEquals("C1", cards.get(0).getAsJsonObject().get("cardId").getAsString());
        assertEquals("VISA 1", cards.get(0).getAsJsonObject().get("cardLabel").getAsString());
        assertEquals("01/2030", cards.get(0).getAsJsonObject().get("expirationDate").getAsString());
        // Both input cards had preferential false; only C2, named as favourite, comes out true, so
        // the flag comes from the enrolment choice and not from the server.
        assertFalse(cards.get(0).getAsJsonObject().get("preferential").getAsBoolean());
        assertTrue(cards.get(1).getAsJsonObject().get("preferential").getAsBoolean());
    }
}
