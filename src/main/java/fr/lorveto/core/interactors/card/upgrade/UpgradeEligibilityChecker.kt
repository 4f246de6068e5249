/*
 * Decides whether the card named by cardId can move to its next type and, if so, at what price. It
 * loads the card, derives the next type through CardUpgradeMapper, and fetches the options for
 * that type. A price is requested, with an empty promo code, only when eligibilityLevel is 2 or 3.
 * Any missing contact data is attached to the Eligible result.
 */
package fr.lorveto.core.interactors.card.upgrade

import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.entity.card.upgrade.CardUpgrade
import fr.lorveto.core.entity.card.upgrade.CardUpgradePriceConfiguration
import fr.lorveto.core.repository.card.upgrade.CardUpgradeOptionsRepository
import fr.lorveto.core.repository.card.upgrade.CardUpgradeRequester
import fr.lorveto.shared.network.exception.NetworkException

class UpgradeEligibilityChecker (
    private val cardId: String,
    private val builder: CardUpgradeMapper,
    private val cardListInteractor: CardInteractor,
    private val eligibilityRepository: CardUpgradeOptionsRepository,
    private val priceRepository: CardUpgradeRequester
) {

    companion object {
        private val eligibleStatuses = arrayOf(2, 3)
    }

    fun checkEligibility(): UpgradeResult {

        return try {
            val card = cardListInteractor.findCardById(cardId)
            val nextCardType = builder.nextCardType(card.cardType)
            eligibilityRepository.getUpgradeOptions(nextCardType).let { eligibility ->
                if (eligibility.eligibilityLevel in eligibleStatuses) {
                    priceRepository.requestUpgrade(
                        CardUpgradePriceConfiguration(
                            card = nextCardType,
                            cardId = builder.findCardId(card.number, eligibility.possessedCards),
                            promoCode = ""
                        ))
                        .let{ eligibleUpgrade -> UpgradeResult.Eligible(
                            cardUpgrade = CardUpgrade(
                                selectedCardType = card.cardType,
                                newCardType = nextCardType,
                                newMembership = eligibleUpgrade
                                ),
                            infoMissing = builder.findMissingInfo(eligibility.userInfo)
                            )
                        }
                } else {
                    UpgradeResult.Ineligible
                }
            }
        } catch (exception: NetworkException) {
            // Network failures at any step become Unavailable, so they stay distinct from
            // ineligibility.
            UpgradeResult.Unavailable
        } catch (throwable: Throwable) {
            // Any other throwable yields Ineligible. This covers the mapper's
            // IllegalArgumentException for a type with no successor and the NoSuchElementException
            // for an unmatched card number.
            UpgradeResult.Ineligible
        }
    }
}
