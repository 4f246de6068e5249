/*
 * Fetches recommendations with a request that takes no parameter, rejects refused access, and maps
 * each raw recommendation, with its account values and documents, into domain entities. A
 * recommendation whose type or status code is not recognised is dropped, and so is an account
 * value with an unknown order type. Network failures are wrapped in
 * RecommendationNetworkException, while the two recommendation exceptions pass through unchanged.
 * Every call uses one fixed cache key.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.recommendations.ListeDocument
import fr.lorveto.bellaren.network.model.bnp.recommendations.ListeValeurCompte
import fr.lorveto.bellaren.network.model.bnp.recommendations.Recommandation
import fr.lorveto.bellaren.network.model.bnp.recommendations.RecommendationResponse
import fr.lorveto.bellaren.network.model.bnp.recommendations.RecommendationResponseData
import fr.lorveto.recommendations.entity.Document
import fr.lorveto.recommendations.entity.ItemDomain
import fr.lorveto.recommendations.entity.ItemValue
import fr.lorveto.recommendations.entity.Recommendation
import fr.lorveto.recommendations.entity.RecommendationType
import fr.lorveto.recommendations.entity.TransactionType
import fr.lorveto.recommendations.infrastructure.RecommendationAccessException
import fr.lorveto.recommendations.infrastructure.RecommendationNetworkException
import fr.lorveto.recommendations.infrastructure.RecommendationRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.DateHelper.toLocalDate

internal class RecommendationsRepository(
    dataSource: DataSource<Unit, RecommendationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<Unit, RecommendationResponse, List<Recommendation>>(
    dataSource, cacheManager, exceptionLogger
),
    RecommendationRepository {

    /**
     * Catch clauses are tried in order. The recommendation exceptions are listed first so they are
     * rethrown as they are and never reach the wrapping clause, even if they also extend
     * BnpNetworkException.
     */
    @Throws(RecommendationNetworkException::class, RecommendationAccessException::class)
    override fun loadRecommendations(): List<Recommendation> {
        return try {
            load(Unit)
        } catch (exception: RecommendationNetworkException) {
            throw exception
        } catch (exception: RecommendationAccessException) {
            throw exception
        } catch (exception: BnpNetworkException) {
            throw RecommendationNetworkException(exception)
        }
    }

    /**
     * A codeRetour of 5 aborts before any mapping. A null recommandations list yields an empty
     * list, and entries that map to null are left out.
     */
    @Throws(RecommendationAccessException::class)
    override fun transformResponse(response: RecommendationResponse): List<Recommendation> {
        // check if the request was refused
        if (response.data.codeRetour == ACCESS_ERROR_CODE) {
            throw RecommendationAccessException()
        }

        // extract recommendations from response
        return (response.data as RecommendationResponseData).recommandations?.mapNotNull { entry ->
            mapRecommendation(entry)
        } ?: emptyList()
    }

    /**
     * Each `?: return null` inside the argument list exits the whole function before anything is
     * constructed. A missing soldeCompte becomes 0.0 and a missing dateDuJour stays null, while
     * the send and limit dates are always passed to toLocalDate.
     */
    fun mapRecommendation(recommandation: Recommandation): Recommendation? {
        return Recommendation(
            type = mapRecommendationType(recommandation.typeOrdre) ?: return null,
            handled = mapStatus(recommandation.statut) ?: return null,
            id = recommandation.idReco,
            label = recommandation.libelleReco,
            issueDate = toLocalDate(recommandation.dateEnvoiReco),
            limitDate = toLocalDate(recommandation.dateLimiteReco),
            itemValueList = recommandation.listeValeurCompte.mapAccountValues(),
            expertOpinion = recommandation.avisExpert.normalizeExpertOpinion(),
            accountBalance = recommandation.soldeCompte ?: 0.0,
            todayDate = recommandation.dateDuJour?.let { toLocalDate(it) }
        )
    }

    /**
     * For example, "VENTE" gives SELL, while null or any other string gives null, which drops the
     * recommendation.
     */
    fun mapRecommendationType(typeReco: String?) = when (typeReco) {
        TYPE_INFORMATION -> RecommendationType.INFORMATION
        TYPE_PURCHASE -> RecommendationType.PURCHASE
        TYPE_SELL -> RecommendationType.SELL
        TYPE_ARBITRATION -> RecommendationType.ARBITRATION
        else -> null
    }

    /**
     * "O" means handled and "N" means not handled; any other value gives null, which drops the
     * recommendation.
     */
    fun mapStatus(statut: String?) = when (statut) {
        STATE_HANDLED -> true
        STATE_NOT_HANDLED -> false
        else -> null
    }

    /**
     * Account values whose mapping returns null are removed, and the result is a mutable list.
     */
    fun List<ListeValeurCompte>.mapAccountValues() = map { mapAccountValue(it) }.filterNotNull().toMutableList()
    fun mapAccountValue(valeurCompte: ListeValeurCompte): ItemValue? {
        // An unknown order type only skips this value. An unrecognised domain, a null
        // montantCoursValeur or a null pourcentageReco throws NullPointerException through !!.
        // isEuroFund is a case-insensitive substring test, so "Fonds en Euros" gives true.
        // Optional strings default to "".
        return ItemValue(
        type = mapTransactionType(valeurCompte.ordreValeur) ?: return null,
        id = valeurCompte.id,
        labelValue = valeurCompte.libelleValeur,
        labelAccount = valeurCompte.libelleProdAss,
        rib = valeurCompte.rib,
        idKacNatVie = valeurCompte.idKacNatVie,
        realIdKacNatVie = valeurCompte.realIdKacNatVie ?: "",
        code = valeurCompte.codeValeur,
        domain = mapDomain(valeurCompte.domaine)!!,
        affectationValue = valeurCompte.montantAAffecter,
        stockValue = valeurCompte.montantCoursValeur!!,
        documentList = mapDocuments(valeurCompte.listeDocument),
        sellPercentage = valeurCompte.pourcentageReco!!,
        sellTitleQuantity = valeurCompte.quantiteTitre,
        isEuroFund = valeurCompte.libelleValeur.lowercase().contains("fonds en euro"),
        iban = valeurCompte.ibanCrypte ?: "",
        contractType = valeurCompte.typeContrat ?: "",
        dateValidation = valeurCompte.dateEncours ?: "",
        valorisation = valeurCompte.valPorteFeuille ?: ""
        )
    }

    /**
     * These codes are the same strings as the recommendation type codes but map to
     * TransactionType.
     */
    fun mapTransactionType(ordreValeur: String?) = when (ordreValeur) {
        TRANSACTION_TYPE_PURCHASE -> TransactionType.PURCHASE
        TRANSACTION_TYPE_SELL -> TransactionType.SELL
        else -> null
    }

    /**
     * "A" gives ASSURANCE and "T" gives TITLE; any other code gives null.
     */
    fun mapDomain(domain: String?) = when (domain) {
        DOMAIN_INSURANCE -> ItemDomain.ASSURANCE
        DOMAIN_TITLE -> ItemDomain.TITLE
        else -> null
    }

    fun mapDocuments(listeDocument: List<ListeDocument>) = listeDocument.map { mapDocument(it) }
    /**
     * Surrounding whitespace is trimmed from the document URL.
     */
    fun mapDocument(document: ListeDocument) = Document(
        type = document.typeDoc,
        link = document.urlDoc.trim()
    )

    /**
     * The parameter is always Unit, so every load uses the single key from cacheKey.
     */
    override fun buildCacheKey(param: Unit) = cacheKey()

    /**
     * A null expert opinion becomes an empty string.
     */
    fun String?.normalizeExpertOpinion(): String = this ?: ""

    companion object {
        private const val STATE_HANDLED = "O"
        private const val STATE_NOT_HANDLED = "N"
        private const val TYPE_INFORMATION = "INFORMATION"
        private const val TYPE_PURCHASE = "ACHAT"
        private const val TYPE_SELL = "VENTE"
        private const val TYPE_ARBITRATION = "ARBITRAGE"
        private const val TRANSACTION_TYPE_PURCHASE = "ACHAT"
        private const val TRANSACTION_TYPE_SELL = "VENTE"
        private const val DOMAIN_INSURANCE = "A"
        private const val DOMAIN_TITLE = "T"
        private const val ACCESS_ERROR_CODE = 5

        fun cacheKey() = "DYNACAAPRecommandations"
    }
}
