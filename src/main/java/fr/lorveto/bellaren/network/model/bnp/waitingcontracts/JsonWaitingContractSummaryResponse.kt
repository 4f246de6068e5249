/*
 * Response wrapper whose payload is WaitingContractSummaryData, bound through the shared
 * BaseResponse generic.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import fr.lorveto.shared.android.network.response.BaseResponse

class JsonWaitingContractSummaryResponse : BaseResponse<WaitingContractSummaryData>() {
    /**
     * Overrides the default service name with consultContract.
     */
    override fun getServiceByDefault() = "consultContract"
}
