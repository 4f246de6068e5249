/*
 * Typed response wrapper whose payload is JsonContractDisplayInitData; its default service name is
 * WS_ECONSENTEMENT_INITIALISER.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import fr.lorveto.shared.android.network.response.BaseResponse

class ContractDisplayInitResponse : BaseResponse<JsonContractDisplayInitData>() {
    override fun getServiceByDefault() = "WS_ECONSENTEMENT_INITIALISER"
}
