/*
 * Builds a RiskActivitiesRepository from RiskActivitiesModule.provideRiskActivitiesRepository and
 * rejects a null result with Dagger's Preconditions.checkNotNullFromProvides.
 */
package fr.lorveto.oneprev.oneprevsolution.riskactivities.di;

import dagger.internal.Preconditions;

import fr.lorveto.oneprev.oneprevsolution.riskactivities.data.RiskActivitiesRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class RiskActivitiesRepositoryFactory {
    public static RiskActivitiesRepository provideRiskActivitiesRepository(RiskActivitiesModule riskActivitiesModule, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, boolean flag, String value) {
        // No MediaHeaderGenerator is involved here, and the boolean comes before the String.
        return Preconditions.checkNotNullFromProvides(riskActivitiesModule.provideRiskActivitiesRepository(dataSourceFactory, cacheManager, errorReporter, flag, value));
    }
}
