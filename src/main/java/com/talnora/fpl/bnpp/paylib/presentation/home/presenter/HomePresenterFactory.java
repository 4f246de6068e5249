/*
 * Builds a HomePresenter by passing the five arguments straight to its constructor, so p1 to p5
 * must follow the constructor's parameter order.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.presenter;

import android.content.Context;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

import dagger.Lazy;

public final class HomePresenterFactory {

  public static HomePresenter newHomePresenter(
      EligibilityService p1,
      ErrorMessageMapper p2,
      Lazy<FragmentListener> p3,
      Context p4,
      CardEligibilityService p5) {
    return new HomePresenter(p1, p2, p3, p4, p5);
  }
}
