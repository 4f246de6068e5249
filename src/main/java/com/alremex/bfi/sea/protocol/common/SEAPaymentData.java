/*
 * Gson payload of a payment to sign. The amount is held as a string, not a number, so it passes
 * through unchanged under the key "amount", beside "freeText".
 */
package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

/**
 * Amount and free text of a payment to sign.
 */
public class SEAPaymentData implements PlainData {

	@SerializedName("amount")
	private String amount;

	@SerializedName("freeText")
	private String freeText;

	public String getAmount() {
		return amount;
	}

	public String getFreeText() {
		return freeText;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setFreeText(String freeText) {
		this.freeText = freeText;
	}
}
