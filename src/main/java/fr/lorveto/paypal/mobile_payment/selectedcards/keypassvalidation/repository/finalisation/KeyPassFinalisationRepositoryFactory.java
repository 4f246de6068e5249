/*
 * Produces the PayPal finalisation repository through the given FinalisationRepositoryFactory's
 * create, failing with NullPointerException via checkNotNullFromProvides if that returns null.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.finalisation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class KeyPassFinalisationRepositoryFactory {
    public static PaypalFinalisationRepository create(FinalisationRepositoryFactory finalisationRepositoryFactory, boolean enabled, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String value, String secondValue) {
        // The two String arguments differ only by position: value comes before secondValue here
        // exactly as received, and exchanging them would still compile.
        return Preconditions.checkNotNullFromProvides(finalisationRepositoryFactory.create(enabled, cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator, value, secondValue));
    }
}
