/*
 * Checks whether a beneficiary has been activated through strong authentication. verifyBeneficiary
 * obtains the result for the given activation parameters through the inherited load, and
 * transformResponse is the conversion this repository supplies from the raw response to that
 * result: an activated flag plus an optional delay. A positive result removes the beneficiary list
 * cache entry, and a null response, data block or authentication block is rejected with
 * SimpleNetworkException.
 */
package fr.lorveto.transfer.beneficiary.add.repository.keypass;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.network.repository.ResponseRepository;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.shared.network.exception.SimpleNetworkException;
import fr.lorveto.transfer.beneficiary.activation.domain.BeneficiaryActivationDelay;
import fr.lorveto.transfer.beneficiary.add.domain.BeneficiaryActivationKeypassVerification;
import fr.lorveto.transfer.beneficiary.common.BeneficiaryActivation;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListRepository;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VerifyHelloSecureRepository
        extends ResponseRepository<BeneficiaryActivation, TransferVerifyHelloSecureResponse, BeneficiaryActivationKeypassVerification>
        implements KeyPassRepository {

    public VerifyHelloSecureRepository(DataSource<BeneficiaryActivation, TransferVerifyHelloSecureResponse> dataSource, CacheManager cacheManager, ErrorReporter errorReporter) {
        super(dataSource, cacheManager, errorReporter);
    }

    @Override
    public BeneficiaryActivationKeypassVerification verifyBeneficiary(@NotNull BeneficiaryActivation activationParams) throws BnpNetworkException {
        // If load throws BnpNetworkException, the exception propagates before the check below, so
        // the beneficiary list cache is left untouched.
        BeneficiaryActivationKeypassVerification verification = load(activationParams);
        // Once activated, the cached beneficiary list is outdated
        if(verification.isActivated()){
            getCacheManager().remove(BeneficiaryListRepository.Companion.getCACHE_KEY());
        }
        return verification;
    }

    @Override
    public BeneficiaryActivationKeypassVerification transformResponse(TransferVerifyHelloSecureResponse verifyHelloSecureResponse) throws BnpNetworkException {
        if (verifyHelloSecureResponse != null) {
            TransferVerifyHelloSecureResponseData data = verifyHelloSecureResponse.getData();
            if (data != null) {
                VerifierAuthentForte activationKeypass = data.getVerifAuthentForte();

                // Example: authentForteDone 3 gives activated true; 2 or null gives false, since
                // contains compares with equals against boxed 1 and 3 only. The delay comes from
                // toTempo.
                if (activationKeypass != null) {
                    // Statuses 1 and 3 mean the beneficiary is activated
                    return new BeneficiaryActivationKeypassVerification(Arrays.asList(1, 3).contains(activationKeypass.getAuthentForteDone()), toTempo(activationKeypass.getTempo()));
                }
            }
        }

        // Reached when the response, its data or its verifAuthentForte block is null.
        throw new SimpleNetworkException("Verify KeyPass Activation response has invalid args");
    }

    public final BeneficiaryActivationDelay toTempo(Integer tempo) {
        // A null tempo yields a null delay rather than a BeneficiaryActivationDelay, so the
        // verification result can carry no delay.
        return tempo != null ? new BeneficiaryActivationDelay(tempo) : null;
    }

    @Override
    @Nullable
    public String buildCacheKey(BeneficiaryActivation activation) {
        // Returns null for every activation, so no cache key is built for verification results.
        return null;
    }
}
