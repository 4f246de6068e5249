/*
 * Builds the read-side PreferencesMarketingRepository by passing a flag, the network dependencies,
 * three Strings and a PreferenceMarketingMapper to
 * DashboardRepositoryFactory.createReadRepository. Dagger's Preconditions.checkNotNullFromProvides
 * turns a null result into a NullPointerException.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class DashboardRepositoryFactory2 {
    public static PreferencesMarketingRepository provideDashboardRepository(DashboardRepositoryFactory dashboardRepositoryFactory, boolean flag, DataSourceFactory dataSourceFactory, String firstValue, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String secondValue, String thirdValue, PreferenceMarketingMapper preferenceMarketingMapper) {
        // The three String parameters are passed positionally in the order received. Because they
        // share a type, reordering them would compile silently and send the wrong values.
        return Preconditions.checkNotNullFromProvides(dashboardRepositoryFactory.createReadRepository(flag, dataSourceFactory, firstValue, cacheManager, errorReporter, mediaHeaderGenerator, secondValue, thirdValue, preferenceMarketingMapper));
    }
}
