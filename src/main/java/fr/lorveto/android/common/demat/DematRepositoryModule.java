/*
 * Builds the repositories for dematerialised documents. Each search or list provider picks its
 * data source from DataSourceFactory.isEnabled. When it is true, the provider calls
 * createVersioned with the endpoint and a response class. When it is false, it creates a concrete
 * data source and sets it up through initForEndpoint. The two file providers share a FileStorage
 * under the cache directory's "releves" folder and return Mock repositories when isEnabled is
 * true. provideTransformer supplies the BnpDocumentMapper that the other providers take.
 */
package fr.lorveto.android.common.demat;

import android.content.Context;

import fr.lorveto.core.repository.document.DocumentArchiveRepository;
import fr.lorveto.core.repository.document.DocumentFileRepository;
import fr.lorveto.core.repository.document.DocumentGroupRepository;
import fr.lorveto.core.repository.document.DocumentListRepository;
import fr.lorveto.core.repository.document.DocumentRepository;
import fr.lorveto.core.repository.document.DocumentStatusRepository;
import fr.lorveto.bellaren.mock.MockDocumentRepository;
import fr.lorveto.bellaren.mock.MockSpecimenRepository;
import fr.lorveto.bellaren.network.model.bnp.document.list.DematListDocumentsResponse;
import fr.lorveto.bellaren.network.model.bnp.document.search.BnpContractSearchResponse;
import fr.lorveto.bellaren.network.model.bnp.document.search.BnpStatementSearchResponse;
import fr.lorveto.bellaren.network.model.bnp.document.search.advice.JsonAdviceSearchResponse;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.AdviceSearchDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.DematListDatasource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.BnpStatementSearchSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.DematSearchDatasource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.DocumentBytesDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.DocumentDataSource;
import fr.lorveto.bellaren.network.repository.bnp.BnpBpfDocumentRepository;
import fr.lorveto.bellaren.network.repository.bnp.DocumentSearchRepository;
import fr.lorveto.bellaren.network.repository.bnp.DocumentsRepository;
import fr.lorveto.bellaren.network.repository.bnp.BnpDocumentRepository;
import fr.lorveto.bellaren.network.repository.bnp.DematSearchRepository;
import fr.lorveto.bellaren.network.repository.bnp.BnpPdfDocumentRepository;
import fr.lorveto.bellaren.network.transformer.BnpDocumentMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.network.persistence.FileStorage;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

import java.io.File;
import java.net.CookieStore;

public class DematRepositoryModule {
    /**
     * DEMAT_ADVICE_SEARCH is used in both branches; only the way the data source is built differs.
     * Callers see the resulting DocumentSearchRepository typed as a DocumentRepository.
     */
    public DocumentRepository provideAdviceRepository(
            final DataSourceFactory dataSourceFactory,
            CacheManager cacheManager,
            BnpDocumentMapper transformer,
            ErrorReporter errorReporter
    ) {
        // When isEnabled is true, the source is built from the endpoint and
        // JsonAdviceSearchResponse. Otherwise a new AdviceSearchDataSource instance is created on
        // each call and set up for the same endpoint.
        final DataSource dataSource = dataSourceFactory.isEnabled() ? dataSourceFactory.createVersioned(ServiceEndpoint.DEMAT_ADVICE_SEARCH, JsonAdviceSearchResponse.class):
                dataSourceFactory.initForEndpoint(new AdviceSearchDataSource(), ServiceEndpoint.DEMAT_ADVICE_SEARCH);

        final DocumentSearchRepository incodeRepository = new DocumentSearchRepository(
                dataSource,
                cacheManager,
                transformer,
                errorReporter);
        return incodeRepository;
    }

    public DocumentGroupRepository provideContractRepository(
            final DataSourceFactory dataSourceFactory,
            CacheManager cacheManager,
            final BnpDocumentMapper transformer,
            ErrorReporter errorReporter
    ) {
        // Same choice as the advice provider, keyed on DEMAT_CONTRACT_SEARCH. It uses
        // BnpContractSearchResponse as the versioned response class and DematSearchDatasource as
        // the concrete source.
        final DataSource dataSource = dataSourceFactory.isEnabled() ? dataSourceFactory.createVersioned(ServiceEndpoint.DEMAT_CONTRACT_SEARCH, BnpContractSearchResponse.class) :
                dataSourceFactory.initForEndpoint(new DematSearchDatasource(), ServiceEndpoint.DEMAT_CONTRACT_SEARCH);

        final BnpDocumentRepository bnpRepository = new BnpDocumentRepository(
                dataSource,
                cacheManager,
                transformer,
                errorReporter
        );

        return bnpRepository;
    }

