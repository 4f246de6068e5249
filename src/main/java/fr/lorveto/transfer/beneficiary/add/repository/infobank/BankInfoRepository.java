/*
 * Turns a BIC lookup into a bank name. The inherited repository machinery fetches a
 * TransferBicResponse from the data source, and transformResponse reduces it to the bank name
 * string. A missing data or infosBanque block raises SimpleNetworkException, while a missing name
 * yields an empty string. Cache entries are keyed by the BIC code.
 */
package fr.lorveto.transfer.beneficiary.add.repository.infobank;

import org.jetbrains.annotations.Nullable;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.network.repository.ResponseRepository;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.shared.network.exception.SimpleNetworkException;

public class BankInfoRepository extends ResponseRepository<String, TransferBicResponse, String> implements BankInfoContract {

    public BankInfoRepository(DataSource<String, TransferBicResponse> dataSource, CacheManager cacheManager,
            ErrorReporter errorReporter) {
        super(dataSource, cacheManager, errorReporter);
    }

    @Override
    public String transformResponse(TransferBicResponse transferBicResponse) throws BnpNetworkException {
        // The outer check runs first, so a response without data fails with "data should not be
        // null" before infosBanque is looked at.
        InfosBanque infosBanque = requireNotNull(requireNotNull(transferBicResponse.getData(), "data")
                .getInfosBanque(), "infosBanque");
        return firstNonNull(infosBanque.getNomBanque(), "");
    }

    public final <T> T requireNotNull(T data, String dataName) throws SimpleNetworkException {
        if (data == null) {
            throw new SimpleNetworkException(String.format("%s should not be null", dataName));
        }
        return data;
    }

    public final <T> T firstNonNull(T data, T newValue) {
        return data != null ? data : newValue;
    }

    @Nullable
    @Override
    public String buildCacheKey(String bicCode) {
        // Example: BIC "XYZ" gives "InfoBanque_XYZ"; a null BIC gives "InfoBanque_null" through
        // string concatenation.
        return "InfoBanque_" + bicCode;
    }
}
