package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.document.Document
import fr.lorveto.core.entity.document.DocumentSearchConfiguration
import fr.lorveto.core.entity.document.DocumentType
import fr.lorveto.core.interactors.demat.DematSearchCriteria
import fr.lorveto.core.repository.document.DocumentGroupRepository
import fr.lorveto.bellaren.network.model.bnp.document.search.BnpContractSearchResponse
import fr.lorveto.bellaren.network.model.bnp.document.search.BnpDematSearchParameter
import fr.lorveto.bellaren.network.model.bnp.document.search.BnpDematTypeAccount
import fr.lorveto.bellaren.network.transformer.BnpDocumentMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.helpers.DateHelper

class BnpDocumentRepository(
    dataSource: DataSource<BnpDematSearchParameter, BnpContractSearchResponse>,
    cacheManager: CacheManager,
    private val documentTransformer: BnpDocumentMapper,
    exceptionLogger: ErrorReporter
) : ResponseRepository<BnpDematSearchParameter, BnpContractSearchResponse, Map<DematSearchCriteria.DocumentType, List<Document>>>(
    dataSource, cacheManager, exceptionLogger
), DocumentGroupRepository {

    /**
     * Returns null for every search parameter, so no cache key is ever built for a document
     * search.
     */
    override fun buildCacheKey(param: BnpDematSearchParameter): Nothing? = null

    /**
     * Only the begin and end dates of the configuration are read here; both go through
     * DateHelper.formatDate before they reach the parameter.
     */
    override fun fetchGroupedDocuments(configuration: DocumentSearchConfiguration): Map<DematSearchCriteria.DocumentType, List<Document>> {
        // Only dateDebut and dateFin are set, so every other field of the parameter keeps the
        // default that BnpDematSearchParameter gives it.
        val params = BnpDematSearchParameter().apply {
                dateDebut = DateHelper.formatDate(configuration.beginDate)
                dateFin = DateHelper.formatDate(configuration.endDate)
        }
        return load(params)
    }

    /**
     * A null account and a null listeDocument both give an empty list, so callers can concatenate
     * results without null checks. Every document gets the account's typeFamille and
     * DocumentType.CONTRACT, whatever category it came from; for example, an account with three
     * documents yields three Documents sharing one typeFamille.
     */
    private fun toDocuments(typeAccount: BnpDematTypeAccount?): List<Document> {
        if (typeAccount == null) return emptyList()
        return typeAccount.listeDocument?.map { bnpDocument ->
            return@map documentTransformer.toDocument(bnpDocument, typeAccount.typeFamille, DocumentType.CONTRACT)
        }.orEmpty()
    }

    // Each category merges the personal documents with the professional ones, if any.
    override fun transformResponse(response: BnpContractSearchResponse): Map<DematSearchCriteria.DocumentType, List<Document>> {
        // mapDocuments is read without a safe call, while mapDocumentsPro may be null; a null pro
        // map turns each right-hand operand into an empty list. For example, two personal credit
        // documents with no pro map give a PERSONAL_CREDIT list of size 2.
        val rechercheCriteresDemat = response.data.rechercheCriteresDemat
        // All fourteen category keys are always present, each mapping to an empty list when
        // neither side has documents. Within a list, personal documents come first, followed by
        // the professional ones.
        return mapOf(
            DematSearchCriteria.DocumentType.PERSONAL_CREDIT to
                (toDocuments(rechercheCriteresDemat.mapDocuments.personalCredit) +
                    toDocuments(rechercheCriteresDemat.mapDocumentsPro?.personalCredit)),
            DematSearchCriteria.DocumentType.LIFE_INSURANCE to
                (toDocuments(rechercheCriteresDemat.mapDocuments.lifeInsurance) +
                    toDocuments(rechercheCriteresDemat.mapDocumentsPro?.lifeInsurance)),
            DematSearchCriteria.DocumentType.HOUSE_SAVING_ACCOUNT to
                (toDocuments(rechercheCriteresDemat.mapDocuments.houseSavingAccount) +
                    toDocuments(rechercheCriteresDemat.mapDocumentsPro?.houseSavingAccount)),
            DematSearchCriteria.DocumentType.HOUSE_SAVING to
                (toDocuments(rechercheCriteresDemat.mapDocuments.houseSaving) +
                    toDocuments(rechercheCriteresDemat.mapDocumentsPro?.houseSaving)),
            DematSearchCriteria.DocumentType.LIFE_PROTECTION to
                (toDocuments(rechercheCriteresDemat.mapDocuments.lifeProtection) +
                    toDocuments(rechercheCriteresDemat.mapDocumentsPro?.lifeProtection)),
            DematSearchCriteria.DocumentType.MOBILEO to
                (toDocuments(rechercheCriteresDemat.mapDocuments.mobileo) +
                    toDocuments(rechercheCriteresDemat.mapDocumentsPro?.mobileo)),
            DematSearchCriteria.DocumentType.SAVING_ACCOUNT to
                (toDocuments(rechercheCriteresDemat.mapDocuments.savingAccount) +
                    toDocuments(rechercheCriteresDemat.mapDocumentsPro?.savingAccount)),
            DematSearchCriteria.DocumentType.FREE_MIND to
                (toDocuments(rechercheCriteresDemat.mapDocuments.freeMind) +
                    toDocuments(rechercheCriteresDemat.mapDocumentsPro?.freeMind)),
            DematSearchCriteria.DocumentType.BANK_CARD to
                (toDocuments(rechercheCriteresDemat.mapDocuments.bankCard) +
                    toDocuments(rechercheCriteresDemat.mapDocumentsPro?.bankCard)),
            DematSearchCriteria.DocumentType.OFFER_CHANGE to
                (toDocuments(rechercheCriteresDemat.mapDocuments.offerChange) +
                    toDocuments(rechercheCriteresDemat.mapDocumentsPro?.offerChange)),
            DematSearchCriteria.DocumentType.REMOTE_MONITORING to
                (toDocuments(rechercheCriteresDemat.mapDocuments.remoteMonitoring) +
                    toDocuments(rechercheCriteresDemat.mapDocumentsPro?.remoteMonitoring)),
            DematSearchCriteria.DocumentType.REAL_ESTATE_CREDIT to
                (toDocuments(rechercheCriteresDemat.mapDocuments.realEstateCredit) +
                    toDocuments(rechercheCriteresDemat.mapDocumentsPro?.realEstateCredit)),
            DematSearchCriteria.DocumentType.PRECONTRACTUAL_DOCUMENTS to
                (toDocuments(rechercheCriteresDemat.mapDocuments.precontractualDocuments) +
                    toDocuments(rechercheCriteresDemat.mapDocumentsPro?.precontractualDocuments)),
            DematSearchCriteria.DocumentType.BOOKING_CONTRACT_LIVRET_A to
                (toDocuments(rechercheCriteresDemat.mapDocuments.bookingContractLivretA) +
                    toDocuments(rechercheCriteresDemat.mapDocumentsPro?.bookingContractLivretA))
        )
    }
}
