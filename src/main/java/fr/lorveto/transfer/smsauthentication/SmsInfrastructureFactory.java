/*
 * Supplies the SMS-authentication view held by the module, and throws a NullPointerException
 * during injection if the module has no view to return.
 */
package fr.lorveto.transfer.smsauthentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.smsauthentication.infrastructure.TransferSmsAuthenticationView;

public final class SmsInfrastructureFactory {
  public static TransferSmsAuthenticationView create(TransferSmsAuthenticationModule module) {
    return Preconditions.checkNotNullFromProvides(module.getTransferSmsAuthenticationView());
  }
}
