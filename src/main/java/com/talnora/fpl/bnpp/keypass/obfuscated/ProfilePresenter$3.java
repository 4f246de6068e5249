/*
 * Ignores its input and returns the API component's deactivate call, so each upstream item starts
 * one deactivation request.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.KeypassManager;

import rx.functions.Func1;

public final class ProfilePresenter$3 implements Func1 {

    public final ProfilePresenter presenter;


    public ProfilePresenter$3(ProfilePresenter profilepresenter) {
        super();
        presenter = profilepresenter;
    }

    @Override
    public final Object call(Object obj) {
        return KeypassManager.getInstance().getApiComponent().deactivate();
    }
}
