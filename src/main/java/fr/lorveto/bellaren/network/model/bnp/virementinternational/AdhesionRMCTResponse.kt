/*
 * Response envelope for the "adhesionRMCT" service, typing the BaseResponse payload as
 * BnpAdhesionRMCTRespnseData.
 */
package fr.lorveto.bellaren.network.model.bnp.virementinternational

import fr.lorveto.shared.android.network.response.BaseResponse

class AdhesionRMCTResponse : BaseResponse<BnpAdhesionRMCTRespnseData>() {

    override fun getServiceByDefault(): String {
       return  "adhesionRMCT"
    }
}
