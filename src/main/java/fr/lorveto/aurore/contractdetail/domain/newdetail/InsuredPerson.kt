/*
 * Identifies an insured person; birthDate stays a nullable String, unparsed here.
 */
package fr.lorveto.aurore.contractdetail.domain.newdetail

data class InsuredPerson(
    val civility: String?,
    val firstName: String?,
    val lastName: String?,
    val birthDate: String?
)
