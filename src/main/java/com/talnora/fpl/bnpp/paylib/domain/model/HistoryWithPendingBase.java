/*
 * Abstract view of a history with pending totals. create passes both arguments to
 * HistoryWithPending, whose constructor throws on either being null.
 */
package com.talnora.fpl.bnpp.paylib.domain.model;

import androidx.core.util.Pair;

import com.talnora.fpl.bnpp.paylib.presentation.history.model.HistoryTotalModel;

import java.util.Date;
import java.util.List;

public abstract class HistoryWithPendingBase {

    public static HistoryWithPendingBase create(List<Pair<Date, List<Transaction>>> transactionList, HistoryTotalModel pendingTotal) {
        return new HistoryWithPending(transactionList, pendingTotal);
    }


    /**
     * Returns the transaction lists grouped by date, with each Pair keyed by its date.
     */
    public abstract List<Pair<Date, List<Transaction>>> transactionList();

    public abstract HistoryTotalModel pendingTotal();
}
