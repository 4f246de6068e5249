/*
 * Immutable holder for the two card counts, with equality, hashing and a readable string form all
 * based on those two values.
 */
package com.talnora.fpl.bnpp.paylib.domain.model;

public final class ActiveCardsCountImpl extends ActiveCardsCount {
    public final int activeCardsSelectedCount;
    public final int activeCardsUnselectedCount;

    public ActiveCardsCountImpl(int activeCardsSelectedCount, int activeCardsUnselectedCount) {
        this.activeCardsSelectedCount = activeCardsSelectedCount;
        this.activeCardsUnselectedCount = activeCardsUnselectedCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any ActiveCardsCount, not only this class, by comparing through its accessors.
        // For example, create(2, 3) equals another instance that reports 2 selected and 3
        // unselected.
        if (o instanceof ActiveCardsCount) {
            ActiveCardsCount that = (ActiveCardsCount) o;
            return activeCardsSelectedCount == that.activeCardsSelectedCount()
                    && activeCardsUnselectedCount == that.activeCardsUnselectedCount();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the selected count into a multiply-and-xor step, then folds in the unselected
        // count. Swapped values such as (2, 3) and (3, 2) therefore usually hash differently.
        // Equal instances of this class hash alike, since only these two fields are used.
        return (activeCardsSelectedCount ^ 0xf4243) * 1000003 ^ activeCardsUnselectedCount;
    }

    @Override
    public int activeCardsSelectedCount() {
        return activeCardsSelectedCount;
    }

    @Override
    public int activeCardsUnselectedCount() {
        return activeCardsUnselectedCount;
    }

    @Override
    public String toString() {
        return "ActiveCardsCount{activeCardsSelectedCount=" + activeCardsSelectedCount
                + ", activeCardsUnselectedCount=" + activeCardsUnselectedCount + "}";
    }
}
