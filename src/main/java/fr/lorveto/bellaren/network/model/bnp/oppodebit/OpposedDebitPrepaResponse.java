/*
 * Response wrapper for the preparation call, typed with OpposedDebitPrepaResponseData and
 * defaulting to the OPPOSED_DEBIT_PREPA endpoint key.
 */
package fr.lorveto.bellaren.network.model.bnp.oppodebit;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

public class OpposedDebitPrepaResponse extends BaseResponse<OpposedDebitPrepaResponseData> {
    @Override
    public String getServiceByDefault() {
        return ServiceEndpoint.OPPOSED_DEBIT_PREPA.getKey();
    }
}
