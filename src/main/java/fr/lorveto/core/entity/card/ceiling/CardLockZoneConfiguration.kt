/*
 * Pairs a card number and canal string with the same six zone booleans that CardCeilingsV1
 * carries.
 */
package fr.lorveto.core.entity.card.ceiling

data class CardLockZoneConfiguration(
    val cardNumber : String,
    val canal : String,
    val europeZone: Boolean,
    val africaZone: Boolean,
    val northAmericaZone: Boolean,
    val southAmericaZone: Boolean,
    val asiaZone: Boolean,
    val oceaniaZone: Boolean
)
