/*
 * Converts the decoded Success JSON into the interactor's details model. transform maps each card,
 * in order, to an owned card and calls transformAssociatedCards and transformEspritLibre for it.
 * transformAssociatedCards reuses transformEspritLibre for every associated card. Every produced
 * card, owned or associated, starts with isSelected false, so no card comes out already selected.
 */
package fr.lorveto.cardupgrade.initialisation.repository

import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationAssociatedCard as AssociatedCard
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationOwnedCard
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationPrice
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationEspritLibreDetails as EspritLibreDetails
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationDetails as InitialisationDetails

class CardUpgradeInitialisationTransformer {

    /**
     * Always wraps the result in Success; idJourney and chosenProductCode are copied unchanged.
     */
    fun transform(json: JsonCardUpgradeInitialisationResponse.Success): CardUpgradeInitialisationResponse.Success {
        return CardUpgradeInitialisationResponse.Success(
                InitialisationDetails(
                        idJourney = json.idJourney,
                        ownedCards = json.cards.map { jsonCard ->
                            CardUpgradeInitialisationOwnedCard(
                                    cardId = jsonCard.cardId,
                                    hiddenPan = jsonCard.hiddenPan,
                                    accountNumber = jsonCard.accountNumber,
                                    accountLabel = jsonCard.accountLabel,
                                    productCode = jsonCard.productCode,
                                    productLabel = jsonCard.productLabel,
                                    ecvCarte = jsonCard.ecvCarte,
                                    paymentLimit = jsonCard.paymentLimit,
                                    withdrawLimit = jsonCard.withdrawLimit,
                                    isSelected = false,
                                    espritLibreDetails = transformEspritLibre(jsonCard.espritLibre),
                                    associatedCards = transformAssociatedCards(jsonCard.associatedCards),
                                    multiCardAccount = jsonCard.multiCardAccount ?: false
                            )
                        },
                        chosenProductCode = json.chosenProductCode
                )
        )
    }

    /**
     * Maps one to one in the same order. cardPrice is copied field by field into a
     * CardUpgradeInitialisationPrice and is read without a null check.
     */
    private fun transformAssociatedCards(associatedCards: List<JsonCardUpgradeInitialisationAssociatedCards>): List<AssociatedCard> {
        // eligible arrives as a string and becomes true only for exactly "true": "TRUE", "1" or
        // null all give false.
        return associatedCards.map { associatedCardJson ->
            AssociatedCard(
                    productCode = associatedCardJson.productCode,
                    offerCode = associatedCardJson.offerCode,
                    productLabel = associatedCardJson.productLabel,
                    eligible = associatedCardJson.eligible == "true",
                    paymentLimit = associatedCardJson.paymentLimit,
                    withdrawLimit = associatedCardJson.withdrawLimit,
                    isSelected = false,
                    cardPrice = CardUpgradeInitialisationPrice(
                            amount = associatedCardJson.cardPrice.amount,
                            period = associatedCardJson.cardPrice.period
                    ),
                    espritLibreDetails = transformEspritLibre(associatedCardJson.espritLibre)
            )
        }
    }

    /**
     * Null in gives null out, so cards without espritLibre keep espritLibreDetails null; otherwise
     * the four fields are copied unchanged.
     */
    private fun transformEspritLibre(espritLibreDetails: JsonCardUpgradeInitialisationEspritLibre?): EspritLibreDetails? {
        return if (espritLibreDetails != null) {
            EspritLibreDetails(
                    packageLabel = espritLibreDetails.packageLabel,
                    insuranceLabel = espritLibreDetails.insuranceLabel,
                    assurcompte = espritLibreDetails.assurcompte,
                    accountNumber = espritLibreDetails.accountNumber
            )
        } else {
            null
        }
    }

}
