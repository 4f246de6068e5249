/*
 * Builds two permanent-transfer repositories: the VPP restitution one on TRANSFER_RESTITUTION_VPP
 * and the date information one on TRANSFER_RESTITUTION_PARTICULARITIES. Both methods follow the
 * same steps. Each chooses the data source from the factory flag, then passes it with the caller's
 * cache manager and error reporter to the repository constructor. They differ only in what else
 * the repository takes: a clock and a LocalDateConverter for VPP, a DateFormatter for the date
 * information.
 */
package fr.lorveto.transfer.configuration.permanent.validation;

import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.MockDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import fr.lorveto.transfer.configuration.permanent.repository.JsonPermanentTransferDateInformationRequest;
import fr.lorveto.transfer.configuration.permanent.repository.JsonPermanentTransferDateInformationResponse;
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferDateInformationDataSource;
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.PermanentTransferDateInformationRepository;
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.JsonRestituerVppResponse;
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.RestitutionVppRemoteDataSource;
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.RestitutionVppRepository;

/**
 * Permanent-transfer validation module (the components and
 * RestitutionVppGatewayFactory call it, no file declared it). Same switch as the other transfer
 * modules: a mock source for the endpoint when the factory's flag is on, the remote one otherwise.
 */
public final class RestitutionRepositoryFactory {

    /**
     * Each call returns a new repository over a new data source; the clock and converter go to the
     * repository as given.
     */
    public RestitutionVppRepository createVppRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager,
            ErrorReporter errorReporter, org.threeten.bp.Clock clock, LocalDateConverter localDateConverter) {
        // The request type is kotlin.Unit, so the VPP restitution source takes no request
        // parameter.
        final DataSource<kotlin.Unit, JsonRestituerVppResponse> dataSource;
        if (dataSourceFactory.getEnabled()) {
            dataSource = MockDataSource.forVersion(ServiceEndpoint.TRANSFER_RESTITUTION_VPP, JsonRestituerVppResponse.class);
        } else {
            dataSource = dataSourceFactory.initForEndpoint(new RestitutionVppRemoteDataSource(), ServiceEndpoint.TRANSFER_RESTITUTION_VPP);
        }
        return new RestitutionVppRepository(dataSource, cacheManager, errorReporter, clock, localDateConverter);
    }

    /**
     * Returns the date information repository, although its endpoint is
     * TRANSFER_RESTITUTION_PARTICULARITIES; each call builds a new one.
     */
    public PermanentTransferDateInformationRepository createParticularitiesRepository(DataSourceFactory dataSourceFactory,
            CacheManager cacheManager, ErrorReporter errorReporter, DateFormatter dateFormatter) {
        // Unlike the VPP source, this one takes a JsonPermanentTransferDateInformationRequest as
        // its parameter.
        final DataSource<JsonPermanentTransferDateInformationRequest, JsonPermanentTransferDateInformationResponse> dataSource;
        if (dataSourceFactory.getEnabled()) {
            dataSource = MockDataSource.forVersion(ServiceEndpoint.TRANSFER_RESTITUTION_PARTICULARITIES, JsonPermanentTransferDateInformationResponse.class);
        } else {
            // The remote source class comes from the permanent repository package, not from the
            // restitutionvpp one used by the VPP method.
            dataSource = dataSourceFactory.initForEndpoint(new PermanentTransferDateInformationDataSource(), ServiceEndpoint.TRANSFER_RESTITUTION_PARTICULARITIES);
        }
        return new PermanentTransferDateInformationRepository(dataSource, cacheManager, errorReporter, dateFormatter);
    }
}
