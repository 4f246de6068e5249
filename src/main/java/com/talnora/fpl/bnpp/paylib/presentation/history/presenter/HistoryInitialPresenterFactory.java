/*
 * Creates a history initial presenter, which needs no dependencies.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.presenter;

public final class HistoryInitialPresenterFactory {
  public static HistoryInitialPresenter newInstance() {
    return new HistoryInitialPresenter();
  }
}
