/*
 * Pairs an account identifier with the anonymousRib text that the presenter formats into the
 * account label.
 */
package fr.lorveto.personalloan.subscription.withdrawal.domain

data class PersonalLoanAccountEntity(val accountId: String,
                                     val anonymousRib: String)
