/*
 * Writes a ConfirmationGateway into a ConfirmationFragment's gateway field, called from
 * ChildSubcomponentImpl.createAccountSelectionComponent.
 */
package net.norvemex.mescomptes.checkopposition;

import fr.lorveto.checkopposition.infrastructure.ConfirmationGateway;

public final class ConfirmationFragmentInjector {
  public static void injectGateway(ConfirmationFragment instance, ConfirmationGateway gateway) {
    instance.gateway = gateway;
  }
}
