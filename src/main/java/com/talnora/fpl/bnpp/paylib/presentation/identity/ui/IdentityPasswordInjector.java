/*
 * Writes the given IdentityPasswordPresenter into IdentityPasswordFragment's public presenter
 * field, which the fragment returns from createPresenter and calls from onResume and
 * onViewCreated.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityPasswordPresenter;

public final class IdentityPasswordInjector {
   public static void injectPresenter(IdentityPasswordFragment injectedObject, IdentityPasswordPresenter paramIdentityPasswordPresenter){
    injectedObject.presenter = paramIdentityPasswordPresenter;
  }
}
