/*
 * Response type for the activerNumero service, typed on BnppPhoneActivationData.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.activation;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class BnppPhoneActivationStatusReponse extends BaseResponse<BnppPhoneActivationData> {

    @Override
    public String getServiceByDefault() {
        return "activerNumero";
    }
}
