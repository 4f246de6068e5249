/*
 * Specializes BaseResponse for the particularities payload, returning "restitutionParticularites"
 * as its default service name.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.particularites

import fr.lorveto.shared.android.network.response.BaseResponse

class BnpTransferRestitutionParticularitiesResponse : BaseResponse<BnpTransferRestitutionParticularitiesData>(){
    override fun getServiceByDefault(): String {
        return "restitutionParticularites"
    }
}
