/*
 * Obtains an EligibilityRepository, not a VerificationInfoRepository, from
 * VerificationModule.createEligibilityRepository. It passes the cache manager, data source
 * factory, error reporter, base URL, mocked flag and media header generator unchanged, and a null
 * result raises NullPointerException.
 */
package fr.lorveto.mobileo.verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.mobileo.verification.infrastructure.EligibilityRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class VerificationServiceFactory {
    /**
     * The mocked flag is a primitive here, so a boxed Boolean must be unboxed by the caller before
     * this call.
     */
    public static EligibilityRepository provideVerificationService(VerificationModule verificationModule, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, String baseUrl, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator) {
        // The created repository goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(verificationModule.createEligibilityRepository(cacheManager, dataSourceFactory, errorReporter, baseUrl, isMocked, mediaHeaderGenerator));
    }
}
