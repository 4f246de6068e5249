/*
 * Puts the given preparation gateway into the preparation activity's controller field as passed,
 * with no null check.
 */
package net.norvemex.mescomptes.app2app.aisp.preparation;

import fr.lorveto.app2app.aisp.preparation.infrastructure.PreparationGateway;

public final class App2AppPreparationActivityInjector {
  public static void injectPreparationService(
      App2AppPreparationActivity instance, PreparationGateway preparationService) {
    instance.controller = preparationService;
  }
}
