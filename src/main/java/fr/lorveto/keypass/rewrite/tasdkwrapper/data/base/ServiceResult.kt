/*
 * A sealed two-case result: Success holds code, label and service name, while Failure wraps an
 * SdkError.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.base

sealed class ServiceResult {

    data class Success(
        val code: String,
        val label: String,
        val serviceName: String,
    ) : ServiceResult()

    data class Failure(
        val error: SdkError
    ) : ServiceResult()
}
