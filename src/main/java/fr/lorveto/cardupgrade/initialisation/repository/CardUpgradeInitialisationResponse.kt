/*
 * Closed set of outcomes the repository can return, so a when over it can be exhaustive. Only
 * Success carries details. The two data class failures carry the error code string the repository
 * matched, and the objects are single shared instances with no payload.
 */
package fr.lorveto.cardupgrade.initialisation.repository

import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationDetails as InitialisationDetails

sealed class CardUpgradeInitialisationResponse {

    object ElCollectifUnavailable : CardUpgradeInitialisationResponse()

    object UnknownFailure : CardUpgradeInitialisationResponse()

    data class IneligibleElFailure(val error: String?) : CardUpgradeInitialisationResponse()

    object InfiniteOnlyUnavailable : CardUpgradeInitialisationResponse()

    object MegInProgress : CardUpgradeInitialisationResponse()

    data class PackageChangeFailure(val error: String?) : CardUpgradeInitialisationResponse()

    data class Success(
            val cardUpgradeInitialisationDetails: InitialisationDetails
    ) : CardUpgradeInitialisationResponse()

    object UnknownErrors : CardUpgradeInitialisationResponse()

    object SignaturePending : CardUpgradeInitialisationResponse()
}
