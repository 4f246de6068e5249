/*
 * Writes a ConfirmCheckController into a CheckOppositionActivity's controller field;
 * ActivitySubcomponentImpl calls it with a newly built controller.
 */
package net.norvemex.mescomptes.checkopposition;

import fr.lorveto.checkopposition.infrastructure.ConfirmCheckController;

public final class CheckOppositionActivityInjector {
  public static void injectGateway(CheckOppositionActivity instance, ConfirmCheckController gateway) {
    instance.controller = gateway;
  }
}
