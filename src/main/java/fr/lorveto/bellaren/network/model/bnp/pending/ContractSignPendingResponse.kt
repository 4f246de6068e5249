/*
 * BaseResponse subclass whose payload is JsonContractSignPending and whose default service is the
 * fixed string below; @Keep stops shrinking tools from removing it.
 */
package fr.lorveto.bellaren.network.model.bnp.pending

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
class ContractSignPendingResponse : BaseResponse<JsonContractSignPending>() {
    override fun getServiceByDefault(): String {
        return "WS_ECONSENTEMENT_VALID_CLEDIGITALE"
    }
}
