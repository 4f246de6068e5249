/*
 * Response for the "ajouterBeneficiaire" service, carrying a BenefeciaryAddResponseData payload;
 * the name is returned inline, not through a constant.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.add;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class BeneficiaryAddResponse extends BaseResponse< BenefeciaryAddResponseData > {

    @Override public String getServiceByDefault() {
        return "ajouterBeneficiaire";
    }
}
