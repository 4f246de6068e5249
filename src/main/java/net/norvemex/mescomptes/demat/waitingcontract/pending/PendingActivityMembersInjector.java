/*
 * Assigns the given PendingContractController to the activity's controller field directly, so the
 * field must be visible from this package.
 */
package net.norvemex.mescomptes.demat.waitingcontract.pending;

import fr.lorveto.android.common.demat.waitingcontracts.contract.pending.PendingContractController;

public final class PendingActivityMembersInjector {
  public static void injectPresenter(KeypassContractSignPendingActivity instance,
      PendingContractController presenter) {
    instance.controller = presenter;
  }
}
