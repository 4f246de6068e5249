package fr.lorveto.transfer.shared.strongauthentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.shared.strongauthentication.infrastructure.StrongAuthenticationView;

/**
 * Supplies the strong authentication view that the holder module exposes.
 */
public final class InfrastructureProviderFactory {
  public static StrongAuthenticationView create(TransferStrongAuthenticationViewHolder module) {
    // Preconditions.checkNotNullFromProvides rejects a null view, so a holder without its view fails here instead of
    // later.
    return Preconditions.checkNotNullFromProvides(module.getTransferStrongAuthenticationView());
  }
}
