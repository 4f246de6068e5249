/*
 * Wraps the AtmStatus of an agency's withdrawal function.
 */
package fr.lorveto.atmfinder.status.domain

data class WithdrawlAtmStatus(val atmStatus: AtmStatus)
