/*
 * Pairs a franchise label with its amount, both nullable Strings.
 */
package fr.lorveto.aurore.contractdetail.domain.newdetail

data class FranchiseGuarantee(val labelFranchise: String?, val amountFranchise: String?)
