/*
 * Loads a date range of documents through the shared DataRepository, which is given the network
 * data source, cache manager and error reporter. loadDocumentList builds the request and calls
 * load, which in turn uses buildCacheKey and transformResponse defined here. The response's three
 * document maps are flattened into one list of domain Documents tagged with this repository's
 * category. A BnpNetworkException becomes a Failure result instead of propagating.
 */
package fr.lorveto.demat.docsstmts.documentlist.common.data

import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.demat.docsstmts.documentlist.common.domain.Document
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.LocalDate

open class DocumentListRepository(
    dataSource: DataSource<JsonDocsStmtsDocumentListRequest, JsonDocsStmtsDocumentListResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val servicesCatalog: ServiceEndpoint,
    private val transformer: DocumentMapper,
    private val category: DocumentCategory
) : DataRepository<JsonDocsStmtsDocumentListRequest, JsonDocsStmtsDocumentListResponse, DocumentListResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {
    fun loadDocumentList(startDate: LocalDate, endDate: LocalDate): DocumentListResult {
        return try {
            val jsonRequest =
                JsonDocsStmtsDocumentListRequest(startDate,endDate)
            load(jsonRequest)
        } catch (e: BnpNetworkException) {
            DocumentListResult.Failure
        }
    }

    /**
     * Pairs each document with its family's type, since the mapper needs it per document;
     * documents the mapper rejects (null) are dropped, and map keys are ignored.
     */
    private fun toDomainDocuments(map: Map<String, JsonDocsStmtsDocumentType>): List<Document> {
        return map.values
            .flatMap { docType -> docType.listeDocument.map { it to docType.familyType } }
            .mapNotNull { (document, familyType) ->
                transformer.toDomain(document, category, familyType)
            }
    }

    /**
     * Standard, pro and MIF2 maps are appended in that order; duplicates across maps are kept.
     */
    override fun transformResponse(response: JsonDocsStmtsDocumentListResponse): DocumentListResult {
        val listeDocument = mutableListOf<Document>().apply {
            response.data.rechercheCriteresDemat.let {
                addAll(toDomainDocuments(it.mapDocuments))
                addAll(toDomainDocuments(it.mapDocumentsPro))
                addAll(toDomainDocuments(it.mapMif2))
            }
        }
        return DocumentListResult.Success(listeDocument)
    }

    /**
     * Endpoint key and both dates are concatenated with no separator, each date in its LocalDate
     * string form, so each distinct range gets its own cache entry.
     */
    override fun buildCacheKey(param: JsonDocsStmtsDocumentListRequest): String =
        servicesCatalog.key + param.dateDebut + param.dateFin
}
