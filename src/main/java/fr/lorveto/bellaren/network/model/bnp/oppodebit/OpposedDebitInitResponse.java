/*
 * Response wrapper for the init call, typed with DummyResponseData instead of a data class of its
 * own, and defaulting to the OPPOSED_DEBIT_INIT endpoint key.
 */
package fr.lorveto.bellaren.network.model.bnp.oppodebit;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.android.network.response.DummyResponseData;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

public class OpposedDebitInitResponse extends BaseResponse<DummyResponseData> {
    @Override
    public String getServiceByDefault() {
        return ServiceEndpoint.OPPOSED_DEBIT_INIT.getKey();
    }
}
