/*
 * Obtains a VerificationInfoRepository from VerificationModule.createVerificationInfoRepository
 * with the cache manager, data source factory, error reporter, base URL, mocked flag and media
 * header generator, and raises NullPointerException when the module returns null.
 */
package fr.lorveto.mobileo.verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.mobileo.verification.infrastructure.VerificationInfoRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class VerificationRepositoryFactory {
    /**
     * Takes exactly the parameters of VerificationServiceFactory, and only the module method
     * called, and so the repository type returned, differs.
     */
    public static VerificationInfoRepository provideVerificationRepository(VerificationModule verificationModule, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, String baseUrl, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator) {
        // The created repository goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(verificationModule.createVerificationInfoRepository(cacheManager, dataSourceFactory, errorReporter, baseUrl, isMocked, mediaHeaderGenerator));
    }
}
