/*
 * Activation outcome: a success carrying code, label and serviceName, or a failure wrapping an
 * SdkError, forming an exhaustive sealed pair.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment

import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SdkError

sealed class ServiceActivationResult {

    data class ServiceActivationSuccess(val code: String, val label: String, val serviceName: String) :
        ServiceActivationResult()

    data class ServiceActivationFailure(val error: SdkError) : ServiceActivationResult()
}
