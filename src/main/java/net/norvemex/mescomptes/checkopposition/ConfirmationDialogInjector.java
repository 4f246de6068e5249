/*
 * Writes a ConfirmationGateway into a ConfirmationDialog's gateway field, called from
 * ChildSubcomponentImpl.createAccountListComponent.
 */
package net.norvemex.mescomptes.checkopposition;

import fr.lorveto.checkopposition.infrastructure.ConfirmationGateway;

public final class ConfirmationDialogInjector {
  public static void injectGateway(ConfirmationDialog instance, ConfirmationGateway gateway) {
    instance.gateway = gateway;
  }
}
