/*
 * Wraps the AtmStatus of an agency's deposit function.
 */
package fr.lorveto.atmfinder.status.domain

data class DepositAtmStatus(val atmStatus: AtmStatus)
