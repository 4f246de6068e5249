/*
 * Provides a PersonalLoanRepresentativeSampleRepository that RepresentativeSampleRepositoryFactory
 * builds from the data source factory, cache manager and error reporter alone.
 */
package fr.lorveto.personalloan.representativesample;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.representativesample.repository.PersonalLoanRepresentativeSampleRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class RepresentativeSampleRepositoryFactory2 {
    public static PersonalLoanRepresentativeSampleRepository provideRepository(RepresentativeSampleRepositoryFactory representativeSampleRepositoryFactory, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        // No base URL or mock flag takes part for this repository. A null result from
        // createRepository makes checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(representativeSampleRepositoryFactory.createRepository(dataSourceFactory, cacheManager, errorReporter));
    }
}
