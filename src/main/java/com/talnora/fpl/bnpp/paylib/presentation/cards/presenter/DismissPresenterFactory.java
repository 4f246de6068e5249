/*
 * Static factory returning a new DismissPresenter, which needs no dependencies.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.presenter;

import dagger.internal.Factory;

public final class DismissPresenterFactory {
  public static DismissPresenter create() {
    return new DismissPresenter();
  }
}
