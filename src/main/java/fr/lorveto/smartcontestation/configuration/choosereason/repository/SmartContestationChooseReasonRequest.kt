/*
 * Parameters for fetching contestation reasons. Only typeOperation can be reassigned after
 * construction.
 */
package fr.lorveto.smartcontestation.configuration.choosereason.repository

data class SmartContestationChooseReasonRequest(var typeOperation: String, val cardLost: Boolean, val numberOfOperations: Int)
