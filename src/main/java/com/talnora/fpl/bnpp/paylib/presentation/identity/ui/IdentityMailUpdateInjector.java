/*
 * Assigns the given EmailPresenter straight to an IdentityMailUpdateFragment's presenter field, so
 * that field must stay public and non-final.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.EmailPresenter;

public final class IdentityMailUpdateInjector {
   public static void injectPresenter(IdentityMailUpdateFragment injectedObject, EmailPresenter paramEmailPresenter){
    injectedObject.presenter = paramEmailPresenter;
  }
}
