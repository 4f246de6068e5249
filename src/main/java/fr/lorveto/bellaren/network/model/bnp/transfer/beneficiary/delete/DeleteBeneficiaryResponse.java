/*
 * Response for the "supprimerBeneficiaire" service; its payload type is DummyResponseData, so this
 * class defines no payload model and only supplies the service name.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.delete;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.android.network.response.DummyResponseData;

public class DeleteBeneficiaryResponse extends BaseResponse< DummyResponseData > {

    public static final String SERVICE_NAME = "supprimerBeneficiaire";

    @Override public String getServiceByDefault() {
        return SERVICE_NAME;
    }
}
