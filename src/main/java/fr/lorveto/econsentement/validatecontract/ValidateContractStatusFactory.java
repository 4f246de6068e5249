/*
 * Produces the contract submitter through the send-OTP-device provider module, giving it the data
 * source factory, error reporter, cache manager and string provider.
 */
package fr.lorveto.econsentement.validatecontract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSubmitter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;

public final class ValidateContractStatusFactory {
    /**
     * Nothing is cached here: every call goes to createSendOtpDeviceRepository, and a null return
     * triggers a NullPointerException.
     */
    public static ContractSubmitter create(SendOtpDeviceRepositoryProvider module, DataSourceFactory factory, ErrorReporter errorReporter, CacheManager memoryMemoryCacheManager, StringProvider stringProvider) {
        return Preconditions.checkNotNullFromProvides(module.createSendOtpDeviceRepository(factory, errorReporter, memoryMemoryCacheManager, stringProvider));
    }
}
