/*
 * Response type whose payload is RecommendationResponseData. Its getServiceByDefault override
 * returns the fixed name WS_DynaCAAP, and @JsonIgnore keeps that value out of the serialized JSON.
 */
package fr.lorveto.bellaren.network.model.bnp.recommendations;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class RecommendationResponse extends BaseResponse<RecommendationResponseData> {

    @JsonIgnore
    @Override
    public String getServiceByDefault() {
        return "WS_DynaCAAP";
    }
}
