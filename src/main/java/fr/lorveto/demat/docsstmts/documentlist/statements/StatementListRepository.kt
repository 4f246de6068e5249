/*
 * Configures the shared document-list repository for statements. The data source, cache manager,
 * error reporter and document mapper are forwarded unchanged, and only the statement search
 * endpoint and the STATEMENTS category are fixed here.
 */
package fr.lorveto.demat.docsstmts.documentlist.statements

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
 * same statement search service and tags results as statements.
 */
class StatementListRepository(
    dataSource: DataSource<JsonDocsStmtsDocumentListRequest, JsonDocsStmtsDocumentListResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    transformer: DocumentMapper
) : DocumentListRepository(
    dataSource,
    cacheManager,
    exceptionLogger,
    ServiceEndpoint.DEMAT_STATEMENT_SEARCH,
    transformer,
    DocumentCategory.STATEMENTS
)
