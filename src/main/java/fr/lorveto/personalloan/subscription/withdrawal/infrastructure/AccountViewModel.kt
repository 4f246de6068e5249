/*
 * Display form of one account: cavEligibleRib holds the account id, and label holds the formatted
 * text.
 */
package fr.lorveto.personalloan.subscription.withdrawal.infrastructure

data class AccountViewModel(val cavEligibleRib: String,
                            val label: String)
