/*
 * Produces the signature confirmation repository by delegating to the validate-OTP provider module
 * with the data source factory, error reporter, cache manager and string provider.
 */
package fr.lorveto.econsentement.validatecontract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.demat.waitingcontracts.SignatureConfirmationRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ValidateContractLoaderFactory {
    /**
     * The four dependencies reach createValidateOtpRepository in the same order as they arrive
     * here; a null result throws a NullPointerException.
     */
    public static SignatureConfirmationRepository create(ValidateOtpRepositoryProvider module, DataSourceFactory factory, ErrorReporter errorReporter, CacheManager memoryMemoryCacheManager, StringProvider stringProvider) {
        return Preconditions.checkNotNullFromProvides(module.createValidateOtpRepository(factory, errorReporter, memoryMemoryCacheManager, stringProvider));
    }
}
