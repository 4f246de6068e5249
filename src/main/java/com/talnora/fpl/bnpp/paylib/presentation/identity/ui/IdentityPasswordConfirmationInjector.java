/*
 * Puts the given IdentityVerifyPresenter into IdentityPasswordConfirmationFragment's public
 * presenter field, the field that onViewCreated later calls verifyIdentity on.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityVerifyPresenter;

public final class IdentityPasswordConfirmationInjector {
   public static void injectPresenter(IdentityPasswordConfirmationFragment injectedObject, IdentityVerifyPresenter paramIdentityVerifyPresenter){
    injectedObject.presenter = paramIdentityVerifyPresenter;
  }
}
