/*
 * Response wrapper for the history call, typed with OpposedDebitHistoryResponseData and defaulting
 * to the OPPOSED_DEBIT_HISTO endpoint key.
 */
package fr.lorveto.bellaren.network.model.bnp.oppodebit;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

public class OpposedDebitHistoryResponse extends BaseResponse<OpposedDebitHistoryResponseData> {
    @Override
    public String getServiceByDefault() {
        return ServiceEndpoint.OPPOSED_DEBIT_HISTO.getKey();
    }
}
