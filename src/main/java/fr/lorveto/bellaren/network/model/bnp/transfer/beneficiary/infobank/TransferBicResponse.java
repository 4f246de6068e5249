/*
 * Response for the "infosBanque" service, whose payload is TransferBicResponseData.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.infobank;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class TransferBicResponse extends BaseResponse< TransferBicResponseData > {

	@Override
	@JsonIgnore
	public String getServiceByDefault() {
		// @JsonIgnore stops this getter from being serialized as a property.
		return "infosBanque";
	}
}
