/*
 * Writes a ConfirmCheckController into a ChooseCheckAccountActivity's controller field, called
 * from ActivitySubcomponentImpl.injectChooseCheckAccountActivity.
 */
package net.norvemex.mescomptes.checkopposition;

import fr.lorveto.checkopposition.infrastructure.ConfirmCheckController;

public final class ChooseCheckAccountActivityInjector {
  public static void injectGateway(ChooseCheckAccountActivity instance, ConfirmCheckController gateway) {
    instance.controller = gateway;
  }
}
