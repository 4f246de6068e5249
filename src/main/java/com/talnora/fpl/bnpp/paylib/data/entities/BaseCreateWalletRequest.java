/*
 * Immutable value carrying the ten inputs of a wallet-creation request: mode, chosen cards,
 * consent and strong-auth flags, transaction id, and email and password each with its
 * confirmation. The constructor rejects a null in any of them, so equals, hashCode and the
 * accessors can dereference every field without checks. Equality and hashing cover all ten fields
 * in the same order, and toString prints every field except the two passwords.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import java.util.List;

public abstract class BaseCreateWalletRequest extends CreateWalletRequest {
    public final String authenticationMode;
    /**
     * Cards are compared with List.equals, so both the order and each card's own equals matter:
     * two lists holding equal cards in a different order are unequal.
     */
    public final List<CreateWalletRequest.CreatedCard> cards;
    /**
     * Boxed, but never null after construction; equals uses Boolean.equals, so the value and not
     * the identity decides.
     */
    public final Boolean generalConditionAccepted;
    public final String strongAuthTransactionId;
    public final String email;
    public final String confirmationEmail;
    public final String password;
    public final String confirmationPassword;
    public final Boolean p2pDemand;
    public final Boolean strongAuthentication;

    public BaseCreateWalletRequest(String authenticationMode,
                                   List<CreateWalletRequest.CreatedCard> cards,
                                   Boolean generalConditionAccepted,
                                   String strongAuthTransactionId,
                                   String email,
                                   String confirmationEmail,
                                   String password,
                                   String confirmationPassword,
                                   Boolean p2pDemand,
                                   Boolean strongAuthentication) {
        // Checks run in parameter order, so when several arguments are null the message names the
        // first one; for example, null cards and a null email give "Null cards".
        if (authenticationMode == null) {
            throw new NullPointerException("Null authenticationMode");
        }
        this.authenticationMode = authenticationMode;
        if (cards == null) {
            throw new NullPointerException("Null cards");
        }
        this.cards = cards;
        if (generalConditionAccepted == null) {
            throw new NullPointerException("Null generalConditionAccepted");
        }
        this.generalConditionAccepted = generalConditionAccepted;
        if (strongAuthTransactionId == null) {
            throw new NullPointerException("Null strongAuthTransactionId");
        }
        this.strongAuthTransactionId = strongAuthTransactionId;
        if (email == null) {
            throw new NullPointerException("Null email");
        }
        this.email = email;
        if (confirmationEmail == null) {
            throw new NullPointerException("Null confirmationEmail");
        }
        this.confirmationEmail = confirmationEmail;
        if (password == null) {
            throw new NullPointerException("Null password");
        }
        this.password = password;
        if (confirmationPassword == null) {
            throw new NullPointerException("Null confirmationPassword");
        }
        this.confirmationPassword = confirmationPassword;
        if (p2pDemand == null) {
            throw new NullPointerException("Null p2pDemand");
        }
        this.p2pDemand = p2pDemand;
        if (strongAuthentication == null) {
            throw new NullPointerException("Null strongAuthentication");
        }
        this.strongAuthentication = strongAuthentication;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CreateWalletRequest passes, and its fields are read through its accessors, so an
        // instance of another subclass with the same ten values is equal; the && chain stops at
        // the first mismatch.
        if (o instanceof CreateWalletRequest) {
            CreateWalletRequest that = (CreateWalletRequest) o;
            return authenticationMode.equals(that.authenticationMode())
                    && cards.equals(that.cards())
                    && generalConditionAccepted.equals(that.generalConditionAccepted())
                    && strongAuthTransactionId.equals(that.strongAuthTransactionId())
                    && email.equals(that.email())
                    && confirmationEmail.equals(that.confirmationEmail())
                    && password.equals(that.password())
                    && confirmationPassword.equals(that.confirmationPassword())
                    && p2pDemand.equals(that.p2pDemand())
                    && strongAuthentication.equals(that.strongAuthentication());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the ten hashes in the same order as equals. It starts with (authenticationMode
        // hash ^ 1000003) * 1000003, then for each further field XORs in its hash and, except
        // after the last, multiplies by 1000003, all in wrapping int arithmetic. Equal requests
        // therefore hash alike, as HashMap and HashSet require.
        return (((((((((authenticationMode.hashCode() ^ 1000003) * 1000003 ^ cards.hashCode()) * 1000003
                ^ generalConditionAccepted.hashCode()) * 1000003 ^ strongAuthTransactionId.hashCode()) * 1000003
                ^ email.hashCode()) * 1000003 ^ confirmationEmail.hashCode()) * 1000003 ^ password.hashCode())
                * 1000003 ^ confirmationPassword.hashCode()) * 1000003 ^ p2pDemand.hashCode()) * 1000003
                ^ strongAuthentication.hashCode();
    }

    @Override
    public String authenticationMode() {
        return authenticationMode;
    }

    @Override
    public List<CreateWalletRequest.CreatedCard> cards() {
        return cards;
    }

    @Override
    public String confirmationEmail() {
        return confirmationEmail;
    }

    @Override
    public String confirmationPassword() {
        return confirmationPassword;
    }

    @Override
    public String email() {
        return email;
    }

    @Override
    public Boolean generalConditionAccepted() {
        return generalConditionAccepted;
    }

    @Override
    public Boolean p2pDemand() {
        return p2pDemand;
    }

    /**
     * Returns the plain password even though toString hides it.
     */
    @Override
    public String password() {
        return password;
    }

    /**
     * Required non-null even when strongAuthentication is false; the constructor checks each
     * argument on its own and does not relate the two.
     */
    @Override
    public String strongAuthTransactionId() {
        return strongAuthTransactionId;
    }

    @Override
    public Boolean strongAuthentication() {
        return strongAuthentication;
    }

    /**
     * Prints confirmationEmail in clear next to email; cards appear through each card's own
     * toString.
     */
    @Override
    public String toString() {
        // The output masks password and confirmationPassword.
        return "CreateWalletRequest{authenticationMode=" + authenticationMode + ", cards=" + cards
                + ", generalConditionAccepted=" + generalConditionAccepted
                + ", strongAuthTransactionId=" + strongAuthTransactionId + ", email=" + email
                + ", confirmationEmail=" + confirmationEmail + ", password=****"
                + ", confirmationPassword=****" + ", p2pDemand=" + p2pDemand
                + ", strongAuthentication=" + strongAuthentication + "}";
    }
}
