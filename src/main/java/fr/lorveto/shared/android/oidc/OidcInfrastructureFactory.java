package fr.lorveto.shared.android.oidc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.oidc.infrastructure.OidcView;

/**
 * The view comes from the repository factory; null throws.
 */
public final class OidcInfrastructureFactory implements Factory<OidcView> {
  public static OidcView provideInfrastructure(OidcRepositoryFactory oidcRepositoryFactory) {
    return Preconditions.checkNotNullFromProvides(oidcRepositoryFactory.getView());
  }
}
