/*
 * Response type for the recupererNumero service, typed on BnppPhoneNumberStatusData.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.status;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class BnppPhoneNumberStatusReponse extends BaseResponse<BnppPhoneNumberStatusData> {

    @Override
    public String getServiceByDefault() {
        return "recupererNumero";
    }
}
