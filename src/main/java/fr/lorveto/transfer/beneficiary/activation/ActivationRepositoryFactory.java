/*
 * Static helper that builds the BeneficiaryCodeActivationRepository through
 * BeneficiaryActivationRepositoryModule, passing on the data source factory, session store, cache
 * manager and error reporter unchanged. Callers invoke provideActivationRepository directly. A
 * null module result throws rather than escaping.
 */
package fr.lorveto.transfer.beneficiary.activation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.transfer.beneficiary.activation.repository.BeneficiaryCodeActivationRepository;

public final class ActivationRepositoryFactory {
  public static BeneficiaryCodeActivationRepository provideActivationRepository(
      BeneficiaryActivationRepositoryModule instance, DataSourceFactory dataSourceFactory,
      SessionStore sessionStore, CacheManager cacheManager, ErrorReporter exceptionLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivationRepository(dataSourceFactory, sessionStore, cacheManager, exceptionLogger));
  }
}
