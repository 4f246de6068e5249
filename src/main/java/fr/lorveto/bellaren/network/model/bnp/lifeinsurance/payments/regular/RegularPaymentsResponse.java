/*
 * Declares the response type whose payload is RegularPaymentsResponseData. Through the overridden
 * getServiceByDefault, it reports DEFAULT_SERVICE_NAME as its default service, and Jackson skips
 * unknown JSON fields when reading it.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.payments.regular;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RegularPaymentsResponse extends BaseResponse<RegularPaymentsResponseData> {

    public static final String DEFAULT_SERVICE_NAME = "versementsReguliers";

    @Override
    public String getServiceByDefault() {
        return DEFAULT_SERVICE_NAME;
    }

}
