/*
 * Card option for an authentication step whose five string fields are all required. The
 * constructor rejects nulls, the accessors return the stored strings, and equals, hashCode and
 * toString are based on all five fields.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

public abstract class ModifiedCard extends AuthStep.StepOption {
    public final String cardId;
    public final String selected;
    public final String preferential;
    public final String personalLabel;
    public final String expirationDate;

    /**
     * Checks each argument in declaration order before storing it. The first null argument
     * therefore decides the exception message, for example "Null selected" when only selected is
     * null.
     */
    public ModifiedCard(String cardId, String selected, String preferential, String personalLabel, String expirationDate) {
        if (cardId == null) {
            throw new NullPointerException("Null cardId");
        }
        this.cardId = cardId;
        if (selected == null) {
            throw new NullPointerException("Null selected");
        }
        this.selected = selected;
        if (preferential == null) {
            throw new NullPointerException("Null preferential");
        }
        this.preferential = preferential;
        if (personalLabel == null) {
            throw new NullPointerException("Null personalLabel");
        }
        this.personalLabel = personalLabel;
        if (expirationDate == null) {
            throw new NullPointerException("Null expirationDate");
        }
        this.expirationDate = expirationDate;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Equality accepts any StepOption, not only ModifiedCard. The other side is compared
        // through its accessors, field by field, with String.equals.
        if (other instanceof AuthStep.StepOption) {
            AuthStep.StepOption option = (AuthStep.StepOption) other;
            return cardId.equals(option.cardId()) && selected.equals(option.selected())
                    && preferential.equals(option.preferential()) && personalLabel.equals(option.personalLabel())
                    && expirationDate.equals(option.expirationDate());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from cardId's hash XOR 1000003, then for each later field multiplies by 1000003
        // and XORs in that field's hash. The int arithmetic wraps silently on overflow. Equal
        // fields in the same order always give the same result.
        return ((((cardId.hashCode() ^ 1000003) * 1000003 ^ selected.hashCode()) * 1000003 ^ preferential.hashCode()) * 1000003
                ^ personalLabel.hashCode()) * 1000003 ^ expirationDate.hashCode();
    }

    @Override
    public String cardId() {
        return cardId;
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
    public String preferential() {
        return preferential;
    }

    @Override
    public String selected() {
        return selected;
    }

    @Override
    public String toString() {
        // Includes all five fields as stored, so a selected value appears as the text true or
        // false.
        return "ModifiedCard{cardId=" + cardId + ", selected=" + selected + ", preferential=" + preferential
                + ", personalLabel=" + personalLabel + ", expirationDate=" + expirationDate + "}";
    }
}
