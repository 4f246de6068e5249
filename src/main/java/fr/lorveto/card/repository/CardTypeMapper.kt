/*
 * Turns the card label text received from the backend into a CardType through a fixed table of
 * exact strings, and gives OTHER for any label not in the table.
 */
package fr.lorveto.card.repository

import fr.lorveto.card.domain.CardType

class CardTypeMapper : CardTypeResolver {

    /**
     * Labels match only when exact and case-sensitive: "CARTE VISA CLASSIC" gives VISA_CLASSIC,
     * but "Carte Visa Classic" or a label with a trailing space gives OTHER. Both "CARTE D'ACHAT
     * VISA SERVICE PURCHASING" and "CARTE ACHAT VISA SERVICE PURCHASING" map to VISA_PURCHASING,
     * so that type cannot be mapped back to one label.
     */
    @Suppress("ComplexMethod")
    override fun parseCardType(label: String): CardType = when (label) {
        "CARTE VISA CLASSIC" -> CardType.VISA_CLASSIC
        "CARTE HELLO ONE" -> CardType.HELLO_ONE
        "CARTE HELLO PRIME" -> CardType.HELLO_PRIME
        "CARTE VISA PLUS" -> CardType.VISA_PLUS
        "CARTE ELECTRON" -> CardType.ELECTRON
        "CARTE VIRTUELLE" -> CardType.VIRTUAL_MES_COMPTES
        "CARTE LIVRET JEUNE" -> CardType.LIVRET_JEUNE
        "CARTE VIRTUELLE HELLO PRIME" -> CardType.VIRTUAL_HELLO_PRIME
        "CARTE D'ACHAT VISA SERVICE PURCHASING" -> CardType.VISA_PURCHASING
        "CARTE AMERICAN EXPRESS" -> CardType.AMERICAN_EXPRESS
        "CARTE AUTOMATIQUE" -> CardType.AUTOMATIC
        "CARTE PROVISIO MASTERCARD" -> CardType.PROVISIO_MASTERCARD
        "CARTE ACHAT VISA SERVICE PURCHASING" -> CardType.VISA_PURCHASING
        "CARTE LIVRET A" -> CardType.LIVRET_A
        "CARTE PREMIER" -> CardType.PREMIER
        "CARTE BNP NET" -> CardType.BNP_NET
        "CARTE AFFAIRES INTERNATIONALE" -> CardType.BUSINESS_INTERNATIONAL
        "CARTE PLUS" -> CardType.PLUS
        "CARTE LIBRE SERVICE" -> CardType.SELF_SERVICE
        "CARTE INFINITE" -> CardType.INFINITE
        "CARTE CIRRUS" -> CardType.CIRRUS
        "CARTE ORIGIN" -> CardType.ORIGIN
        "CARTE HELLO BUSINESS" -> CardType.HELLO_BUSINESS
        "CARTE BUSINESS" -> CardType.BUSINESS
        else -> CardType.OTHER
    }

    companion object
}
