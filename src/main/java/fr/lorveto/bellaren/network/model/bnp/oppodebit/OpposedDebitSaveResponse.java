/*
 * Response wrapper for the save call, typed with OpposedDebitSaveResponseData and defaulting to
 * the OPPOSED_DEBIT_SAVE endpoint key.
 */
package fr.lorveto.bellaren.network.model.bnp.oppodebit;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

public class OpposedDebitSaveResponse extends BaseResponse<OpposedDebitSaveResponseData> {
    @Override
    public String getServiceByDefault() {
        return ServiceEndpoint.OPPOSED_DEBIT_SAVE.getKey();
    }
}
