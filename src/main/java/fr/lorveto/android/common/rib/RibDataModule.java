/*
 * Builds the RIB detail, PDF and list repositories, each on a data source chosen the same way.
 * When the factory is enabled, it creates a generic source from the endpoint and response class.
 * Otherwise it initialises the matching dedicated data source for that endpoint. Each repository
 * then shares the given cache manager and error reporter.
 */
package fr.lorveto.android.common.rib;

import fr.lorveto.bellaren.network.model.bnp.rib.JsonRibDetailResponse;
import fr.lorveto.bellaren.network.model.bnp.rib.RibListResponse;
import fr.lorveto.bellaren.network.model.bnp.rib.pdf.RibPdfResponse;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.RibDetailDataSource2;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.RibListDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.RibPdfDataSource;
import fr.lorveto.bellaren.network.repository.persistence.PdfFileRepository;
import fr.lorveto.core.repository.file.FileRepository;
import fr.lorveto.core.repository.rib.RibListRepository;
import fr.lorveto.core.repository.rib.RibRepository;
import fr.lorveto.core.repository.rib.pdf.RibPdfRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

/**
 * The RIB repositories (detail, PDF, list) on the bank's RIB services; with the data source factory
 * in mock mode they read canned responses for the same services, as the share-RIB detail does.
 */
public class RibDataModule {

    public RibRepository ribRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager,
                                       ErrorReporter errorReporter, FeatureFlipper featureFlipper) {
        // Both branches must yield a DataSource keyed by String for JsonRibDetailResponse, since
        // the repository takes either one.
        DataSource<String, JsonRibDetailResponse> dataSource = dataSourceFactory.getEnabled()
                ? dataSourceFactory.createForEndpoint(ServiceEndpoint.RIB_DETAIL_V2, JsonRibDetailResponse.class)
                : dataSourceFactory.initForEndpoint(new RibDetailDataSource2(), ServiceEndpoint.RIB_DETAIL_V2);
        // The fully qualified name selects the network implementation, whose simple name clashes
        // with the imported core RibRepository type.
        return new fr.lorveto.bellaren.network.repository.bnp.RibRepository(dataSource, cacheManager, errorReporter);
    }

    public RibPdfRepository ribPdfRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager,
                                             ErrorReporter errorReporter, FeatureFlipper featureFlipper,
                                             ApplicationName applicationName, SessionStore sessionStore) {
        // Only the dedicated PDF data source takes the application name and session store; the
        // generic branch does not use them.
        DataSource<String, RibPdfResponse> dataSource = dataSourceFactory.getEnabled()
                ? dataSourceFactory.createForEndpoint(ServiceEndpoint.RIB_PDF_V2, RibPdfResponse.class)
                : dataSourceFactory.initForEndpoint(new RibPdfDataSource(applicationName, sessionStore), ServiceEndpoint.RIB_PDF_V2);
        // Same naming clash as for the detail repository, here with RibPdfRepository.
        return new fr.lorveto.bellaren.network.repository.bnp.RibPdfRepository(dataSource, cacheManager, errorReporter);
    }

    public RibListRepository ribListRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager,
                                               ErrorReporter errorReporter) {
        // The list request has no parameter, so the data source is keyed by kotlin.Unit, Kotlin's
        // no-value type, named in full from Java.
        DataSource<kotlin.Unit, RibListResponse> dataSource = dataSourceFactory.getEnabled()
                ? dataSourceFactory.createForEndpoint(ServiceEndpoint.RIB_LIST_V2, RibListResponse.class)
                : dataSourceFactory.initForEndpoint(new RibListDataSource(), ServiceEndpoint.RIB_LIST_V2);
        return new fr.lorveto.bellaren.network.repository.bnp.RibListRepository(dataSource, cacheManager, errorReporter);
    }

    public FileRepository fileRepository() {
        // A new instance on each call; this module keeps no reference to it.
        return new PdfFileRepository();
    }
}
