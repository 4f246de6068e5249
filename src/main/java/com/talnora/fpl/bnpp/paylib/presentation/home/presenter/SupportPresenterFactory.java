/*
 * Builds a SupportPresenter around the given listener provider.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.presenter;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;

import dagger.Lazy;

public final class SupportPresenterFactory {

  public static SupportPresenter newSupportPresenter(Lazy<FragmentListener> p1) {
    return new SupportPresenter(p1);
  }
}
