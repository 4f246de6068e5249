/*
 * Base row model that wraps one card value for list display, with equality defined by the wrapped
 * card and the exact runtime class. Two rows of the same subclass that hold equal cards compare
 * equal and hash alike.
 */
package fr.lorveto.android.common.card.displaymodel;

import fr.lorveto.android.common.ui.displaymodel.DisplayModel;

public abstract class CommonCardViewHolderModel implements DisplayModel {

    public final CommonCardDisplayModelValue cardModel;

    /**
     * A null card is accepted, and equals and hashCode both handle it.
     */
    public CommonCardViewHolderModel(CommonCardDisplayModelValue cardModel) {
        this.cardModel = cardModel;
    }

    public CommonCardDisplayModelValue getCard() {
        return cardModel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so rows of two different subclasses are never
        // equal, even when they hold the same card.
        if (o == null || getClass() != o.getClass()) return false;

        CommonCardViewHolderModel that = (CommonCardViewHolderModel) o;

        return cardModel != null ? cardModel.equals(that.cardModel) : that.cardModel == null;
    }

    @Override
    public int hashCode() {
        // A null card hashes to 0, which matches equals treating two null cards as equal.
        return cardModel != null ? cardModel.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CommonCardViewHolderModel{" +
                "commonCardDisplayModel=" + cardModel +
                '}';
    }
}
