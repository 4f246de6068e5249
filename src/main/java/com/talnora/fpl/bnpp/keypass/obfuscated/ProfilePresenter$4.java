/*
 * Side step that passes each ResponseEnvelope to SdkResultTracker.handleResult without altering
 * the stream.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import rx.functions.Action1;

public final class ProfilePresenter$4 implements Action1 {

    public final ProfilePresenter presenter;


    public ProfilePresenter$4(ProfilePresenter profilepresenter) {
        super();
        presenter = profilepresenter;
    }

    @Override
    public final void call(Object obj) {
        SdkResultTracker.getInstance().handleResult((ResponseEnvelope) obj);
    }
}
