/*
 * Immutable pairing of a transaction history with a pending-total model. The history is grouped as
 * date-keyed lists of transactions. Both parts are required, and both drive equality, hashing and
 * the string form.
 */
package com.talnora.fpl.bnpp.paylib.domain.model;

import androidx.core.util.Pair;

import com.talnora.fpl.bnpp.paylib.presentation.history.model.HistoryTotalModel;

import java.util.Date;
import java.util.List;

public final class HistoryWithPending extends HistoryWithPendingBase {

    /**
     * Each Pair holds a date and the transactions filed under it. The constructor stores the
     * caller's list reference as is.
     */
    public final List<Pair<Date, List<Transaction>>> transactionList;
    public final HistoryTotalModel pendingTotal;

    public HistoryWithPending(List<Pair<Date, List<Transaction>>> transactionList, HistoryTotalModel pendingTotal) {
        // The checks run in field order, so a null transactionList is reported before pendingTotal
        // is examined.
        if (transactionList == null) {
            throw new NullPointerException("Null transactionList");
        }
        this.transactionList = transactionList;
        if (pendingTotal == null) {
            throw new NullPointerException("Null pendingTotal");
        }
        this.pendingTotal = pendingTotal;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any HistoryWithPendingBase by delegating to the equals of List and
        // HistoryTotalModel. The result therefore rests on Pair, Transaction and HistoryTotalModel
        // equality.
        if (o instanceof HistoryWithPendingBase) {
            HistoryWithPendingBase that = (HistoryWithPendingBase) o;
            return transactionList.equals(that.transactionList()) && pendingTotal.equals(that.pendingTotal());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (transactionList.hashCode() ^ 0xf4243) * 1000003 ^ pendingTotal.hashCode();
    }

    @Override
    public HistoryTotalModel pendingTotal() {
        return pendingTotal;
    }

    @Override
    public List<Pair<Date, List<Transaction>>> transactionList() {
        return transactionList;
    }

    @Override
    public String toString() {
        return "HistoryWithPendingEntity{transactionList=" + transactionList + ", pendingTotal=" + pendingTotal + "}";
    }

}
