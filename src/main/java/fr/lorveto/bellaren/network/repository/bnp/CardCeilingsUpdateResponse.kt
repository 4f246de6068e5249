/*
 * Response type for the card ceilings update call; its default service name is the
 * CARD_CEILINGS_UPDATE endpoint key.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CardCeilingsUpdateResponse : BaseResponse<JsonCardCeilingsUpdateResponseData>(){
    override fun getServiceByDefault(): String {
        return ServiceEndpoint.CARD_CEILINGS_UPDATE.key
    }
}
