/*
 * Binds the recommendations payload type to BaseResponse and reports a fixed default service name.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

import fr.lorveto.shared.android.network.response.BaseResponse

class NewRecommendationsResponse() : BaseResponse<NewRecommendationsResponseData>() {
    override fun getServiceByDefault(): String {
        return "WS_CONSEILNET_restituerInfo"
    }
}
