/*
 * Sets a presenter's TrackingHelper by writing its public helper field directly, replacing any
 * earlier value.
 */
package com.talnora.fpl.bnpp.paylib.presentation.base;

import com.talnora.fpl.bnpp.paylib.helper.TrackingHelper;

public final class PresenterInjector<T extends BaseView> {

  public static <T extends BaseView> void injectHelper(final BasePresenter<T> presenter, final TrackingHelper helper) {
    presenter.helper = helper;
  }
}
