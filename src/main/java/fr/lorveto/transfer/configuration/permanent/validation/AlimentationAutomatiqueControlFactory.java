/*
 * Builds the automatic-feed control repository for the WS_CONTROLERAA endpoint and passes the
 * cache, error reporter and date formatter through unchanged. The DataSourceFactory's enabled flag
 * is read on each create call, so its value at that moment decides the source.
 */
package fr.lorveto.transfer.configuration.permanent.validation;

import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.MockDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa.AlimentationAutomatiqueConfiguration;
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa.AlimentationAutomatiqueControlRepository;
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa.AutomaticFeedControlValidator;
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa.JsonAlimentationAutomatiqueControlValidationResponse;

/**
 * Automatic-feed (AA) control module (PermanentValidationRepositoryFactory
 * and the components call it, no file declared it). Same switch as RestitutionRepositoryFactory: a
 * mock source for the endpoint when the factory's flag is on, the remote one otherwise.
 */
public final class AlimentationAutomatiqueControlFactory {

    public AlimentationAutomatiqueControlRepository create(DataSourceFactory dataSourceFactory, CacheManager cacheManager,
            ErrorReporter errorReporter, DateFormatter dateFormatter) {
        final DataSource<AlimentationAutomatiqueConfiguration, JsonAlimentationAutomatiqueControlValidationResponse> dataSource;
        if (dataSourceFactory.getEnabled()) {
            dataSource = MockDataSource.forVersion(ServiceEndpoint.WS_CONTROLERAA, JsonAlimentationAutomatiqueControlValidationResponse.class);
        } else {
            // On the remote branch, each call gives its repository a new
            // AutomaticFeedControlValidator instance. The mock branch builds no validator.
            dataSource = dataSourceFactory.initForEndpoint(new AutomaticFeedControlValidator(), ServiceEndpoint.WS_CONTROLERAA);
        }
        // Both branches return the same repository type, so a caller cannot tell a mock-backed
        // repository from a remote one.
        return new AlimentationAutomatiqueControlRepository(dataSource, cacheManager, errorReporter, dateFormatter);
    }
}
