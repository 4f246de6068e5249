/*
 * Produces the keypass validation repository by calling create on the supplied
 * KeypassValidationRepositoryFactory, a class separate from this one, with all six dependencies in
 * received order.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class KeyPassValidationRepositoryFactory {
    public static KeypassValidationRepository create(KeypassValidationRepositoryFactory keypassValidationRepositoryFactory, boolean enabled, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String value) {
        // A null repository makes checkNotNullFromProvides throw NullPointerException; otherwise
        // it is returned as-is.
        return Preconditions.checkNotNullFromProvides(keypassValidationRepositoryFactory.create(enabled, cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator, value));
    }
}
