/*
 * Creates the PayPal eligibility repository by passing network dependencies and a CardTypeResolver
 * to the given factory's createRepository. checkNotNullFromProvides turns a null result into
 * NullPointerException.
 */
package fr.lorveto.paypal.mobile_payment.eligibility.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.card.repository.CardTypeResolver;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class EligibilityRepositoryFactory {
    public static PaypalEligibilityRepository create(PaypalEligibilityRepositoryFactory paypalEligibilityRepositoryFactory, boolean enabled, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String value, CardTypeResolver cardTypeResolver) {
        // Arguments go out unchanged and in received order. The resolver's type matches what
        // EligibilityCardRepositoryFactory.create returns.
        return Preconditions.checkNotNullFromProvides(paypalEligibilityRepositoryFactory.createRepository(enabled, cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator, value, cardTypeResolver));
    }
}
