/*
 * Enrolment outcome: a success carrying code, label and serviceName, or a failure wrapping an
 * SdkError, forming an exhaustive sealed pair.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment

import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SdkError

sealed class ServiceEnrolmentResult {

    data class ServiceEnrolmentSuccess(val code: String, val label: String, val serviceName: String) :
        ServiceEnrolmentResult()

    data class ServiceEnrolmentFailure(val error: SdkError) : ServiceEnrolmentResult()
}
