/*
 * Assigns a HomePresenter to a HomeEligibilityFragment's public presenter field, with no checks at
 * all.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.ui;

import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.HomePresenter;

public final class HomeEligibilityInjector {
  public static void injectPresenter(HomeEligibilityFragment target, HomePresenter presenter) {
    target.presenter = presenter;
  }
}
