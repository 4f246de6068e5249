/*
 * Creates the OTP key pass repository through the send-OTP provider module, giving it the data
 * source factory, error reporter and cache manager it needs.
 */
package fr.lorveto.econsentement.validatecontract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.demat.waitingcontracts.OtpKeyPassRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ValidateContractCacheFactory {
    /**
     * The cache manager is handed on as is, so the binding chosen for it decides what the
     * repository caches; a null repository throws.
     */
    public static OtpKeyPassRepository create(SendOtpRepositoryProvider module, DataSourceFactory factory, ErrorReporter errorReporter, CacheManager memoryMemoryCacheManager) {
        return Preconditions.checkNotNullFromProvides(module.createSendOtpRepository(factory, errorReporter, memoryMemoryCacheManager));
    }
}
