/*
 * Typed response wrapper whose payload is BnpRestituerVppResponseData.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.restitutionVpp

import fr.lorveto.shared.android.network.response.BaseResponse

class BnpRestituerVppResponse : BaseResponse<BnpRestituerVppResponseData>() {

    /**
     * Supplies the service name restituerVpp to the base response.
     */
    override fun getServiceByDefault(): String {
        return "restituerVpp"
    }

}
