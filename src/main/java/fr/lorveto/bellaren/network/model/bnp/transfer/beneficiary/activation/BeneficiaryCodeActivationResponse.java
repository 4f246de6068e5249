/*
 * Response for the "activerBeneficiaire" service, typed with
 * BeneficiaryCodeActivationResponseData; unknown JSON keys are skipped instead of failing
 * deserialization.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.activation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BeneficiaryCodeActivationResponse extends BaseResponse< BeneficiaryCodeActivationResponseData > {

    /**
     * Public constant, so the same name is available without an instance.
     */
    public static final String SERVICE_NAME = "activerBeneficiaire";

    @Override public String getServiceByDefault() {
        return SERVICE_NAME;
    }
}
