/*
 * Writes the given CancelConfirmationController into the cancel-confirmation activity's controller
 * field directly; a null argument is stored as given.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.confirmation.cancel;

import fr.lorveto.econsentement.confirmation.cancel.infrastructure.CancelConfirmationController;

public final class SignProcessCancelConfirmationMembersInjector {
  public static void injectCancelConfirmationPresenter(SignProcessCancelConfirmationActivity instance,
      CancelConfirmationController cancelConfirmationPresenter) {
    instance.controller = cancelConfirmationPresenter;
  }
}
