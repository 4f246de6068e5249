/*
 * Decides what the pending screen shows once the filtered transaction list arrives, and every
 * outcome hides the loading indicator first. A non-empty list shows the list area, then opens a
 * single transaction's detail directly or lists several. A null or empty list asks the manager's
 * transaction listener for the application host screen when the presenter's retry count is
 * non-zero. Otherwise it shows the no-pending text and hides the list. Errors are logged and
 * passed to the view.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkTransaction;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.R;

import java.util.List;

import rx.Observer;
import timber.log.Timber;

public final class PendingTransactionsObserver implements Observer {
    private final PendingTransactionsPresenter presenter;

    public PendingTransactionsObserver(PendingTransactionsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable error) {
        Timber.e(error, "Cannot load pending transactions", new Object[0]);
        BasePresenter.hideLoading();
        if(this.presenter.view != null) {
            this.presenter.view.showError(error);
        }
    }

    @Override
    public final void onNext(Object value) {
        List<SdkTransaction> transactions = (List<SdkTransaction>)value;
        Timber.d("Pending transactions loaded");
        BasePresenter.hideLoading();
        if(this.presenter.view != null) {
            if(transactions != null && !transactions.isEmpty()) {
                this.presenter.view.showDescription(R.string.pendingTransactionsText);
                this.presenter.view.showTransactionList();
                if(transactions.size() == 1) {
                    this.presenter.view.goToDetail(transactions.get(0));
                }
                else {
                    this.presenter.view.showTransactions(transactions);
                }

                return;
            }

            // Example: with an empty list, retryCount 0 shows the no-pending text, while
            // retryCount 2 leaves the view unchanged and only signals the listener.
            if(this.presenter.retryCount != 0) {
                if(KeypassManager.getInstance().getTransactionListener() != null) {
                    KeypassManager.getInstance().getTransactionListener().showScreen(KeypassManager.Screen.APPLICATION_HOST);
                }

                return;
            }

            this.presenter.view.showDescription(R.string.noPendingTransactionsText);
            this.presenter.view.hideTransactionList();
        }
    }
}
