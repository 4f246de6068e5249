/*
 * A further cashback state, allowed outside the sealed interface's body because it is in the same
 * package.
 */
package fr.lorveto.extrabankingservices.details.cashback.domain

object ConsentPending : CashbackStatus
