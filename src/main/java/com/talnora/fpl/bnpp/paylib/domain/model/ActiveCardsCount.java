/*
 * A value type that pairs counts of selected and unselected active cards. create builds every
 * instance through ActiveCardsCountImpl.
 */
package com.talnora.fpl.bnpp.paylib.domain.model;

public abstract class ActiveCardsCount {
    public static ActiveCardsCount create(int activeCardsSelectedCount, int activeCardsUnselectedCount) {
        return new ActiveCardsCountImpl(activeCardsSelectedCount, activeCardsUnselectedCount);
    }

    public abstract int activeCardsSelectedCount();

    public abstract int activeCardsUnselectedCount();
}
