/*
 * A BaseResponse whose payload type is CardCeilingsResponseData. Its only own behaviour is to
 * report "recupererPlafondCarte" as the default service name.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.ceiling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CardCeilingsResponse extends BaseResponse<CardCeilingsResponseData> {

    public static final String DEFAULT_SERVICE_NAME = "recupererPlafondCarte";

    @JsonIgnore
    @Override
    public String getServiceByDefault() {
        return DEFAULT_SERVICE_NAME;
    }
}
