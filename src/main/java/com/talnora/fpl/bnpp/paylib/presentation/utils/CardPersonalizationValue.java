/*
 * Holds, in final fields, the values that describe how to draw a card, behind the
 * CardDisplayHelper.CardPersonalization type. The constructor rejects null for the path and for
 * the pan and expiry rects, while accepting null for the type rect and both labels. equals,
 * hashCode and toString all handle this split between nullable and non-null fields.
 */
package com.talnora.fpl.bnpp.paylib.presentation.utils;

import android.graphics.Rect;

public final class CardPersonalizationValue extends CardDisplayHelper.CardPersonalization {
    public final String path;
    public final int fontColor;
    /**
     * The fields hold the Rect objects passed in, so changing one of them after construction
     * changes the results of equals and hashCode.
     */
    public final Rect panBounds;
    public final Rect expiryDateBounds;
    public final Rect typeBounds;
    public final String cardTypeCreditDebit;
    public final String cardTypeImmediateDeferred;

    public CardPersonalizationValue(String path, int fontColor, Rect panBounds, Rect expiryDateBounds, Rect typeBounds, String cardTypeCreditDebit, String cardTypeImmediateDeferred) {
        // Null checks are interleaved with the assignments, so the first null argument in the
        // order path, panBounds, expiryDateBounds decides the message.
        if (path == null) {
            throw new NullPointerException("Null path");
        }
        this.path = path;
        this.fontColor = fontColor;
        if (panBounds == null) {
            throw new NullPointerException("Null panBounds");
        }
        this.panBounds = panBounds;
        if (expiryDateBounds == null) {
            throw new NullPointerException("Null expiryDateBounds");
        }
        this.expiryDateBounds = expiryDateBounds;
        this.typeBounds = typeBounds;
        this.cardTypeCreditDebit = cardTypeCreditDebit;
        this.cardTypeImmediateDeferred = cardTypeImmediateDeferred;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public int getFontColor() {
        return fontColor;
    }

    @Override
    public Rect getPanBounds() {
        return panBounds;
    }

    @Override
    public Rect getExpiryDateBounds() {
        return expiryDateBounds;
    }

    @Override
    public Rect getTypeBounds() {
        return typeBounds;
    }

    @Override
    public String getCardTypeCreditDebit() {
        return cardTypeCreditDebit;
    }

    @Override
    public String getCardTypeImmediateDeferred() {
        return cardTypeImmediateDeferred;
    }

    @Override
    public String toString() {
        return "CardPersonalization{"
            + "path=" + path + ", "
            + "fontColor=" + fontColor + ", "
            + "panBounds=" + panBounds + ", "
            + "expiryDateBounds=" + expiryDateBounds + ", "
            + "typeBounds=" + typeBounds + ", "
            + "cardTypeCreditDebit=" + cardTypeCreditDebit + ", "
            + "cardTypeImmediateDeferred=" + cardTypeImmediateDeferred
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CardPersonalization implementation and reads it only through its getters, so
        // equality does not depend on the concrete class; Rects are compared by their coordinates.
        if (o instanceof CardDisplayHelper.CardPersonalization) {
            CardDisplayHelper.CardPersonalization that = (CardDisplayHelper.CardPersonalization) o;
            // The three non-null fields are compared directly, while for the nullable ones two
            // nulls count as equal.
            return (this.path.equals(that.getPath()))
                && (this.fontColor == that.getFontColor())
                && (this.panBounds.equals(that.getPanBounds()))
                && (this.expiryDateBounds.equals(that.getExpiryDateBounds()))
                && (this.typeBounds == null ? that.getTypeBounds() == null : this.typeBounds.equals(that.getTypeBounds()))
                && (this.cardTypeCreditDebit == null ? that.getCardTypeCreditDebit() == null : this.cardTypeCreditDebit.equals(that.getCardTypeCreditDebit()))
                && (this.cardTypeImmediateDeferred == null ? that.getCardTypeImmediateDeferred() == null : this.cardTypeImmediateDeferred.equals(that.getCardTypeImmediateDeferred()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field, so field order matters and a
        // null field contributes 0; two values that are equal under equals get the same hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= path.hashCode();
        h$ *= 1000003;
        h$ ^= fontColor;
        h$ *= 1000003;
        h$ ^= panBounds.hashCode();
        h$ *= 1000003;
        h$ ^= expiryDateBounds.hashCode();
        h$ *= 1000003;
        h$ ^= (typeBounds == null) ? 0 : typeBounds.hashCode();
        h$ *= 1000003;
        h$ ^= (cardTypeCreditDebit == null) ? 0 : cardTypeCreditDebit.hashCode();
        h$ *= 1000003;
        h$ ^= (cardTypeImmediateDeferred == null) ? 0 : cardTypeImmediateDeferred.hashCode();
        return h$;
    }

}
