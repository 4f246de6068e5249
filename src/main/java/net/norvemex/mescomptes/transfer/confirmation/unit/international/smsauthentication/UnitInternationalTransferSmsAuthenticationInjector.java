/*
 * A static helper that stores the given SmsCodeSubmitter in the controller field of a
 * UnitInternationalTransferSmsAuthenticationActivity, exactly as passed and without a null check.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.international.smsauthentication;

import fr.lorveto.transfer.confirmation.unit.international.infrastructure.SmsCodeSubmitter;

public final class UnitInternationalTransferSmsAuthenticationInjector{
  public static void injectInfrastructure(final UnitInternationalTransferSmsAuthenticationActivity target,
      final SmsCodeSubmitter p_getController) {
    target.controller = p_getController;
  }
}
