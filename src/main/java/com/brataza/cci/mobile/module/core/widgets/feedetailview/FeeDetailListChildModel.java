package com.brataza.cci.mobile.module.core.widgets.feedetailview;

/**
 * One fee line (label and value) under a fee group of the fee detail view.
 */
public class FeeDetailListChildModel {

	public String label;
	public String value;

	public FeeDetailListChildModel(String label, String value) {
		this.label = label;
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public String getValue() {
		return value;
	}
}
