/*
 * Turns the recent-documents response into a flat list of domain documents through the inherited
 * DataRepository load, using the data source, cache manager and error reporter it was built with.
 * The four document groups are mapped in a fixed order, and each raw document is converted by the
 * DocumentMapper. Network failures are returned as a Failure value instead of being thrown.
 */
package fr.lorveto.demat.docsstmts.recent.lastdocuments.data

import fr.lorveto.demat.docsstmts.documentlist.common.data.DocumentMapper
import fr.lorveto.demat.docsstmts.documentlist.common.data.JsonDocsStmtsDocumentType
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class LastDocumentsRepository(
    dataSource: DataSource<Unit, JsonDocsStmtsLastDocumentsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val transformer: DocumentMapper,
) : DataRepository<Unit, JsonDocsStmtsLastDocumentsResponse, LastDocumentsResult>(
    dataSource,
    cacheManager,
    exceptionLogger,
) {
    /**
     * Only BnpNetworkException is turned into Failure; any other exception propagates to the
     * caller.
     */
    fun fetchLastDocuments() = try {
        load(Unit)
    } catch (e: BnpNetworkException) {
        LastDocumentsResult.Failure
    }

    override fun transformResponse(response: JsonDocsStmtsLastDocumentsResponse): LastDocumentsResult {
        // The order is statements, contracts, professional statements, then MiF2 advices, and both
        // statement maps share the STATEMENTS category.
        return buildList {
            val lastDocuments = response.data.listerDocumentDemat

            addAll(lastDocuments.mapReleves.toDomainDocuments(DocumentCategory.STATEMENTS))
            addAll(lastDocuments.mapContrats.toDomainDocuments(DocumentCategory.CONTRACTS))
            addAll(lastDocuments.mapRelevesPro.toDomainDocuments(DocumentCategory.STATEMENTS))
            addAll(lastDocuments.mapMif2.toDomainDocuments(DocumentCategory.ADVICES))
        }.let(LastDocumentsResult::Success)
    }

    /**
     * Map keys are ignored. For example, two values holding 2 and 3 documents yield up to 5
     * results, because documents the mapper returns as null are dropped.
     */
    private fun Map<String, JsonDocsStmtsDocumentType>.toDomainDocuments(
        documentCategory: DocumentCategory,
    ) = values
        .flatMap { documentTypes ->
            documentTypes.listeDocument.map { it to documentTypes.familyType }
        }
        .mapNotNull { (rawDocument, familyType) ->
            transformer.toDomain(rawDocument, documentCategory, familyType)
        }

    /**
     * The param is Unit, so every call shares this one cache key.
     */
    override fun buildCacheKey(param: Unit) = ServiceEndpoint.DEMAT_DOCUMENT_LIST.key
}
