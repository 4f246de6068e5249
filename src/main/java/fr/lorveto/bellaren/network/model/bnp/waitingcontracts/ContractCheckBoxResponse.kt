/*
 * Typed response wrapper whose payload is deserialized as JsonContractCheckBoxData, with a fixed
 * default service name.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import fr.lorveto.shared.android.network.response.BaseResponse

class ContractCheckBoxResponse : BaseResponse<JsonContractCheckBoxData>() {

    override fun getServiceByDefault() = "marlForever"
}
