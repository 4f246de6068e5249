/*
 * View contract for the history screen: loading retry, content and filter screens, an empty-state
 * flag and a filtered marker. Day-grouped transactions are shown either alone or together with a
 * pending total, which the full load passes as null when nothing is pending.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.presenter;

import com.talnora.fpl.bnpp.paylib.domain.model.Transaction;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;
import com.talnora.fpl.bnpp.paylib.presentation.history.model.HistoryTotalModel;

import java.util.Date;
import java.util.List;

public interface TransactionHistoryView extends BaseView {

    void retryLoading();

    void showTransactions(List<androidx.core.util.Pair<Date, List<Transaction>>> transactions);

    void showContent();

    void showFilterScreen();

    void setEmptyState(boolean state);

    void showFilteredTransactions(List<androidx.core.util.Pair<Date, List<Transaction>>> transactions, HistoryTotalModel totals);

    void setFilterApplied(boolean state);
}
