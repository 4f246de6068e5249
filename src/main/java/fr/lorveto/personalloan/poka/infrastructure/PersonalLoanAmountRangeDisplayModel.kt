/*
 * Ready-to-display texts for the amount step. amount is null when nothing should be prefilled, and
 * each message has an accessibility twin.
 */
package fr.lorveto.personalloan.poka.infrastructure

data class PersonalLoanAmountRangeDisplayModel(val amount: String?,
                                               val amountRange: String,
                                               val amountRangeAccessibility: String,
                                               val amountHintMessage: String,
                                               val amountHintMessageAccessibility: String)
