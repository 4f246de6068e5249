/*
 * Response wrapper whose data part is OpposedDebitAccoutsResponseData and whose default service is
 * the key of the OPPOSED_DEBIT_ACCOUNTS endpoint.
 */
package fr.lorveto.bellaren.network.model.bnp.oppodebit;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

public class OpposedDebitAccountsResponse extends BaseResponse<OpposedDebitAccoutsResponseData> {
    @Override
    @JsonIgnore
    public String getServiceByDefault() {
        return ServiceEndpoint.OPPOSED_DEBIT_ACCOUNTS.getKey();
    }
}
