/*
 * Writes the two confirmation controllers straight into MobileoConfirmationActivity fields, which
 * must be visible in this package. No null checks are made.
 */
package net.norvemex.mescomptes.mobileo;

import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractCancelHandler;
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignInteractorWrapper;

public final class ConfirmationMembersInjector {
  public static void injectContractPresenter(MobileoConfirmationActivity instance,
      ContractCancelHandler contractPresenter) {
    // The contract-cancel handler goes to annulerContratController, a field separate from
    // controller.
    instance.annulerContratController = contractPresenter;
  }

  public static void injectProductSignPresenter(MobileoConfirmationActivity instance,
      ProductSignInteractorWrapper productSignPresenter) {
    instance.controller = productSignPresenter;
  }
}
