/*
 * Side step in the recupererStatut chain; it hands each ResponseEnvelope to SdkResultTracker and
 * leaves the stream unchanged.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import rx.functions.Action1;

final class ProfilePresenter$10 implements Action1 {

    public final ProfilePresenter presenter;


    public ProfilePresenter$10(ProfilePresenter profilepresenter) {
        super();
        presenter = profilepresenter;
    }

    @Override
    public final void call(Object obj) {
        SdkResultTracker.getInstance().handleResult((ResponseEnvelope) obj);
    }
}
