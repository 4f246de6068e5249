/*
 * Hands an IdentityCheckPresenter to an IdentityEmailConfirmationFragment by writing it straight
 * into the fragment's public presenter field, with no checks.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityCheckPresenter;

public final class IdentityEmailConfirmationInjector {
   public static void injectPresenter(IdentityEmailConfirmationFragment injectedObject, IdentityCheckPresenter paramIdentityCheckPresenter){
    injectedObject.presenter = paramIdentityCheckPresenter;
  }
}
