/*
 * Builds an InitPrevoyanceRepository by forwarding the network dependencies and an InfoMapper to
 * InitPrevoyanceRepositoryProvider.provideRepository. Dagger's
 * Preconditions.checkNotNullFromProvides ensures that a null from the provider surfaces as a
 * NullPointerException at this point.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InfoMapper;
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class InitPrevoyanceDataFactory {
    public static InitPrevoyanceRepository provideInitPrevoyanceData(InitPrevoyanceRepositoryProvider initPrevoyanceRepositoryProvider, DataSourceFactory dataSourceFactory, String value, MediaHeaderGenerator mediaHeaderGenerator, CacheManager cacheManager, ErrorReporter errorReporter, boolean flag, InfoMapper infoMapper) {
        // Parameters reach provideRepository in the same order they arrive. Swapping the String or
        // boolean positions would still compile but would pass the wrong values.
        return Preconditions.checkNotNullFromProvides(initPrevoyanceRepositoryProvider.provideRepository(dataSourceFactory, value, mediaHeaderGenerator, cacheManager, errorReporter, flag, infoMapper));
    }
}
