/*
 * Fetches a document search response and flattens its grouped documents into one list of Document
 * entities for DocumentRepository. fetchDocuments passes the configuration to the inherited load.
 * transformResponse takes the values of the mapMif2 map and hands them to listDocuments, which
 * calls documentTransformer once per child document. buildCacheKey returns null for every
 * configuration.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.document.Document
import fr.lorveto.core.entity.document.DocumentSearchConfiguration
import fr.lorveto.core.entity.document.DocumentType
import fr.lorveto.core.repository.document.DocumentRepository
import fr.lorveto.bellaren.network.model.bnp.document.list.data.DematDocuments
import fr.lorveto.bellaren.network.model.bnp.document.search.advice.JsonAdviceSearchResponse
import fr.lorveto.bellaren.network.transformer.BnpDocumentMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository

internal class DocumentSearchRepository(
    dataSource: DataSource<DocumentSearchConfiguration, JsonAdviceSearchResponse> ,
    cacheManager: CacheManager,
    private val documentTransformer: BnpDocumentMapper,
    exceptionLogger: ErrorReporter,
): ResponseRepository<DocumentSearchConfiguration, JsonAdviceSearchResponse, List<Document>>(
    dataSource,
    cacheManager,
    exceptionLogger
),DocumentRepository{

    /**
     * Output order follows the parent collection's iteration order, then each parent's
     * listeDocument order, and each parent's typeFamille is passed with every one of its children.
     * For example, parents holding 2 and 3 documents give 5 Documents, and an empty collection
     * gives an empty list.
     */
    fun listDocuments(documents: Collection<DematDocuments>, documentType: DocumentType= DocumentType.MIF2): List<Document> =
            documents.flatMap { documentParent ->
                documentParent.listeDocument.map {
                    documentTransformer.toDocument(it, documentParent.typeFamille, documentType)
                }
            }

    /**
     * Only the map's values are used and its keys are ignored. The document type stays at the MIF2
     * default.
     */
    override fun transformResponse(response: JsonAdviceSearchResponse): List<Document> =
            listDocuments(response.data.rechercheMif2CriteresDemat.mapMif2.values)

    /**
     * The Nothing? return type means null is the only value this override can give.
     */
    override fun buildCacheKey(param: DocumentSearchConfiguration): Nothing? {
        return null
    }

    override fun fetchDocuments(configuration: DocumentSearchConfiguration): List<Document> = load(configuration)
}
