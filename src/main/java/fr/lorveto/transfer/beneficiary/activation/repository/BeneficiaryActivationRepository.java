/*
 * Network-backed activation repository built on ResponseRepository. requestActivation first
 * removes the cached beneficiary list and then calls the inherited load with the activation.
 * transformResponse turns the response's tempo value into a BeneficiaryActivationDelay, or returns
 * null when the data section or the tempo is absent. buildCacheKey returns null for every input.
 */
package fr.lorveto.transfer.beneficiary.activation.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.network.repository.ResponseRepository;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.transfer.beneficiary.activation.domain.BeneficiaryActivationDelay;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListRepository;

public class BeneficiaryActivationRepository
        extends ResponseRepository<BeneficiaryCodeActivation, BeneficiaryCodeActivationResponse, BeneficiaryActivationDelay>
        implements BeneficiaryCodeActivationRepository {

    public BeneficiaryActivationRepository(
            DataSource<BeneficiaryCodeActivation, BeneficiaryCodeActivationResponse> dataSource,
            CacheManager cacheManager,
            ErrorReporter exceptionLogger) {
        super(dataSource, cacheManager, exceptionLogger);
    }

    @Override
    public BeneficiaryActivationDelay transformResponse(BeneficiaryCodeActivationResponse response) {
        // A response without data yields null rather than a zero delay.
        if(response.getData() == null) return null;
        Integer delay = response.getData().getActivationBeneficiaire().getTempo();
        if(delay == null) return null;
        // The Integer is unboxed here; for example, tempo 2 yields BeneficiaryActivationDelay(2).
        return new BeneficiaryActivationDelay(delay);
    }

    @Nullable
    @Override
    public String buildCacheKey(BeneficiaryCodeActivation input) {
        return null;
    }

    @Override
    public BeneficiaryActivationDelay requestActivation(@NotNull BeneficiaryCodeActivation activation) throws BnpNetworkException {

        // Invalidate beneficiaries cache
        getCacheManager().remove(BeneficiaryListRepository.Companion.getCACHE_KEY());

        // The list cache is removed before load runs, so it is cleared even if the request then
        // throws BnpNetworkException.
        return load(activation);
    }
}
