/*
 * Drives the transaction history screen: loadTransactions does a full load, and filterTransactions
 * reloads the summary for a chosen filter value. A full load resets the history service, calls the
 * eligibility endpoint on the io scheduler and only then loads the summary with filter 0, the
 * value filterTransactions reports as no filter applied. Both paths set the empty state from the
 * transaction list and the pending total, then pass the day-grouped transactions to the view on
 * the main thread. Clicking the pending entry opens the filter screen, and two methods send fixed
 * tracking events.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.presenter;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.model.HistoryWithPendingBase;
import com.talnora.fpl.bnpp.paylib.domain.model.Transaction;
import com.talnora.fpl.bnpp.paylib.domain.services.TransactionHistoryService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.history.model.HistoryTotalModel;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.PendingHistoryAdapter;

import java.util.Date;
import java.util.List;

import rx.schedulers.Schedulers;

public class TransactionHistoryPresenter extends BasePresenter<TransactionHistoryView>
        implements PendingHistoryAdapter.PendingClickListener {

    public final TransactionHistoryService historyService;
    public final PaylibWalletApi eligibilityService;
    public final ErrorMessageMapper errorHandler;

    public TransactionHistoryPresenter(TransactionHistoryService historyService,
                                       PaylibWalletApi eligibilityService,
                                       ErrorMessageMapper errorHandler) {
        this.historyService = historyService;
        this.eligibilityService = eligibilityService;
        this.errorHandler = errorHandler;
    }

    public void filterTransactions(final int filter) {
        if (view == null) {
            return;
        }
        view.showLoading();
        // The inherited side actions attached here run before the subscriber on success and on
        // error, which is why onError below only logs and shows no popup.
        subscriptions.add(historyService.loadSummary(filter)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(hideLoadingAction())
                .doOnError(hideLoadingErrorAction())
                .subscribe(new rx.SingleSubscriber<HistoryWithPendingBase>() {
                    @Override
                    public void onSuccess(HistoryWithPendingBase history) {
                        if (view == null) {
                            return;
                        } else {
                            List<androidx.core.util.Pair<Date, List<Transaction>>> transactions = history.transactionList();
                            boolean empty = transactions.isEmpty();
                            // No pending means either no pending total at all or a total whose
                            // operation count is zero.
                            boolean noPending = history.pendingTotal() == null || history.pendingTotal().getOperationNumber() == 0;
                            // Filters other than 0 and 1 allow the empty state even with pending
                            // operations: with no transactions and 3 pending, filter 2 gives empty
                            // && (false || true) and shows it, while filter 0 gives empty &&
                            // (false || false) and does not.
                            boolean showAlmostAllEmpty = (filter != 1) && (filter != 0);
                            view.setEmptyState(empty && (noPending || showAlmostAllEmpty));
                            view.showTransactions(transactions);
                            // Any filter other than 0 marks the view as filtered.
                            view.setFilterApplied(filter != 0);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        timber.log.Timber.e(throwable, "Failed to filter");
                    }
                }));
    }


    @Override
    public void onPendingClick() {
        if (view != null) {
            view.showFilterScreen();
        }
    }

    /**
     * Sends one action event with a fixed label through the inherited tracking helper.
     */
    public void trackFilterClick() {
        helper.createActionTracker("Paiement/paylib/historique/filtrer les paiements")
                .track();
    }

    /**
     * Sends the fixed action event for the history screen itself.
     */
    public void trackHistoryView() {
        helper.createActionTracker("Paiement/paylib/historique")
                .track();
    }

    public void loadTransactions() {

        if (view == null) {
            return;
        }

        view.showLoading();

        // Called before the request chain is built, so the reset comes before any new summary is
        // loaded.
        historyService.reset();

        // The eligibility call only sequences the load: its response is ignored and the summary
        // with filter 0 is requested once it succeeds. toSingle turns an empty or multi-item
        // result into an error, which reaches onError like any other failure.
        subscriptions.add(eligibilityService.getEligibilityV2()
                .toSingle()
                .subscribeOn(Schedulers.io())
                .flatMap(new rx.functions.Func1<EligibilityResponse, rx.Single<HistoryWithPendingBase>>() {
                    @Override
                    public rx.Single<HistoryWithPendingBase> call(EligibilityResponse eligibilityResponse) {
                        return historyService.loadSummary(0);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.SingleSubscriber<HistoryWithPendingBase>() {

                    @Override
                    public void onError(Throwable throwable) {
                        timber.log.Timber.e(throwable, "Failed to get transactions and pending transactions");
                        if (view != null) {
                            view.hideLoading();
                            PopupModel popup = errorHandler.toPopup(throwable, new Runnable() {
                                @Override
                                public void run() {
                                    // The view is checked again because the retry can run long
                                    // after the popup appeared.
                                    if (view != null) {
                                        view.retryLoading();
                                    }
                                }
                            });
                            view.showPopup(popup);
                        }
                    }

                    @Override
                    public void onSuccess(HistoryWithPendingBase history) {
                        if (view != null) {
                            view.hideLoading();
                            boolean transactionsEmpty = history.transactionList().isEmpty();
                            HistoryTotalModel pendings = history.pendingTotal();
                            // A null or zero-count pending total is passed on as null: a total
                            // with 0 operations next to 5 transactions gives no empty state and a
                            // null total.
                            boolean noPending = pendings == null || history.pendingTotal().getOperationNumber() == 0;
                            // Unlike filterTransactions, a full load shows the empty state only
                            // when there are neither transactions nor pending operations.
                            view.setEmptyState(transactionsEmpty && noPending);
                            if (noPending) {
                                view.showFilteredTransactions(history.transactionList(), null);
                            } else {
                                view.showFilteredTransactions(history.transactionList(), history.pendingTotal());
                            }
                        }
                    }
                }));

        // Runs right after subscribing and before the result arrives, because the request chain
        // starts on the io scheduler.
        view.showContent();
    }
}
