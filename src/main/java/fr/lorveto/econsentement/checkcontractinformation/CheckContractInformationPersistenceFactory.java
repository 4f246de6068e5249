/*
 * Builds a ContractRepository by asking ContractDisplayInitFactory for a contract display init
 * from four collaborators, with no string provider involved; a null result throws
 * NullPointerException.
 */
package fr.lorveto.econsentement.checkcontractinformation;

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

public final class CheckContractInformationPersistenceFactory {
    public static ContractRepository create(ContractDisplayInitFactory contractDisplayInitFactory, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, CacheManager cacheManager, LocalDateConverter localDateConverter) {
        // Forwarded in parameter order: data source, error reporter, cache manager, date
        // converter.
        return dagger.internal.Preconditions.checkNotNullFromProvides(contractDisplayInitFactory.createContractDisplayInit(dataSourceFactory, errorReporter, cacheManager, localDateConverter));
    }
}
