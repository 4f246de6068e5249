/*
 * Builds the PermanentTransferDateInformationRepository through
 * RestitutionRepositoryFactory.createParticularitiesRepository, from a DataSourceFactory, a
 * CacheManager, an ErrorReporter and a DateFormatter.
 */
package fr.lorveto.transfer.configuration.permanent.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.PermanentTransferDateInformationRepository;

public final class RestitutionVppFactory {
    public static PermanentTransferDateInformationRepository provideRestitutionVpp(RestitutionRepositoryFactory restitutionRepositoryFactory, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, DateFormatter dateFormatter) {
        // RestitutionRepositoryFactory also serves RestitutionVppGatewayFactory through
        // createVppRepository, whereas this method uses the creation method that takes a
        // DateFormatter instead of a clock and a date converter, and null throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(restitutionRepositoryFactory.createParticularitiesRepository(dataSourceFactory, cacheManager, errorReporter, dateFormatter));
    }
}
