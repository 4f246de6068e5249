/*
 * Links lists of goods and addresses to an immatriculation and qualityInsured value.
 */
package fr.lorveto.aurore.contractdetail.domain.newdetail

data class InsuredGood(
    val goods: List<Good>,
    val address: List<InsuredAddress>,
    val immatriculation: String?,
    val qualityInsured: String?
)
