/*
 * Groups RIB, IBAN, BIC and owner details, any of which may be null.
 */
package fr.lorveto.sharerib.detail.domain

data class FullRib(
    val rib: RibInfo?,
    val iban: String?,
    val bic: BicInfo?,
    val owner: OwnerInfo?
)
