/*
 * Groups the relationship identifiers and brand as strings, plus a paperless flag.
 */
package fr.lorveto.livreta.common.domain

data class CommercialRelationship(
    val telematicId: String,
    val relationshipId: String,
    val addressId: String,
    val commercialBrand: String,
    val paperless: Boolean
)
