/*
 * A static helper that assigns the given SmsAuthenticationController to the controller field of a
 * TransferSmsAuthenticationActivity, with no null check.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.smsauthentication;

import fr.lorveto.transfer.smsauthentication.infrastructure.SmsAuthenticationController;

public final class TransferSmsAuthenticationInjector{
  public static void injectInfrastructure(final TransferSmsAuthenticationActivity target,
      final SmsAuthenticationController p_getController) {
    target.controller = p_getController;
  }
}
