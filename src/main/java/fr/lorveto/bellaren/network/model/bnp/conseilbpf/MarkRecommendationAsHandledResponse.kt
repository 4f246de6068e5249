/*
 * Typed BaseResponse whose data deserializes as UpdateRecommendationResponseData.
 */
package fr.lorveto.bellaren.network.model.bnp.conseilbpf

import fr.lorveto.shared.android.network.response.BaseResponse

class MarkRecommendationAsHandledResponse : BaseResponse<UpdateRecommendationResponseData>() {
    /**
     * Overrides getServiceByDefault with this fixed service name.
     */
    override fun getServiceByDefault(): String = "WS_CONSEILNET_modifierReco"
}
