/*
 * A BaseResponse whose payload type is CardCeilingsUpdateValidationResponseData. Its default
 * service name is "modifierPlafondsCarte", returned by getServiceByDefault.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.ceiling;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CardCeilingsUpdateValidationResponse extends BaseResponse<CardCeilingsUpdateValidationResponseData> {

    public static final String SERVICE_NAME = "modifierPlafondsCarte";

    @Override
    public String getServiceByDefault() {
        return SERVICE_NAME;
    }

}
