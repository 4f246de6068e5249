/*
 * Builds a CheckInformationRepository by having ContractSummaryFactory create a summary use case
 * from the five shared collaborators, rejecting a null result with NullPointerException via
 * checkNotNullFromProvides.
 */
package fr.lorveto.econsentement.checkcontractinformation;

import fr.lorveto.core.interactors.demat.waitingcontracts.CheckInformationRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

public final class CheckContractInformationInteractorFactory {
    public static CheckInformationRepository create(ContractSummaryFactory contractSummaryFactory, DataSourceFactory dataSourceFactory, StringProvider stringProvider, CacheManager cacheManager, ErrorReporter errorReporter, LocalDateConverter localDateConverter) {
        // Argument order follows createSummaryUseCase: data source, string provider, cache
        // manager, error reporter, date converter, unlike this method's own parameter order.
        return dagger.internal.Preconditions.checkNotNullFromProvides(contractSummaryFactory.createSummaryUseCase(dataSourceFactory, stringProvider, cacheManager, errorReporter, localDateConverter));
    }
}
