/*
 * Response type that ties the WS_VPP_Simple service to the JsonPermanentTransferSavingData
 * payload.
 */
package fr.lorveto.bellaren.network.model.bnp.hubsavings

import fr.lorveto.shared.android.network.response.BaseResponse

class PermanentTransferSavingResponse : BaseResponse<JsonPermanentTransferSavingData>() {
    override fun getServiceByDefault(): String = "WS_VPP_Simple"
}
