/*
 * Subscriber for the updateSseInfo request sent by findProfileAndCheckRevoked. Success is only
 * logged. An error is logged, hides the loader and shows the error dialog when a view is attached.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import rx.Observer;
import timber.log.Timber;

final class ProfilePresenter$11 implements Observer {

    public final ProfilePresenter presenter;


    public ProfilePresenter$11(ProfilePresenter profilepresenter) {
        super();
        presenter = profilepresenter;
    }

    @Override
    public final void onCompleted() {
        // Nothing to do
    }

    @Override
    public final void onError(Throwable throwable) {
        Timber.e(throwable, "updateSSEInfo KO");
        BasePresenter.hideLoading();
        if (presenter.view != null) {
            presenter.view.showDialogError();
        }
    }

    @Override
    public final void onNext(Object obj) {
        Timber.d("updateSSEInfo OK");
    }
}
