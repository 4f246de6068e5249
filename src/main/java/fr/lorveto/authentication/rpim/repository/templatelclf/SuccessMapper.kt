/*
 * Wraps a parsed CAS security response in a success result, for use as the repository's transform
 * function.
 */
package fr.lorveto.authentication.rpim.repository.templatelclf

import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse

object SuccessMapper : (JsonCASSecurityResponse) -> TemplateLclfResult.Success {
    override fun invoke(jsonResponse: JsonCASSecurityResponse) = TemplateLclfResult.Success(jsonResponse)
}
