/*
 * Supplies the DelayManager returned by TransferStrongAuthenticationModule.createGateway(), and
 * fails with a NullPointerException at injection if that method returns null.
 */
package fr.lorveto.transfer.shared.strongauthentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.shared.strongauthentication.infrastructure.DelayManager;

public final class AuthInfrastructureFactory {
  public static DelayManager create(TransferStrongAuthenticationModule module) {
    return Preconditions.checkNotNullFromProvides(module.createGateway());
  }
}
