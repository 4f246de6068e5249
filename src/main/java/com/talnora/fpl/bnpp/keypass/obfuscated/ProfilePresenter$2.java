/*
 * Subscriber for the deactivation of an enrollment. On success it hides the loader, clears stored
 * profile data that matches the seaId and tells the view. On error it logs, hides the loader and
 * shows the error dialog.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import rx.Observer;
import timber.log.Timber;

public final class ProfilePresenter$2 implements Observer {
    public final ProfilePresenter presenter;
    /**
     * Captured when the subscriber is built, so the clear uses the id given at that moment.
     */
    public final String seaId;

    public ProfilePresenter$2(ProfilePresenter profilepresenter, String seaId) {
        super();
        presenter = profilepresenter;
        this.seaId = seaId;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable throwable) {
        Timber.e(throwable, "Error while deactivating Keypass");
        BasePresenter.hideLoading();

        if (presenter.view != null) {
            presenter.view.showDialogError();
        }
    }

    @Override
    public final void onNext(Object obj) {
        Timber.d("Enrollment deleted");
        BasePresenter.hideLoading();

        // The clear runs before the view check, so stored data is cleared even when no view is
        // attached.
        ProfileStore.clearSeaIdMatching(seaId);
        if (presenter.view != null) {
            presenter.view.onDeEnrollSuccess();
        }
    }
}
