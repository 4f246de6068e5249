/*
 * Holds two non-null lists: payment frequencies and debited accounts.
 */
package fr.lorveto.livreta.common.domain

data class LivretASouscriptionAlimentationAutomatique (  val paymentFrequencies: List<Frequency>,
                                                         val debitedAccounts: List<Account>)
