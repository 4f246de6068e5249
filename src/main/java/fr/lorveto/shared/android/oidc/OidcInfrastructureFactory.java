/*
 * Exposes the OidcView held by the given OidcRepositoryFactory, rejecting a null view.
 */
package fr.lorveto.shared.android.oidc;

import dagger.internal.Preconditions;
import fr.lorveto.shared.android.oidc.infrastructure.OidcView;

public final class OidcInfrastructureFactory {
  public static OidcView provideInfrastructure(OidcRepositoryFactory oidcRepositoryFactory) {
    return Preconditions.checkNotNullFromProvides(oidcRepositoryFactory.getView());
  }
}
