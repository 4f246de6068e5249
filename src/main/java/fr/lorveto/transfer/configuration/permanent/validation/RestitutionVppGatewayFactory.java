/*
 * Builds the RestitutionVppRepository through RestitutionRepositoryFactory.createVppRepository,
 * passing a DataSourceFactory, a CacheManager, an ErrorReporter, a Clock and a LocalDateConverter.
 */
package fr.lorveto.transfer.configuration.permanent.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.RestitutionVppRepository;

public final class RestitutionVppGatewayFactory {
    public static RestitutionVppRepository provideRestitutionVppGateway(RestitutionRepositoryFactory restitutionRepositoryFactory, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, org.threeten.bp.Clock clock, LocalDateConverter localDateConverter) {
        // The Clock is the org.threeten.bp backport type, not java.time.Clock, so the binding must
        // provide that exact type, and a null repository throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(restitutionRepositoryFactory.createVppRepository(dataSourceFactory, cacheManager, errorReporter, clock, localDateConverter));
    }
}
