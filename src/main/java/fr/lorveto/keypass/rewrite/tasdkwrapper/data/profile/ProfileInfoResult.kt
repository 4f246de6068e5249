/*
 * Models a profile info lookup as success, carrying code, label and service name, or as failure
 * wrapping an SdkError.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile

import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SdkError

sealed class ProfileInfoResult {
    data class ProfileInfoSuccess(
        val code: String,
        val label: String,
        val serviceName: String
    ) : ProfileInfoResult()
    data class ProfileInfoFailure(val error: SdkError) : ProfileInfoResult()
}
