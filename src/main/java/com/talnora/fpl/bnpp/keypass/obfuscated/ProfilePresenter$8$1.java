package com.talnora.fpl.bnpp.keypass.obfuscated;

import rx.functions.Func1;
import timber.log.Timber;

/**
 * Error fallback for the profiles request; it shows the error dialog and ends the stream.
 */
final class ProfilePresenter$8$1 implements Func1 {

    public final ProfilePresenter$8 parent;


    public ProfilePresenter$8$1(ProfilePresenter$8 parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final Object call(Object obj) {
        Timber.e((Throwable) obj, "checkSDK KO");
        BasePresenter.hideLoading();
        if (parent.presenter.view != null) {
            parent.presenter.view.showDialogError();
        }
        return rx.Observable.empty();
    }
}
