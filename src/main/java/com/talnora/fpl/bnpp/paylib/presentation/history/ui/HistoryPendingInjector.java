/*
 * Assigns a PendingTransfersPresenter straight into the presenter field of a
 * HistoryPendingFragment, so the fragment gets its presenter from outside.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.PendingTransfersPresenter;

public  final class HistoryPendingInjector {
  public static void injectPresenter(HistoryPendingFragment target, PendingTransfersPresenter presenter) {
    target.presenter = presenter;
  }
}
