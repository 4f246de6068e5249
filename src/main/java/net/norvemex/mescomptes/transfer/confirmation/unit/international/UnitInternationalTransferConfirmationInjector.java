/*
 * Two static setters that write infrastructure objects straight into fields of a
 * UnitInternationalTransferConfirmationActivity: the ExecutionController goes into
 * confirmationController and the LoadingController into loadingController.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.international;

import fr.lorveto.transfer.confirmation.unit.international.infrastructure.ExecutionController;
import fr.lorveto.transfer.confirmation.unit.international.infrastructure.LoadingController;

public final class UnitInternationalTransferConfirmationInjector{
  public static void injectInfrastructure(final UnitInternationalTransferConfirmationActivity target,
      final ExecutionController p_executionController) {
    target.confirmationController = p_executionController;
  }

  /**
   * The two fields can be set apart from each other, and neither setter checks for null.
   */
  public static void injectSessionInfrastructure(final UnitInternationalTransferConfirmationActivity target,
      final LoadingController p_loadingController) {
    target.loadingController = p_loadingController;
  }
}
