/*
 * Holds a single message string for the status display of a waiting contract.
 */
package fr.lorveto.android.common.demat.waitingcontracts.summary

data class WaitingContractStatusViewModel(val temporalyMessage: String)
