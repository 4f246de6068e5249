/*
 * Stores the given PermanentTransferHistoryDetailController in the controller field of a
 * TransferHistoryDetailActivity, with no null check.
 */
package net.norvemex.mescomptes.transfer.history.detail;

import fr.lorveto.transfer.history.detail.infrastructure.PermanentTransferHistoryDetailController;

public final class TransferHistoryDetailActivityInjector{
  public static void injectInfrastructure(final TransferHistoryDetailActivity target,
      final PermanentTransferHistoryDetailController p_getController) {
    target.controller = p_getController;
  }
}
