/*
 * Response for the "verifierAuthentForte" service, whose payload is
 * TransferVerifyHelloSecureResponseData.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.keypassactivation;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class TransferVerifyHelloSecureResponse extends BaseResponse< TransferVerifyHelloSecureResponseData > {

    @Override
    public String getServiceByDefault() {
        return "verifierAuthentForte";
    }
}
