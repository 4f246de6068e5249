/*
 * Nullable text fields for one insured person's guarantee and its quotite values.
 */
package fr.lorveto.aurore.contractdetail.domain.newdetail

data class PersonalGuarantee(
    val identiteAssure: String?,
    val typeGuarantee : String?,
    val quotiteDelAssure: String?,
    val quotitePerteEmploi: String?
)
