/*
 * Writes the given CancelContractController into the fragment's cancelContractController field
 * directly; a null argument is stored unchanged.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess;

import fr.lorveto.econsentement.cancelcontract.infrastructure.CancelContractController;

public final class SignProcessCancelMembersInjector {
  public static void injectCancelContractPresenter(SignProcessCancelContractFragment instance,
      CancelContractController cancelContractPresenter) {
    instance.cancelContractController = cancelContractPresenter;
  }
}
