/*
 * A static helper that stores the given StrongAuthenticationForwarder in the controller field of a
 * UnitInternationalTransferRemoteStrongAuthenticationActivity, exactly as passed and with no null
 * check.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.international.strongauthentication;

import fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.StrongAuthenticationForwarder;

public final class UnitInternationalTransferRemoteStrongAuthenticationInjector{
  public static void injectInfrastructure(final UnitInternationalTransferRemoteStrongAuthenticationActivity target,
      final StrongAuthenticationForwarder p_getController) {
    target.controller = p_getController;
  }
}
