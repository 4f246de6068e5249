/*
 * Groups RIB, IBAN, BIC and owner; every part may be null.
 */
package fr.lorveto.core.entity.rib

data class FullRib (
    val rib: RibInfo?,
    val iban: String?,
    val bic: BicInfo?,
    val owner: ClientInfo?
)
