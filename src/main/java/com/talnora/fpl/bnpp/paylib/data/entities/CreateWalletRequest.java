package com.talnora.fpl.bnpp.paylib.data.entities;

import java.util.List;

/**
 * The wallet creation request that CreateWalletRequestImpl carries and its adapter writes: the
 * authentication, the chosen cards, the accepted conditions and the user's credentials.
 */
public abstract class CreateWalletRequest {

    public abstract String authenticationMode();

    public abstract List<CreatedCard> cards();

    public abstract Boolean generalConditionAccepted();

    public abstract String strongAuthTransactionId();

    public abstract String email();

    public abstract String confirmationEmail();

    public abstract String password();

    public abstract String confirmationPassword();

    public abstract Boolean p2pDemand();

    public abstract Boolean strongAuthentication();

    /** A card put in the wallet, with its labels and whether it is selected and preferred. */
    public abstract static class CreatedCard {

        public abstract String cardId();

        public abstract String cardLabel();

        public abstract String personalLabel();

        public abstract Boolean preferential();

        public abstract Boolean selected();

        public abstract String expirationDate();
    }
}