    /**
     * Unlike the search providers, this one switches the whole repository on isEnabled, not just
     * the data source. When true it returns a MockSpecimenRepository over local storage. When
     * false it returns a BnpBpfDocumentRepository backed by a DocumentDataSource. The cookie
     * store, cache manager and error reporter are used only on the false branch.
     */
    public DocumentFileRepository provideBpfDocumentRepository(
            final Context context,
            final DataSourceFactory dataSourceFactory,
            final CookieStore cookieStore,
            CacheManager cacheManager,
            ErrorReporter errorReporter) {
        // Downloaded documents are stored under the cache directory
        FileStorage fileStorage = new FileStorage(new File(context.getCacheDir(), "releves"));
        if (dataSourceFactory.isEnabled()) {
            // Only the file storage and the PDF MIME type reach the mock, and no data source is
            // created on this branch.
            return new MockSpecimenRepository(fileStorage,"application/pdf");
        }
        else {
            // DocumentDataSource receives the cookie store. initForEndpoint ties it to
            // DEMAT_DOCUMENT_BPF_PDF, and its result is assigned back as a DocumentDataSource.
            final DocumentDataSource documentDataSource = dataSourceFactory.
                    initForEndpoint(new DocumentDataSource(cookieStore), ServiceEndpoint.DEMAT_DOCUMENT_BPF_PDF);
            return new BnpBpfDocumentRepository(documentDataSource,
                    cacheManager, fileStorage, errorReporter);
        }
    }

    public DocumentArchiveRepository provideDocumentPdfRepository(
            final Context context,
            final DataSourceFactory dataSourceFactory,
            CookieStore cookieStore,
            CacheManager cacheManager,
            ErrorReporter errorReporter) {
        // Uses the same "releves" folder as the BPF provider. Each call builds its own FileStorage
        // over that one directory.
        FileStorage fileStorage = new FileStorage(new File(context.getCacheDir(), "releves"));
        if (dataSourceFactory.isEnabled()) {
            // Mirrors the BPF mock branch, but with MockDocumentRepository.
            return new MockDocumentRepository(fileStorage, "application/pdf");
        }
        else {
            // The wiring matches provideBpfDocumentRepository except for the source:
            // DocumentBytesDataSource on DEMAT_DOCUMENT_PDF instead of DocumentDataSource on the
            // BPF endpoint.
            final DocumentBytesDataSource documentDataSource = dataSourceFactory.
                    initForEndpoint(new DocumentBytesDataSource(cookieStore), ServiceEndpoint.DEMAT_DOCUMENT_PDF);
            return new BnpPdfDocumentRepository(documentDataSource,
                    cacheManager, fileStorage, errorReporter);
        }
    }

    /**
     * The only list or search provider that takes a cookie store. It reaches DematListDatasource
     * only on the false branch; the versioned branch uses DematListDocumentsResponse and never
     * reads the cookie store.
     */
    public DocumentListRepository provideDocumentListRepository(
            final CookieStore cookieStore,
            final DataSourceFactory dataSourceFactory,
            CacheManager cacheManager,
            final BnpDocumentMapper transformer,
            ErrorReporter errorReporter
    ) {
        final DataSource dataSource = dataSourceFactory.isEnabled() ? dataSourceFactory.createVersioned(ServiceEndpoint.DEMAT_DOCUMENT_LIST, DematListDocumentsResponse.class) :
                dataSourceFactory.initForEndpoint(new DematListDatasource(cookieStore), ServiceEndpoint.DEMAT_DOCUMENT_LIST);

        final DocumentsRepository bnpRepository = new DocumentsRepository(
                dataSource,
                cacheManager,
                transformer,
                errorReporter
        );

        return bnpRepository;
    }

    /**
     * Follows the same pattern on DEMAT_STATEMENT_SEARCH. It uses BnpStatementSearchResponse or a
     * new BnpStatementSearchSource, wrapped in a DematSearchRepository.
     */
    public DocumentStatusRepository provideStatementRepository(
            final DataSourceFactory dataSourceFactory,
            CacheManager cacheManager,
            final BnpDocumentMapper transformer,
            ErrorReporter errorReporter
    ) {
        final DataSource dataSource = dataSourceFactory.isEnabled() ? dataSourceFactory.createVersioned(ServiceEndpoint.DEMAT_STATEMENT_SEARCH, BnpStatementSearchResponse.class) :
                dataSourceFactory.initForEndpoint(new BnpStatementSearchSource(), ServiceEndpoint.DEMAT_STATEMENT_SEARCH);

        final DematSearchRepository dematSearchRepository = new DematSearchRepository(
                dataSource,
                cacheManager,
                transformer,
                errorReporter
        );

        return dematSearchRepository;
    }

    /**
     * Each call builds a new mapper. The advice, contract, list and statement providers each take
     * one as their transformer parameter.
     */
    public BnpDocumentMapper provideTransformer() {
        return new BnpDocumentMapper();
    }
}
