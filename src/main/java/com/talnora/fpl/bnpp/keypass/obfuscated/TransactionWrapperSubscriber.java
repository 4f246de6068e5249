/*
 * Rx observer that turns the transactions loaded for one wrapper into navigation on the
 * presenter's view. Both onNext and onError hide the shared loading indicator first. They navigate
 * only while the presenter still has a view, and an error falls back to the plain transaction
 * list.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import timber.log.Timber;

import com.alremex.bfi.wta.protocol.common.SdkTransaction;

import java.util.List;

import rx.Observer;

public final class TransactionWrapperSubscriber implements Observer<List<SdkTransaction>> {

    private final String wrapperId;
    private final TransactionWrapperPresenter presenter;

    public TransactionWrapperSubscriber(TransactionWrapperPresenter presenter, String wrapperId) {
        this.presenter = presenter;
        this.wrapperId = wrapperId;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, "Failed to load transaction list for wrapper");

        BasePresenter.hideLoading();
        if (presenter.view != null) {
            presenter.view.goToTransactionList();
        }
    }

    @Override
    public void onNext(List<SdkTransaction> sdkTransactions) {
        Timber.d("Transactions loaded for wrapper");
        BasePresenter.hideLoading();
        if (presenter.view != null) {
            // Exactly one transaction opens its details, together with the stored wrapperId. Any
            // other count goes to the list: for example, 3 transactions call
            // goToTransactionList(3), and an empty list calls it with 0.
            if (sdkTransactions.size() == 1) {
                presenter.view.goToTransactionDetails(sdkTransactions.get(0).getTransactionId(), wrapperId);
            } else {
                presenter.view.goToTransactionList(sdkTransactions.size());
            }
        }
    }

}
