/*
 * Models a SeaId lookup as success, carrying code, label, service name and ID, or as failure
 * wrapping an SdkError.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile

import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SdkError

sealed class SeaIdResult {
    /**
     * seaId is nullable, so a success can still lack an ID and callers must check it.
     */
    data class SeaIdSuccess(
        val code: String,
        val label: String,
        val serviceName: String,
        val seaId: String?
    ) : SeaIdResult()
    data class SeaIdFailure(val error: SdkError) : SeaIdResult()
}
