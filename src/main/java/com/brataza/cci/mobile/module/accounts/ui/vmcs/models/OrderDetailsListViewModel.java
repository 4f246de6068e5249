/*
 * Pairs a string resource id for a label with a display value for one order-detail row; the
 * no-argument constructor leaves labelResId at 0 and value null until the setters run.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.models;

public class OrderDetailsListViewModel {

	public int labelResId;
	public String value;
	
	public OrderDetailsListViewModel() {
	}

	public int getLabelResId() {
		return labelResId;
	}

	public String getValue() {
		return value;
	}

	public void setLabelResId(int labelResId) {
		this.labelResId = labelResId;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "OrderDetailsListViewModel{" +
				"labelResId=" + labelResId +
				", value='" + value + '\'' +
				'}';
	}

	public OrderDetailsListViewModel(int labelResId, String value) {
		this.labelResId = labelResId;
		this.value = value;
	}

}
