/*
 * Response for the token creation call, carrying CreateTokenResponseData; its default service name
 * is the fixed string in DEFAULT_SERVICE_NAME, and @JsonIgnore keeps that getter out of JSON
 * binding.
 */
package fr.lorveto.bellaren.network.model.bnp.nosecure;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class CreateTokenResponse extends BaseResponse<CreateTokenResponseData> {
    private static final String DEFAULT_SERVICE_NAME = "createToken";

    @Override
    @JsonIgnore
    public String getServiceByDefault() {
        return DEFAULT_SERVICE_NAME;
    }
}
