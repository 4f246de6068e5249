/*
 * Describes one compensation guarantee; every field is a nullable String, amounts and capital
 * values included, so none is parsed here.
 */
package fr.lorveto.aurore.contractdetail.domain.newdetail

data class CompensationGuarantee(
    val typeDeGarantie: String?,
    val formeCompensation: String?,
    val levelGuaranteeEuro: String?,
    val amountCapitalSubscribed: String?,
    val capitalGuaranteeRevalue: String?
)
