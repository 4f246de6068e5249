/*
 * Typed response wrapper whose payload is JsonEssentialInformationsData, reporting getInformation
 * as default service.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import fr.lorveto.shared.android.network.response.BaseResponse

class EssentialInformationsResponse : BaseResponse<JsonEssentialInformationsData>() {
    override fun getServiceByDefault() = "getInformation"
}
