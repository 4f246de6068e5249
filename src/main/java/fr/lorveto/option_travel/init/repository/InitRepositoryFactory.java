/*
 * Builds an OptionTravelInitRepository through OptionTravelRepositoryFactory.createRepository,
 * forwarding a flag, the network dependencies and a String. Dagger's
 * Preconditions.checkNotNullFromProvides raises NullPointerException if the result is null.
 */
package fr.lorveto.option_travel.init.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class InitRepositoryFactory {
    public static OptionTravelInitRepository provideInitRepository(OptionTravelRepositoryFactory optionTravelRepositoryFactory, boolean flag, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String value) {
        // The argument order matches the cancel repository's module method, with the flag first
        // and the String last.
        return Preconditions.checkNotNullFromProvides(optionTravelRepositoryFactory.createRepository(flag, cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator, value));
    }
}
