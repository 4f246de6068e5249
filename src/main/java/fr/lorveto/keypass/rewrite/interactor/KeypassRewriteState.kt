/*
 * Sealed set of rewrite flow states, where only Failure carries data: the SDK error behind it.
 */
package fr.lorveto.keypass.rewrite.interactor

import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SdkError

sealed class KeypassRewriteState {
    object Unknown : KeypassRewriteState()
    data class Failure(val taException: SdkError) : KeypassRewriteState()
    object Loading : KeypassRewriteState()
    object Ready : KeypassRewriteState()
    object Idle : KeypassRewriteState()
}
