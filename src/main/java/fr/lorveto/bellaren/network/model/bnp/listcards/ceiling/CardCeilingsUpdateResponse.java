/*
 * Reply type for the recupererPlafondsAccordables service, holding CardCeilingsUpdateResponseData
 * and returning that name from the public SERVICE_NAME constant as its default service.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.ceiling;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;

/**
 * Response to request for Advisable ceilings update.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardCeilingsUpdateResponse extends BaseResponse<CardCeilingsUpdateResponseData> {

	public static final String SERVICE_NAME = "recupererPlafondsAccordables";
	
	@Override
	public String getServiceByDefault() {
		return SERVICE_NAME;
	}

}
