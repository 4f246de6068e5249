/*
 * Loads the list of dematerialised documents and flattens it into one list of Document. The
 * response holds several maps of document families: statements, professional statements, contracts
 * and an optional MIF2 map. Each family's documents go through BnpDocumentMapper with a
 * DocumentType chosen by the map they came from. The merged list is then de-duplicated by id.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.document.Document
import fr.lorveto.core.entity.document.DocumentType
import fr.lorveto.core.repository.document.DocumentCauseException
import fr.lorveto.core.repository.document.DocumentListRepository
import fr.lorveto.core.repository.document.DocumentMessageException
import fr.lorveto.bellaren.network.model.bnp.document.list.DematListDocumentsResponse
import fr.lorveto.bellaren.network.model.bnp.document.list.data.DematDocuments
import fr.lorveto.bellaren.network.transformer.BnpDocumentMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class DocumentsRepository(
    dataSource: DataSource<Unit, DematListDocumentsResponse>,
    cacheManager: CacheManager,
    val documentTransformer: BnpDocumentMapper,
    exceptionLogger: ErrorReporter
) : ResponseRepository<Unit, DematListDocumentsResponse, List<Document>>(
    dataSource,
    cacheManager,
    exceptionLogger
), DocumentListRepository {

    /**
     * Each family contributes every entry of its listeDocument. The mapper receives the family's
     * typeFamille together with the DocumentType chosen by the caller.
     */
    private fun Collection<DematDocuments>.toDocuments(documentType: DocumentType): List<Document> = this
        .flatMap { docs ->
            docs.listeDocument
                .map { defaultDoc ->
                    documentTransformer.toDocument(defaultDoc, docs.typeFamille, documentType)
                }
        }

    override fun transformResponse(response: DematListDocumentsResponse): List<Document> {
        val data = response.data ?: throw DocumentMessageException("data is null")

        val statementType = DocumentType.STATEMENT

        // The statement, professional statement and contract maps are read without null checks;
        // only mapMif2 is optional and falls back to an empty list.
        val statements: Collection<DematDocuments> = data.listerDocumentDemat.mapReleves.values
        val proStatements: Collection<DematDocuments> = data.listerDocumentDemat.mapRelevesPro.values
        val contracts = data.listerDocumentDemat.mapContrats.values
        val mif2: Collection<DematDocuments> = data.listerDocumentDemat.mapMif2?.values ?: emptyList()

        // Concatenation order matters for the distinctBy below: statements first, then
        // professional statements, contracts and MIF2.
        val documents: List<Document> =
            statements.toDocuments(statementType) +
                proStatements.toDocuments(statementType) +
                contracts.toDocuments(DocumentType.CONTRACT) +
                mif2.toDocuments(DocumentType.MIF2)

        // distinctBy keeps the first document for each id. A document found under both statements
        // and contracts therefore stays a STATEMENT.
        return documents.distinctBy { it.id }

    }

    @Throws(DocumentMessageException::class, DocumentCauseException::class)
    override fun fetchList(): List<Document> {
        // The first catch rethrows DocumentMessageException as it is, so it is not wrapped in
        // DocumentCauseException even if it would also match the second clause.
        try {
            return load(Unit)
        } catch (e: DocumentMessageException) {
            throw e
        } catch (e: BnpNetworkException) {
            throw DocumentCauseException(e)
        }
    }

    /**
     * The parameter is Unit, so all calls share one cache entry.
     */
    override fun buildCacheKey(param: Unit) = "listerDocuments"
}
