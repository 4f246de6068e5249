package com.brataza.cci.mobile.module.transaction.request.order;

import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

import shared.support.service.helper.ServiceHelper;
import s0.n.d.a0.b;
import s0.n.d.l;

/**
 * Request body and endpoint for a cash account enquiry.
 */
public class CashAccountDetailEnquiryRequest implements JsonRequest {

	@b("cashAccountNumber")
	public final String cashAccountNumber;
	@b("userId")
	public final String userId;

	public CashAccountDetailEnquiryRequest(final String cashAccountNumber, final String userId) {

		this.cashAccountNumber = cashAccountNumber;
		this.userId = userId;
	}

	@Override
	public String getJsonRequest() {

		// No exclusion list here, so both fields are always serialized, whatever their values.
		final l gson = new l();
		return gson.a().b(this).toString();
	}

	@Override
	public String getUrl() {

		return (String) ServiceHelper.getWebservice("CASH_ACCOUNTS");
	}
}
