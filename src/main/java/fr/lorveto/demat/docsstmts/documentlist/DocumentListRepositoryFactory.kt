/*
 * Builds the contract, statement and advice list repositories, each tied to its own search
 * endpoint. Every method follows one path: when the data source factory reports isEnabled, a
 * MockDataSource for the endpoint is used; otherwise a fresh network data source is bound to the
 * given base URL, falling back to the endpoint-only setup when that returns null. The cache
 * manager, error reporter and mapper are forwarded unchanged, so only the data source differs
 * between the mocked and the real case.
 */
package fr.lorveto.demat.docsstmts.documentlist

import fr.lorveto.demat.docsstmts.documentlist.advices.AdviceListRepository
import fr.lorveto.demat.docsstmts.documentlist.common.data.DocumentListNetworkDataSource
import fr.lorveto.demat.docsstmts.documentlist.common.data.DocumentMapper
import fr.lorveto.demat.docsstmts.documentlist.common.data.JsonDocsStmtsDocumentListResponse
import fr.lorveto.demat.docsstmts.documentlist.contracts.ContractListRepository
import fr.lorveto.demat.docsstmts.documentlist.statements.StatementListRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Little factory class that builds the right instance of DocumentListRepository depending on
 * the document type
 */
class DocumentListRepositoryFactory {

    /**
     * Builds a new instance of [ContractListRepository]
     */
    fun createContractListRepository(
        dataSourceFactory: DataSourceFactory,
        cacheManager: CacheManager,
        logger: ErrorReporter,
        baseUrl: String,
        transformer: DocumentMapper
    ): ContractListRepository {
        // A true value selects the mocked branch, in which baseUrl and the network data source
        // below play no part.
        val isMock = dataSourceFactory.isEnabled
        // A new instance per call, so repositories built here never share a network data source.
        val networkDataSource = DocumentListNetworkDataSource()
        // The same endpoint drives both the mock lookup and the network routing, keeping the two
        // branches on one service.
        val endpoint = ServiceEndpoint.DEMAT_CONTRACT_SEARCH
        // Example: with isEnabled false and initWithBaseUrl returning null, the source comes from
        // initForEndpoint for this endpoint and baseUrl is unused.
        val dataSource = if (isMock)
            // The mock is chosen from the endpoint and the JSON response class that the real
            // source also returns.
            MockDataSource.forVersion(
                endpoint, JsonDocsStmtsDocumentListResponse::class.java
            )
        else
            dataSourceFactory.initWithBaseUrl(networkDataSource, baseUrl, endpoint)
                ?: dataSourceFactory.initForEndpoint(networkDataSource, endpoint)
        // Only the data source is decided here; the other three arguments go through as received.
        return ContractListRepository(
            dataSource,
            cacheManager,
            logger,
            transformer
        )
    }

    /**
     * Builds a new instance of [StatementListRepository]
     */
    fun createStatementListRepository(
        dataSourceFactory: DataSourceFactory,
        cacheManager: CacheManager,
        logger: ErrorReporter,
        baseUrl: String,
        transformer: DocumentMapper
    ): StatementListRepository {
        val isMock = dataSourceFactory.isEnabled
        val networkDataSource = DocumentListNetworkDataSource()
        // Same construction as the contract method, differing only in this statement endpoint and
        // the returned type.
        val endpoint = ServiceEndpoint.DEMAT_STATEMENT_SEARCH
        val dataSource = if (isMock)
            MockDataSource.forVersion(
                endpoint, JsonDocsStmtsDocumentListResponse::class.java
            )
        else
            dataSourceFactory.initWithBaseUrl(networkDataSource, baseUrl, endpoint)
                ?: dataSourceFactory.initForEndpoint(networkDataSource, endpoint)
        return StatementListRepository(
            dataSource,
            cacheManager,
            logger,
            transformer
        )
    }

    /**
     * Builds a new instance of [AdviceListRepository]
     */
    fun createAdviceListRepository(
        dataSourceFactory: DataSourceFactory,
        cacheManager: CacheManager,
        logger: ErrorReporter,
        baseUrl: String,
        transformer: DocumentMapper
    ): AdviceListRepository {
        val isMock = dataSourceFactory.isEnabled
        val networkDataSource = DocumentListNetworkDataSource()
        // AdviceListRepository passes DEMAT_ADVICE_SEARCH to its base class too, so the data
        // source and the repository target the same endpoint.
        val endpoint = ServiceEndpoint.DEMAT_ADVICE_SEARCH
        val dataSource = if (isMock)
            MockDataSource.forVersion(
                endpoint, JsonDocsStmtsDocumentListResponse::class.java
            )
        else
            dataSourceFactory.initWithBaseUrl(networkDataSource, baseUrl, endpoint)
                ?: dataSourceFactory.initForEndpoint(networkDataSource, endpoint)
        // Built the same way as the other two, with the mock or network source chosen above.
        return AdviceListRepository(
            dataSource,
            cacheManager,
            logger,
            transformer
        )
    }
}
