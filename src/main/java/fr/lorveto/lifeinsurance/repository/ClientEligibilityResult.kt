/*
 * Models an eligibility lookup outcome: a success holding the boolean flag, or one shared failure
 * instance.
 */
package fr.lorveto.lifeinsurance.repository

sealed class ClientEligibilityResult {
    data class ClientEligibilitySuccess(val clientEligibility: Boolean) : ClientEligibilityResult()

    class ClientEligibilityFailure : ClientEligibilityResult() {
        companion object {
            val instance = ClientEligibilityFailure()
        }
    }
}
