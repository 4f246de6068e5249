/*
 * Writes a ConfirmCheckController into a CheckAccountChooseController's controller field, called
 * from ActivitySubcomponentImpl.injectCheckAccountController.
 */
package net.norvemex.mescomptes.checkopposition;

import fr.lorveto.checkopposition.infrastructure.ConfirmCheckController;

public final class CheckOppositionViewInjector {
  public static void injectGateway(CheckAccountChooseController instance, ConfirmCheckController gateway) {
    instance.controller = gateway;
  }
}
