/*
 * A static-only helper that is never instantiated: it writes a TransactionDetailViewModel into the
 * activity's viewModel field, replacing whatever was there, with no null check.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.detail;

import fr.lorveto.keypass.rewrite.viewmodel.transaction.detail.TransactionDetailViewModel;

/** Sets the view model of KeypassRewriteTransactionDetailActivity (KeypassRewriteTransactionComponent calls it). */
public final class DetailViewModelInjector {
  private DetailViewModelInjector() {
  }

  public static void setDetailViewModel(KeypassRewriteTransactionDetailActivity instance, TransactionDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
