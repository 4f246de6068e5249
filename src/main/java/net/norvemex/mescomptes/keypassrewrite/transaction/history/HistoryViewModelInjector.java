/*
 * A static-only helper that is never instantiated: it writes a TransactionHistoryViewModel into
 * the activity's viewModel field, replacing any earlier value, with no null check.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.history;

import fr.lorveto.keypass.rewrite.viewmodel.transaction.history.TransactionHistoryViewModel;

/** Sets the view model of KeypassRewriteHistoryTransactionsActivity (KeypassRewriteTransactionComponent calls it). */
public final class HistoryViewModelInjector {
  private HistoryViewModelInjector() {
  }

  public static void setHistoryViewModel(KeypassRewriteHistoryTransactionsActivity instance, TransactionHistoryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
