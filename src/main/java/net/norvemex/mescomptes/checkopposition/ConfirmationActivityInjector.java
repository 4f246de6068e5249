/*
 * Writes a CheckOppositionController into a CheckOppositionConfirmationActivity's controller
 * field, called from ConfirmationActivitySubcomponentImpl.injectActivity.
 */
package net.norvemex.mescomptes.checkopposition;

import fr.lorveto.checkopposition.infrastructure.CheckOppositionController;

public final class ConfirmationActivityInjector {
  public static void injectGateway(CheckOppositionConfirmationActivity instance,
      CheckOppositionController gateway) {
    instance.controller = gateway;
  }
}
