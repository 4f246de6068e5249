/*
 * Builds the body and endpoint for an account-details call. The constructor fixes the account
 * number, the user id and an AccountsTypeEnum. getJsonRequest serializes the object with Gson,
 * leaving out null identifiers and always leaving out the enum. getUrl uses the enum to pick which
 * configured web-service key to resolve.
 */
package com.brataza.cci.mobile.module.transaction.request.order;

import com.brataza.cci.mobile.module.core.configuration.AccountsTypeEnum;
import com.brataza.cci.mobile.module.core.utils.Utils;
import com.brataza.cci.mobile.module.transaction.request.JsonRequest;
import com.brataza.cci.tx.service.utilities.JsonWebservices;

import java.util.ArrayList;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

public class AccountDetailsRequest implements JsonRequest{

	@SerializedName("securityAccountNumber")
	public final String securityAccountNumber;
	@SerializedName("userId")
	public final String userId;
	/**
	 * Chooses the endpoint in getUrl and is never part of the JSON body.
	 */
	public AccountsTypeEnum isPth;

	public AccountDetailsRequest(final String securityAccountNumber, final String userId,final  AccountsTypeEnum accountsTypeEnum) {

		this.securityAccountNumber = securityAccountNumber;
		this.userId = userId;
		this.isPth=accountsTypeEnum;
	}


	@Override
	public String getJsonRequest() {

		final List<String> excludeList = new ArrayList<String>();
		if (null == securityAccountNumber) {
			excludeList.add("securityAccountNumber");
		}
		if (null == userId) {
			excludeList.add("userId");
		}
		// Added every time, so the enum never reaches the request body even though it is a public
		// field.
		excludeList.add("isPth");
		final GsonBuilder gson = new GsonBuilder();
		gson.setExclusionStrategies(Utils.getExclusionForFields(excludeList));
		return gson.create().toJson(this).toString();
	}

	@Override
	public String getUrl() {

		// A null isPth makes this switch throw NullPointerException. ACCOUNT_DETAILS and any
		// constant not listed end in the default branch.
		switch (isPth){
			case ACCOUNT_PTH:
				return (String) ServiceHelper.getWebservice("ACCOUNT_PTH");
			case ACCOUNT_ORDERBOOK:
				return (String) ServiceHelper.getWebservice("ACCOUNT_ORDERBOOK");
			case ACCOUNT_DETAILS:
				JsonWebservices.getInstance().getWebservices().get("ACCOUNT_DETAILS");
				// falls through to the details URL
			default:
				return (String) ServiceHelper.getWebservice("ACCOUNT_DETAILS");
		}
	}
}
