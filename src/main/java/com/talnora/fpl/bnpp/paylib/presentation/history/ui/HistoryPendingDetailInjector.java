/*
 * Assigns a PendingTransferPresenter straight into the presenter field of a
 * HistoryPendingDetailFragment, so the fragment gets its presenter from outside.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.PendingTransferPresenter;

public  final class HistoryPendingDetailInjector {
  public static void injectPresenter(HistoryPendingDetailFragment target, PendingTransferPresenter presenter) {
    target.presenter = presenter;
  }
}
