/*
 * Maps a card upgrade initialisation call into a domain result. fetch hands the selected card
 * contract number and transform to the inherited fetchAndTransform, with null as its second
 * argument. transform splits the decoded JSON by subtype: it sends success to the transformer and
 * failures to mapFailure. A BnpNetworkException thrown along the way becomes UnknownFailure, so
 * callers get a response value rather than that exception.
 */
package fr.lorveto.cardupgrade.initialisation.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardUpgradeInitialisationRepository(
        dataSource: DataSource<String?, JsonCardUpgradeInitialisationResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        private val transformer: CardUpgradeInitialisationTransformer
) : CachedRepository<String?, JsonCardUpgradeInitialisationResponse>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Only BnpNetworkException is caught; any other exception thrown by fetchAndTransform or the
     * transformer reaches the caller.
     */
    fun fetch(selectedCardContractNumber: String?): CardUpgradeInitialisationResponse {
        return try {
            fetchAndTransform(selectedCardContractNumber, null, ::transform)
        } catch (exception: BnpNetworkException) {
            CardUpgradeInitialisationResponse.UnknownFailure
        }
    }

    private fun transform(jsonResponse: JsonCardUpgradeInitialisationResponse): CardUpgradeInitialisationResponse {
        return when (jsonResponse) {
            is JsonCardUpgradeInitialisationResponse.Success -> transformer.transform(jsonResponse)
            is JsonCardUpgradeInitialisationResponse.FailureWithMessage -> mapFailure(jsonResponse)
            is JsonCardUpgradeInitialisationResponse.EmptyResponse -> CardUpgradeInitialisationResponse.UnknownFailure
        }
    }

    /**
     * Known codes are checked in a fixed order, and the first one present wins: errors
     * ["CLIENT_SIGNATURE_ATTENTE", "CLIENT_EL_COLLECTIF"] gives ElCollectifUnavailable. Matching
     * is exact equality with a list element. A non-empty list with no known code gives
     * UnknownErrors, and an empty list gives UnknownFailure.
     */
    private fun mapFailure(jsonResponse: JsonCardUpgradeInitialisationResponse.FailureWithMessage): CardUpgradeInitialisationResponse {
        return when {
            jsonResponse.errors.contains("CLIENT_EL_COLLECTIF") -> CardUpgradeInitialisationResponse.ElCollectifUnavailable
            jsonResponse.errors.contains("CLIENT_CARTE_INFINITE_ONLY") -> CardUpgradeInitialisationResponse.InfiniteOnlyUnavailable
            jsonResponse.errors.contains("CLIENT_CHANGEMENT_PACKAGE") -> CardUpgradeInitialisationResponse.PackageChangeFailure("CLIENT_CHANGEMENT_PACKAGE")
            jsonResponse.errors.contains("CLIENT_EL_INELIGIBLE") -> CardUpgradeInitialisationResponse.IneligibleElFailure("CLIENT_EL_INELIGIBLE")
            jsonResponse.errors.contains("CLIENT_SIGNATURE_ATTENTE") -> CardUpgradeInitialisationResponse.SignaturePending
            jsonResponse.errors.contains("MEG_EN_COURS_DE_REALISATION") -> CardUpgradeInitialisationResponse.MegInProgress
            jsonResponse.errors.isNotEmpty() -> CardUpgradeInitialisationResponse.UnknownErrors
            else -> CardUpgradeInitialisationResponse.UnknownFailure
        }
    }
}
