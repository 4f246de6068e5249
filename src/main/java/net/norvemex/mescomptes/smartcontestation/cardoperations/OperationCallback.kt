/*
 * Delivers an operation's outcome to the implementer as an error fragment.
 */
package net.norvemex.mescomptes.smartcontestation.cardoperations

interface OperationCallback {
    fun onOperationResult(operationResult: SmartContestationErrorFragment)
}
