/*
 * Holds a cash account number and a user id, serializes them with Gson as the request body, and
 * sends them to the endpoint stored under the CASH_ACCOUNTS key.
 */
package com.brataza.cci.mobile.module.transaction.request.order;

import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

public class CashAccountDetailEnquiryRequest implements JsonRequest {

	@SerializedName("cashAccountNumber")
	public final String cashAccountNumber;
	@SerializedName("userId")
	public final String userId;

	public CashAccountDetailEnquiryRequest(final String cashAccountNumber, final String userId) {

		this.cashAccountNumber = cashAccountNumber;
		this.userId = userId;
	}

	@Override
	public String getJsonRequest() {

		// A plain GsonBuilder leaves null fields out by default, so a missing account number or
		// user id drops out of the body.
		final GsonBuilder gson = new GsonBuilder();
		return gson.create().toJson(this).toString();
	}

	@Override
	public String getUrl() {

		return (String) ServiceHelper.getWebservice("CASH_ACCOUNTS");
	}
}
