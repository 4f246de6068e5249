/*
 * Exposes the AuthorizedCountriesView through the same provider type that creates the
 * authorized-countries data source.
 */
package fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure.AuthorizedCountriesView;

public final class AuthorizedTransferInfrastructureFactory {
  public static AuthorizedCountriesView provideInfrastructure(
      AuthorizedCountriesDataSourceProvider authorizedCountriesDataSourceProvider) {
    // A null from getView() fails here with a NullPointerException instead of later in a consumer.
    return Preconditions.checkNotNullFromProvides(authorizedCountriesDataSourceProvider.getView());
  }
}
