/*
 * Outcome of an action: Success carries nothing, and Failure carries the SdkError.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction

import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SdkError

sealed interface ActionResult {

    object Success : ActionResult

    data class Failure(
        val error: SdkError
    ) : ActionResult

}
