/*
 * Puts the given redirect mode controller into the connection activity's controller field as
 * passed, with no null check.
 */
package net.norvemex.mescomptes.aggregation.connection.redirectMode;

import fr.lorveto.aggregation.infrastructure.android.connection.redirectMode.RedirectModeController;

public final class RedirectModeConnectionActivityInjector {
  public static void injectRedirectModeService(
      RedirectModeConnectionActivity instance, RedirectModeController redirectModeService) {
    instance.controller = redirectModeService;
  }
}
