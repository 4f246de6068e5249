/*
 * Builds an OptionTravelCancelRepository through OptionTravelCancelModule.provideCancelRepository,
 * forwarding a flag, the cache, data source, error and header dependencies and a String. Dagger's
 * Preconditions.checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package fr.lorveto.option_travel.cancel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.option_travel.cancel.repository.OptionTravelCancelRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CancelRepositoryFactory {
    public static OptionTravelCancelRepository provideCancelRepository(OptionTravelCancelModule optionTravelCancelModule, boolean flag, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String value) {
        // Arguments keep the order in which the module method declares them, with the flag first
        // and the String last.
        return Preconditions.checkNotNullFromProvides(optionTravelCancelModule.provideCancelRepository(flag, cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator, value));
    }
}
