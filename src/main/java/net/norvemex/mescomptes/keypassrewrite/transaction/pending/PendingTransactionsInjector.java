/*
 * Holds one static step that writes a pending-transactions view model straight into the activity's
 * field.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.pending;

import fr.lorveto.keypass.rewrite.viewmodel.transaction.pending.KeypassRewritePendingTransactionsViewModel;

/** Sets the view model of KeypassRewritePendingTransactionsActivity (KeypassRewriteTransactionComponent calls it). */
public final class PendingTransactionsInjector {
  /**
   * Private, so the class is only used through its static method.
   */
  private PendingTransactionsInjector() {
  }

  public static void setPendingViewModel(KeypassRewritePendingTransactionsActivity instance, KeypassRewritePendingTransactionsViewModel viewModel) {
    // A later call replaces the value set by an earlier one.
    instance.viewModel = viewModel;
  }
}
