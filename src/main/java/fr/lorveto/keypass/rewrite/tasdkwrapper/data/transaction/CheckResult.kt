/*
 * Outcome of a check: Failure and TimeOut each carry an SdkError, while Pending carries no data.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction

import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SdkError

sealed interface CheckResult {

    data class Failure(
        val error: SdkError
    ) : CheckResult

    object Pending : CheckResult

    data class TimeOut(val error: SdkError) : CheckResult

}
