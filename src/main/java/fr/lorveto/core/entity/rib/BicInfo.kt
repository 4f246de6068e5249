/*
 * Immutable pair of a BIC value and its housingAgency string.
 */
package fr.lorveto.core.entity.rib

data class BicInfo (
    val bicValue : String,
    val housingAgency : String
)
