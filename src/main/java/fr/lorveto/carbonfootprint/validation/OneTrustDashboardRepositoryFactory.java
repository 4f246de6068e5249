package fr.lorveto.carbonfootprint.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class OneTrustDashboardRepositoryFactory {
  /**
   * Two String parameters sit next to each other and a boolean flag comes first. The call passes
   * every value in the declared order to createReadRepository. Swapping oneTrustHost, cmsName or
   * collectionPointName compiles silently yet sends the wrong values. A null repository fails in
   * Preconditions.checkNotNullFromProvides.
   */
  public static PreferencesMarketingRepository provideDashboardRepository(PreferencesMarketingReadRepositoryFactory instance,
      boolean enabled, DataSourceFactory dataSourceFactory, String oneTrustHost, CacheManager oneTrustPingConsent,
      ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String cmsName, String collectionPointName,
      PreferenceMarketingMapper preferenceMarketingMapper) {
    return Preconditions.checkNotNullFromProvides(instance.createReadRepository(enabled, dataSourceFactory, oneTrustHost, oneTrustPingConsent, errorReporter,
            mediaHeaderGenerator, cmsName, collectionPointName, preferenceMarketingMapper));
  }
}
