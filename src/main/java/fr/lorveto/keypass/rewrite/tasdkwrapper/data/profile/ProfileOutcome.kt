/*
 * Tracks a profile operation as idle, loading or failed with an SdkError; no success state exists
 * here.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile

import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SdkError

sealed class ProfileOutcome {
    object Idle : ProfileOutcome()

    data class ProfileOutcomeFailure(val error: SdkError) : ProfileOutcome()

    object Loading : ProfileOutcome()
}
