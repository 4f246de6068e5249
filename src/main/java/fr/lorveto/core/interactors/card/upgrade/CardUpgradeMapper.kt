/*
 * Stateless helpers for the eligibility check: they classify missing contact data, find a
 * possessed card's id by its number, and step a card type to the next one.
 */
package fr.lorveto.core.interactors.card.upgrade

import fr.lorveto.card.domain.CardType
import fr.lorveto.core.entity.card.upgrade.PossessedCard
import fr.lorveto.core.entity.card.upgrade.UserInfo

class CardUpgradeMapper {

    fun findMissingInfo(userInfo: UserInfo): InfoMissing? {
        val missingMail = userInfo.email.isBlank()
        // Phone counts as missing only when both mobile and fix are blank, so a blank email with a
        // mobile number gives MAIL.
        val missingPhone = userInfo.mobile.isBlank() && userInfo.fix.isBlank()
        return if (missingMail && missingPhone) {
            InfoMissing.BOTH
        } else if (missingMail) {
            InfoMissing.MAIL
        } else if (missingPhone) {
            InfoMissing.PHONE
        } else {
            null
        }
    }

    fun findCardId(selectedCardNumber: String, possessedCards: List<PossessedCard>): String {
        // first throws NoSuchElementException when no number matches.
        return possessedCards.first { it.number == selectedCardNumber }.id
    }

    fun nextCardType(cardType: CardType): CardType {
        return when (cardType) {
            CardType.ELECTRON -> CardType.VISA_CLASSIC
            CardType.VISA_CLASSIC -> CardType.PREMIER
            CardType.PREMIER -> CardType.INFINITE
            else -> throw IllegalArgumentException("Unable to match selected card")
        }
    }

}
