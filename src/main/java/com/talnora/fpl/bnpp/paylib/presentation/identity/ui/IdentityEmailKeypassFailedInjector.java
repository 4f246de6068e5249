/*
 * Writes the given SessionEndPresenter into the public presenter field of an
 * IdentityEmailKeypassFailedFragment; passing null simply clears that field.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.SessionEndPresenter;

public final class IdentityEmailKeypassFailedInjector {
   public static void injectPresenter(IdentityEmailKeypassFailedFragment injectedObject, SessionEndPresenter paramSessionEndPresenter){
    injectedObject.presenter = paramSessionEndPresenter;
  }
}
