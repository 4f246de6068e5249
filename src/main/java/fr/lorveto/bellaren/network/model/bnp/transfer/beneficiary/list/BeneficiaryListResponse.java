/*
 * Response for the "listerBeneficiaires" service, whose payload BeneficiaryListResponseData
 * carries the beneficiary info.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.list;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class BeneficiaryListResponse extends BaseResponse< BeneficiaryListResponseData > {
	@Override
	public String getServiceByDefault() {
		return "listerBeneficiaires";
	}
}
