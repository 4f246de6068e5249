package fr.lorveto.pin_digitized.eligibility.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pin_digitized.eligibility.domain.EligibilityRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * Binding for EligibilityRepository. The registered flag comes first here, and baseUrl comes last.
 */
public final class EligibilityDomainFactory
    implements Factory<EligibilityRepository> {
  /**
   * The order differs from the personalloan factories. Keep it matched to
   * createEligibilityInteractor.
   */
  public static EligibilityRepository provideEligibilityDomain(EligibilityModule instance,
      boolean registered, CacheManager cacheManager, DataSourceFactory dataSourceFactory,
      ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(instance.createEligibilityInteractor(registered, cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator, baseUrl));
  }
}
