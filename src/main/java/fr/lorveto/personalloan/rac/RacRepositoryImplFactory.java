/*
 * Provides a PersonalLoanRacRepository from RacApimRepositoryProvider. Unlike
 * RacRepositoryProvider, it also receives a MediaHeaderGenerator.
 */
package fr.lorveto.personalloan.rac;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.rac.repository.PersonalLoanRacRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class RacRepositoryImplFactory {
    public static PersonalLoanRacRepository provideRepository(RacApimRepositoryProvider racApimRepositoryProvider, DataSourceFactory dataSourceFactory, CacheManager cacheManager, MediaHeaderGenerator apimDataSource, ErrorReporter errorReporter) {
        // The four arguments are passed in the order received, with the header generator before
        // the error reporter. A null repository makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(racApimRepositoryProvider.createRepository(dataSourceFactory, cacheManager, apimDataSource, errorReporter));
    }
}
