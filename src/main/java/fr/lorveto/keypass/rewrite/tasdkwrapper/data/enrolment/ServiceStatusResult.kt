/*
 * Status outcome: a success with code, label and serviceName, or a failure wrapping an SdkError. A
 * when over these two cases needs no else branch.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment

import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SdkError

sealed class ServiceStatusResult {
    data class ServiceStatusSuccess(
        val code: String,
        val label: String,
        val serviceName: String
    ) : ServiceStatusResult()

    data class ServiceStatusFailure(val error: SdkError) : ServiceStatusResult()
}
