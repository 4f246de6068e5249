/*
 * Pairs withdrawal and deposit states; the repository leaves either null when no matching entry is
 * found.
 */
package fr.lorveto.atmfinder.status.domain

data class AtmFunctions(val withdrawlAtmStatus: WithdrawlAtmStatus?, val depositAtmStatus: DepositAtmStatus?)
