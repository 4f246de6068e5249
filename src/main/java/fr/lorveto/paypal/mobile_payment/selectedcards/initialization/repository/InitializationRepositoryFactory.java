/*
 * Builds the PayPal initialization repository by forwarding all six dependencies unchanged, in the
 * order received, to the given factory's createRepository.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.initialization.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class InitializationRepositoryFactory {
    public static PaypalInitializationRepository create(PaypalInitializationRepositoryFactory paypalInitializationRepositoryFactory, boolean enabled, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String value) {
        // checkNotNullFromProvides returns the repository when it is non-null and otherwise throws
        // NullPointerException, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(paypalInitializationRepositoryFactory.createRepository(enabled, cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator, value));
    }
}
