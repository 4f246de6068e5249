/*
 * Immutable card entry for a wallet-creation request: id, label, personal label, preferential and
 * selected flags, and expiration date, each rejected at construction if null. Equality accepts any
 * CreatedCard and compares all six values through its accessors; hashCode folds the same six in
 * the same order, so cards can sit in hashed collections and card lists compare element by
 * element.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

public abstract class BaseCreatedCard extends CreateWalletRequest.CreatedCard {
    public final String cardId;
    public final String cardLabel;
    public final String personalLabel;
    /**
     * Boxed flags, never null after construction, compared with Boolean.equals.
     */
    public final Boolean preferential;
    public final Boolean selected;
    /**
     * Kept as a plain string; nothing here parses or validates its format.
     */
    public final String expirationDate;

    public BaseCreatedCard(String cardId,
                           String cardLabel,
                           String personalLabel,
                           Boolean preferential,
                           Boolean selected,
                           String expirationDate) {
        // The first null argument in parameter order aborts construction, and the message names
        // that parameter.
        if (cardId == null) {
            throw new NullPointerException("Null cardId");
        }
        this.cardId = cardId;
        if (cardLabel == null) {
            throw new NullPointerException("Null cardLabel");
        }
        this.cardLabel = cardLabel;
        if (personalLabel == null) {
            throw new NullPointerException("Null personalLabel");
        }
        this.personalLabel = personalLabel;
        if (preferential == null) {
            throw new NullPointerException("Null preferential");
        }
        this.preferential = preferential;
        if (selected == null) {
            throw new NullPointerException("Null selected");
        }
        this.selected = selected;
        if (expirationDate == null) {
            throw new NullPointerException("Null expirationDate");
        }
        this.expirationDate = expirationDate;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The nested CreatedCard type is the comparison target, so a different subclass holding
        // the same six values is equal to this one.
        if (o instanceof CreateWalletRequest.CreatedCard) {
            CreateWalletRequest.CreatedCard that = (CreateWalletRequest.CreatedCard) o;
            return cardId.equals(that.cardId())
                    && cardLabel.equals(that.cardLabel())
                    && personalLabel.equals(that.personalLabel())
                    && preferential.equals(that.preferential())
                    && selected.equals(that.selected())
                    && expirationDate.equals(that.expirationDate());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same scheme as the other entities: (cardId hash ^ 1000003) * 1000003, then XOR in each
        // following field's hash, multiplying by 1000003 between fields, with overflow wrapping;
        // the last XOR is with expirationDate.
        return (((((cardId.hashCode() ^ 1000003) * 1000003 ^ cardLabel.hashCode()) * 1000003
                ^ personalLabel.hashCode()) * 1000003 ^ preferential.hashCode()) * 1000003
                ^ selected.hashCode()) * 1000003 ^ expirationDate.hashCode();
    }

    @Override
    public String cardId() {
        return cardId;
    }

    @Override
    public String cardLabel() {
        return cardLabel;
    }

    @Override
    public String expirationDate() {
        return expirationDate;
    }

    @Override
    public String personalLabel() {
        return personalLabel;
    }

    @Override
    public Boolean preferential() {
        return preferential;
    }

    @Override
    public Boolean selected() {
        return selected;
    }

    @Override
    public String toString() {
        return "CreatedCard{cardId=" + cardId + ", cardLabel=" + cardLabel + ", personalLabel=" + personalLabel
                + ", preferential=" + preferential + ", selected=" + selected + ", expirationDate=" + expirationDate
                + "}";
    }
}
