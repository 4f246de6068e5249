/*
 * Handles the pending-transaction response for ProfilePresenter. Exactly one transaction opens
 * that transaction by id; any other count opens the list. An error hides the loader and shows the
 * error dialog.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkTransaction;

import rx.Observer;

public final class ProfilePresenter$1 implements Observer {

    public final ProfilePresenter presenter;


    public ProfilePresenter$1(ProfilePresenter profilepresenter) {
        super();
        presenter = profilepresenter;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable throwable) {
        BasePresenter.hideLoading();

        if (presenter.view != null) {
            presenter.view.showDialogError();
        }
    }

    @Override
    public final void onNext(Object obj) {
        SdkCommonResponse responseEnvelope = (SdkCommonResponse) obj;
        // With no view attached, a result does nothing at all, and the loader is not hidden.
        if (presenter.view != null) {
            BasePresenter.hideLoading();
            // A count of 1 passes the first element's transaction id; counts of 0 or 2 or more
            // both go to the list.
            if (responseEnvelope.getSdkTransactionInfosList().size() == 1) {
                presenter.view.goToPendingTransaction(((SdkTransaction) responseEnvelope
                    .getSdkTransactionInfosList().get(0)).getTransactionId());
                return;
            } else {
                presenter.view.goToPendingTransactionList();
                return;
            }
        }
    }
}
