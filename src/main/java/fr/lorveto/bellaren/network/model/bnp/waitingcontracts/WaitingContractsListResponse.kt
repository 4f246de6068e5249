package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import fr.lorveto.shared.android.network.response.BaseResponse

/**
 * Response class for the Waiting Contract List
 */
class WaitingContractsListResponse : BaseResponse<JsonWaitingContractsListData>() {

   /**
    * Service identifier used when no other service name is supplied for this response.
    */
   override fun getServiceByDefault(): String = "WS_ECONS_getWaitingContracts"
}
