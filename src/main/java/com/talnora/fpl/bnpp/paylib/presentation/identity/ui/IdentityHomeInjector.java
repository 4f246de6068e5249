/*
 * Sets an IdentityHomeFragment's public presenter field to the given EligibilityPresenter,
 * overwriting whatever presenter the fragment held before.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.EligibilityPresenter;

public final class IdentityHomeInjector {
   public static void injectPresenter(IdentityHomeFragment injectedObject, EligibilityPresenter paramEligibilityPresenter){
    injectedObject.presenter = paramEligibilityPresenter;
  }
}
