/*
 * Creates the marketing-preferences read repository by forwarding its nine dependencies to the
 * dashboard factory's createRepository. If that returns null, checkNotNullFromProvides fails with
 * NullPointerException.
 */
package fr.lorveto.papernest.activation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ActivationDashboardRepositoryFactory {
    public static PreferencesMarketingRepository create(PreferencesMarketingDashboardFactory preferencesMarketingDashboardFactory, boolean enabled, DataSourceFactory dataSourceFactory, String value, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String secondValue, String thirdValue, PreferenceMarketingMapper preferenceMarketingMapper) {
        // The three String parameters share one type, so only their position tells them apart.
        // value, secondValue and thirdValue go out in exactly the order received, and a swap would
        // still compile.
        return Preconditions.checkNotNullFromProvides(preferencesMarketingDashboardFactory.createRepository(enabled, dataSourceFactory, value, cacheManager, errorReporter, mediaHeaderGenerator, secondValue, thirdValue, preferenceMarketingMapper));
    }
}
