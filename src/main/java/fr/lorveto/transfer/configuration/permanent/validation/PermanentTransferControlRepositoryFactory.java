/*
 * Builds the repository that runs the permanent-transfer control call on
 * ServiceEndpoint.TRANSFER_CONTROLER_VPE. create() first picks the data source, then wraps it with
 * the cache manager, error reporter and date formatter the caller gave. Only the data source
 * differs between the two paths; the repository built around it is the same.
 */
package fr.lorveto.transfer.configuration.permanent.validation;

import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.MockDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.JsonPermanentTransferControlValidationResponse;
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.PermanentTransferControlValidationRepository;
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.PermanentTransferControlValidator;
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.PermanentTransferValidationConfiguration;

/**
 * Permanent-transfer control (VPE) module (ControlVpeRepositoryFactory and
 * the components call it, no file declared it). Same switch as RestitutionRepositoryFactory: a mock
 * source for the endpoint when the factory's flag is on, the remote one otherwise.
 */
public final class PermanentTransferControlRepositoryFactory {

    /**
     * Every call builds a new data source and a new repository; the factory keeps no state between
     * calls.
     */
    public PermanentTransferControlValidationRepository create(DataSourceFactory dataSourceFactory, CacheManager cacheManager,
            ErrorReporter errorReporter, DateFormatter dateFormatter) {
        final DataSource<PermanentTransferValidationConfiguration, JsonPermanentTransferControlValidationResponse> dataSource;
        if (dataSourceFactory.getEnabled()) {
            // The mock source is keyed on the same endpoint and typed by the JSON response class.
            // The validator is used only on the remote path.
            dataSource = MockDataSource.forVersion(ServiceEndpoint.TRANSFER_CONTROLER_VPE, JsonPermanentTransferControlValidationResponse.class);
        } else {
            // The remote path binds a new PermanentTransferControlValidator to the endpoint
            // through the data source factory.
            dataSource = dataSourceFactory.initForEndpoint(new PermanentTransferControlValidator(), ServiceEndpoint.TRANSFER_CONTROLER_VPE);
        }
        return new PermanentTransferControlValidationRepository(dataSource, cacheManager, errorReporter, dateFormatter);
    }
}
