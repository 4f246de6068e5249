/*
 * Configures the shared document-list repository for contracts. The data source, cache manager,
 * error reporter and document mapper are forwarded unchanged, and only the contract search
 * endpoint and the CONTRACTS category are fixed here.
 */
package fr.lorveto.demat.docsstmts.documentlist.contracts

import fr.lorveto.demat.docsstmts.documentlist.common.data.DocumentListRepository
import fr.lorveto.demat.docsstmts.documentlist.common.data.DocumentMapper
import fr.lorveto.demat.docsstmts.documentlist.common.data.JsonDocsStmtsDocumentListRequest
import fr.lorveto.demat.docsstmts.documentlist.common.data.JsonDocsStmtsDocumentListResponse
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Both the endpoint and the category are constants, so every instance of this class queries the
 * same contract search service and tags results as contracts.
 */
class ContractListRepository(
    dataSource: DataSource<JsonDocsStmtsDocumentListRequest, JsonDocsStmtsDocumentListResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    transformer: DocumentMapper
) : DocumentListRepository(
    dataSource,
    cacheManager,
    exceptionLogger,
    ServiceEndpoint.DEMAT_CONTRACT_SEARCH,
    transformer,
    DocumentCategory.CONTRACTS
)
