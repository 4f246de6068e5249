/*
 * Assigns a TransactionHistoryPresenter straight into the presenter field of a HistoryFragment, so
 * the fragment gets its presenter from outside.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.TransactionHistoryPresenter;

public  final class HistoryFragmentInjector {
  public static void injectPresenter(HistoryFragment target, TransactionHistoryPresenter presenter) {
    target.presenter = presenter;
  }
}
