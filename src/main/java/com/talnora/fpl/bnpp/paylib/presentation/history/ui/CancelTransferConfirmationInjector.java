/*
 * Assigns a HistoryInitialPresenter straight into the presenter field of a
 * CancelTransferConfirmationFragment, so the fragment gets its presenter from outside.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.HistoryInitialPresenter;

public  final class CancelTransferConfirmationInjector {
  public static void injectPresenter(CancelTransferConfirmationFragment target, HistoryInitialPresenter presenter) {
    target.presenter = presenter;
  }
}
