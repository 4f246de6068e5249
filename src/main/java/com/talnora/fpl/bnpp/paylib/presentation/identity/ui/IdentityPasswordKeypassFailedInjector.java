/*
 * Writes the given ResumeEndPresenter into IdentityPasswordKeypassFailedFragment's public
 * presenter field, the one onViewCreated calls subscribeEnd on.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.ResumeEndPresenter;

public final class IdentityPasswordKeypassFailedInjector {
   public static void injectPresenter(IdentityPasswordKeypassFailedFragment injectedObject, ResumeEndPresenter paramResumeEndPresenter){
    injectedObject.presenter = paramResumeEndPresenter;
  }
}
