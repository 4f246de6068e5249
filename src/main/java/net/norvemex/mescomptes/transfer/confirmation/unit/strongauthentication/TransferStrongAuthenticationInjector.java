/*
 * A static helper that assigns the given StrongAuthenticationFacade to the controller field of a
 * TransferStrongAuthenticationActivity, unchanged and without a null check.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.strongauthentication;

import fr.lorveto.transfer.shared.strongauthentication.infrastructure.StrongAuthenticationFacade;

public final class TransferStrongAuthenticationInjector{
  public static void injectInfrastructure(final TransferStrongAuthenticationActivity target,
      final StrongAuthenticationFacade p_getController) {
    target.controller = p_getController;
  }
}
