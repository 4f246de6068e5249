/*
 * Builds the claim step's ClaimantRepository by passing its three collaborators to
 * ClaimantRepositoryProvider.create.
 */
package fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure;

import fr.lorveto.costumerjourneymecontent.step5saveclaim.interactor.ClaimantRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class SaveClaimInteractorFactory {
  public static ClaimantRepository create(
      CacheManager cacheManager,
      ErrorReporter errorReporter,
      DataSourceFactory dataSourceFactory) {
    ClaimantRepository instance = ClaimantRepositoryProvider.create(cacheManager, errorReporter, dataSourceFactory);
    // Dagger's check throws a NullPointerException if the provider returned null, so callers never
    // receive a null repository.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance);
  }
}
