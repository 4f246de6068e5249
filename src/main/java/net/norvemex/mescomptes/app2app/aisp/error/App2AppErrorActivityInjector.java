/*
 * Puts the given error controller into the error activity's controller field, without checking it.
 */
package net.norvemex.mescomptes.app2app.aisp.error;

import fr.lorveto.app2app.aisp.error.infrastructure.ErrorController;

public final class App2AppErrorActivityInjector {
  public static void injectErrorService(
      App2AppErrorActivity instance, ErrorController errorService) {
    instance.controller = errorService;
  }
}
