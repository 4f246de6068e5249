/*
 * Abstract authentication step holding a type tag, an id, credentials, a reference, an enabled
 * flag and a list of card options. The three factories create AutoValue_ModifyWalletRequestModel
 * instances. Each fixes the tag, always passes "M2" and Boolean.TRUE, and fills the slots it
 * needs, leaving the rest null. StepOption describes one card entry and has its own factory and
 * adapter.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class AuthStep {

    public static AuthStep cardsAndServices(String id, List<StepOption> cards) {
        return new AutoValue_ModifyWalletRequestModel("CARDS_AND_SERVICES", "M2", Boolean.TRUE, id, null, null, null, null, cards);
    }

    public static AuthStep account(String id, String username) {
        // The username goes into two constructor slots, just as passwordStep repeats the password.
        return new AutoValue_ModifyWalletRequestModel("ACCOUNT", "M2", Boolean.TRUE, id, null, null, username, username, null);
    }

    public static AuthStep passwordStep(String id, String password) {
        return new AutoValue_ModifyWalletRequestModel("PASSWORD", "M2", Boolean.TRUE, id, password, password, null, null, null);
    }

    public static TypeAdapter<AuthStep> typeAdapter(Gson gson) {
        return new AutoValue_ModifyWalletRequestModel.ModifyWalletRequestTypeAdapter(gson);
    }

    public static abstract class StepOption {
        public static StepOption create(String cardId, Boolean selected, Boolean preferential, String personalLabel, String expirationDate) {
            // Both Booleans are stored as their text, "true" or "false". A null Boolean throws
            // NullPointerException before anything is constructed.
            return new AutoValue_ModifiedCardModel(cardId, selected.toString(), preferential.toString(), personalLabel, expirationDate);
        }

        public static TypeAdapter<StepOption> typeAdapter(Gson gson) {
            return new AutoValue_ModifiedCardModel.ModifiedCardTypeAdapter(gson);
        }

        public abstract String cardId();

        public abstract String selected();

        public abstract String preferential();

        public abstract String personalLabel();

        public abstract String expirationDate();
    }

    public abstract String type();

    public abstract String id();

    public abstract String password();

    public abstract String label();

    public abstract String confirmation();

    public abstract String username();

    public abstract String reference();

    public abstract Boolean enabled();

    public abstract List<StepOption> cards();
}
