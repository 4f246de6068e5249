/*
 * Builds the PersonalLoanInsuranceRepository by passing the network dependencies, base URL and
 * mock flag unchanged to NonPokaInsuranceProvider.createRepository.
 */
package fr.lorveto.personalloan.nonpoka.insurance;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.nonpoka.insurance.repository.PersonalLoanInsuranceRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class NonPokaInsuranceRepositoryFactory {
    public static PersonalLoanInsuranceRepository provideRepository(NonPokaInsuranceProvider nonPokaInsuranceProvider, DataSourceFactory dataSourceFactory, String baseUrl, boolean mockEnabled, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator apimDataSource) {
        // NonPokaInsuranceProvider also exposes getView for the insurance view, but only its
        // createRepository result is used here. A null return triggers a NullPointerException from
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(nonPokaInsuranceProvider.createRepository(dataSourceFactory, baseUrl, mockEnabled, cacheManager, errorReporter, apimDataSource));
    }
}
