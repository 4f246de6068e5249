/*
 * Maps a card type to the drawable resource id of its picture. Types without a listed mapping fall
 * back to a generic card drawable.
 */
package net.norvemex.mescomptes.accountlist.cards

import fr.lorveto.card.CardVisualProvider
import fr.lorveto.card.domain.CardType
import net.norvemex.mescomptes.R

/**
 * Holds no state, so each call depends only on its arguments.
 */
class CardTypeDrawableMapper : CardVisualProvider {

    /**
     * debitType is read only in the VIRTUAL_MES_COMPTES branch; every other type ignores it, and
     * null is accepted.
     */
    override fun getCardVisualByType(cardType: CardType, debitType: String?): Int =
        when(cardType) {
            CardType.VISA_CLASSIC -> R.drawable.ic_card_visa_classic
            CardType.VISA_PURCHASING -> R.drawable.ic_card_visa_purchasing
            CardType.BUSINESS -> R.drawable.ic_card_business
            CardType.PREMIER -> R.drawable.ic_card_premier
            CardType.ELECTRON -> R.drawable.ic_card_electron
            CardType.ORIGIN -> R.drawable.ic_card_origin
            CardType.CIRRUS -> R.drawable.ic_card_cirrus
            CardType.BNP_NET -> R.drawable.ic_card_bnp_net
            CardType.AUTOMATIC -> R.drawable.ic_card_automatique
            CardType.PROVISIO_MASTERCARD -> R.drawable.ic_card_provisio_mastercard
            CardType.INFINITE -> R.drawable.ic_card_visa_infinite
            CardType.LIVRET_A -> R.drawable.ic_card_livret_a
            CardType.SELF_SERVICE -> R.drawable.ic_card_self_service
            CardType.PLUS -> R.drawable.ic_card_plus
            CardType.BUSINESS_INTERNATIONAL -> R.drawable.ic_card_business_inter
            CardType.HELLO_ONE -> R.drawable.ic_card_hello_one
            CardType.HELLO_PRIME -> R.drawable.ic_card_hello_prime
            CardType.VIRTUAL_HELLO_PRIME -> R.drawable.ic_card_virtual_hello_prime_debit
            CardType.VIRTUAL_MES_COMPTES -> if (debitType == "IMMEDIAT") R.drawable.ic_mc_virtual_card else R.drawable.ic_mc_virtual_card
            else -> R.drawable.ic_card_generic
        }

}
