package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.document.Document
import fr.lorveto.core.entity.document.DocumentSearchConfiguration
import fr.lorveto.core.entity.document.DocumentType
import fr.lorveto.core.interactors.demat.DematSearchCriteria.ProductType
import fr.lorveto.core.repository.document.DocumentStatusRepository
import fr.lorveto.bellaren.network.model.bnp.document.search.BnpDematSearchParameter
import fr.lorveto.bellaren.network.model.bnp.document.search.BnpDematTypeAccount
import fr.lorveto.bellaren.network.model.bnp.document.search.BnpStatementSearchResponse
import fr.lorveto.bellaren.network.transformer.BnpDocumentMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.helpers.DateHelper

internal class DematSearchRepository(
    dataSource: DataSource<BnpDematSearchParameter, BnpStatementSearchResponse>,
    cacheManager: CacheManager,
    private val documentTransformer: BnpDocumentMapper,
    exceptionLogger: ErrorReporter
) : ResponseRepository<BnpDematSearchParameter, BnpStatementSearchResponse, Map<ProductType, List<Document>>>(
    dataSource,
    cacheManager,
    exceptionLogger
), DocumentStatusRepository {

    override fun fetchStatusGroups(configuration: DocumentSearchConfiguration): Map<ProductType, List<Document>> {
        // Only the two dates are set, both formatted by DateHelper from the configuration's begin
        // and end dates, and the result of load is returned as it is.
        return BnpDematSearchParameter().apply {
            dateDebut = DateHelper.formatDate(configuration.beginDate)
            dateFin = DateHelper.formatDate(configuration.endDate)
        }.let(::load)
    }

    /**
     * A null account section or a null document list yields an empty list, so a missing product
     * adds nothing instead of failing. Each document is mapped with the section's typeFamille and
     * marked as a STATEMENT.
     */
    private fun toDocuments(typeAccount: BnpDematTypeAccount?): List<Document> =
        typeAccount?.listeDocument?.map {
            documentTransformer.toDocument(it, typeAccount.typeFamille, DocumentType.STATEMENT)
        } ?: emptyList()

    /**
     * The map always holds the same ten product types, even when their lists are empty. Each list
     * is the mapDocuments section's documents followed by the mapDocumentsPro section's. For
     * example, with 2 documents under mapDocuments.savingAccount and a null
     * mapDocumentsPro.savingAccount, SAVING_ACCOUNT maps to those 2 documents.
     */
    override fun transformResponse(response: BnpStatementSearchResponse): Map<ProductType, List<Document>> {
        val criteres = response.data.rechercheCriteresDemat
        return mapOf(
            ProductType.ACCOUNT to (toDocuments(criteres.mapDocuments.checkbookAccount) + toDocuments(criteres.mapDocumentsPro.checkbookAccount)),
            ProductType.SAVING_ACCOUNT to (toDocuments(criteres.mapDocuments.savingAccount) + toDocuments(criteres.mapDocumentsPro.savingAccount)),
            ProductType.SECURITIES_ACCOUNT to (toDocuments(criteres.mapDocuments.securitiesAccount) + toDocuments(
                criteres.mapDocumentsPro.securitiesAccount
            )),
            ProductType.PEA_ACCOUNT to (toDocuments(criteres.mapDocuments.peaAccount) + toDocuments(criteres.mapDocumentsPro.peaAccount)),
            ProductType.EXECUTION to (toDocuments(criteres.mapDocuments.execution) + toDocuments(criteres.mapDocumentsPro.execution)),
            ProductType.SYNTHESIS to (toDocuments(criteres.mapDocuments.synthesis) + toDocuments(criteres.mapDocumentsPro.synthesis)),
            ProductType.FEE_RESUME to (toDocuments(criteres.mapDocuments.feeResume) + toDocuments(criteres.mapDocumentsPro.feeResume)),
            ProductType.MEETING_DELEGATE to (toDocuments(criteres.mapDocuments.delegateManage) + toDocuments(
                criteres.mapDocumentsPro.delegateManage
            )),
            ProductType.MEETING_ADVISE to (toDocuments(criteres.mapDocuments.adviseManage) + toDocuments(
                criteres.mapDocumentsPro.adviseManage
            )),
            ProductType.INSURANCE to (toDocuments(criteres.mapDocuments.insurance) + toDocuments(criteres.mapDocumentsPro.insurance))
        )
    }

    /**
     * Returns null for every parameter, so no search ever gets a cache key.
     */
    override fun buildCacheKey(param: BnpDematSearchParameter): Nothing? = null
}
