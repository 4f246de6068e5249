/*
 * Outcome of a template load, so callers can match it exhaustively. It holds either the parsed CAS
 * security response or the network exception that stopped the load.
 */
package fr.lorveto.authentication.rpim.repository.templatelclf

import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse
import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class TemplateLclfResult {

    data class Success(val templateLclf: JsonCASSecurityResponse) : TemplateLclfResult()

    data class Failure(val exception: BnpNetworkException) : TemplateLclfResult()

}
