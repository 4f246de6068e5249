/*
 * Shows the history list result. Success and failure both hide the loading indicator first, and
 * success stops there if the view is detached. A non-empty list is sorted with the presenter's
 * date comparator before it is shown, and a null or empty list shows the no-transactions state.
 * Errors are logged and reported through errorTransactionList.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkTransaction;

import java.util.Collections;
import java.util.List;

import rx.Observer;
import timber.log.Timber;

public final class TransactionListObserver implements Observer {
    private final TransactionListPresenter presenter;

    public TransactionListObserver(TransactionListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable error) {
        Timber.e(error, "Error while loading transactions", new Object[0]);
        BasePresenter.hideLoading();
        if(this.presenter.view != null) {
            this.presenter.view.errorTransactionList();
        }
    }

    @Override
    public final void onNext(Object value) {
        SdkCommonResponse response = (SdkCommonResponse)value;
        Timber.d("Transaction list retrieved");
        BasePresenter.hideLoading();
        if(this.presenter.view == null) {
            return;
        }

        List<SdkTransaction> transactions = response.getSdkTransactionInfosList();
        if(transactions != null && !transactions.isEmpty()) {
            // Collections.sort works in place, so this reorders the response's own list.
            Collections.sort(transactions, this.presenter.dateComparator);
            this.presenter.view.showTransactionList(transactions);
            return;
        }

        this.presenter.view.showNoTransactions();
    }
}
