/*
 * Stores a TransferHistoryController in the controller field of a TransferHistoryFragment.
 * TransferHistoryComponentImpl.injectMembers calls it as its last step.
 */
package net.norvemex.mescomptes.transfer.history;

import fr.lorveto.transfer.history.transferhistory.infrastructure.TransferHistoryController;

public final class TransferHistoryActivityInjector{
  public static void injectInfrastructure(final TransferHistoryFragment target,
      final TransferHistoryController p_getController) {
    target.controller = p_getController;
  }
}
