/*
 * Holds the data for one group row of the fee table, plus its child rows, as read by
 * FeeDetailAdapter.
 */
package com.brataza.cci.mobile.module.core.widgets.feedetailview;

import java.util.List;

public class FeeDetailListModel {
	public List<FeeDetailListChildModel> childData;
	public String label;
	public String value;
	public String subValue;
	public boolean expandable;
	public boolean highLighted;
	/**
	 * Leaves every text null and both flags false; the adapter shows the placeholder text for a
	 * null label or value.
	 */
	public FeeDetailListModel() {
	}
	public List<FeeDetailListChildModel> getChildData() {
		return childData;
	}
	public String getLabel() {
		return label;
	}
	public String getSubValue() {
		return subValue;
	}
	public String getValue() {
		return value;
	}
	public boolean isExpandable() {
		return expandable;
	}
	public boolean isHighLighted() {
		return highLighted;
	}
	public void setChildData(List<FeeDetailListChildModel> childData) {
		this.childData = childData;
	}
	public void setExpandable(boolean expandable) {
		this.expandable = expandable;
	}
	public void setHighLighted(boolean highLighted) {
		this.highLighted = highLighted;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setSubValue(String subValue) {
		this.subValue = subValue;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public FeeDetailListModel(String label, String value, String subValue,
			boolean expandable, boolean highLighted) {
		super();
		this.label = label;
		this.value = value;
		this.subValue = subValue;
		this.expandable = expandable;
		this.highLighted = highLighted;
	}
	
	/**
	 * The shorter constructors default the row to expandable and highlighted.
	 */
	public FeeDetailListModel(String label, String value, String subValue) {
		this(label, value, subValue, true, true);
	}
	/**
	 * An empty value and sub-value make the adapter hide both texts, so only the label shows;
	 * child data stays null, which gives no child rows.
	 */
	public FeeDetailListModel(String label) {
		this(label, "", "", true, true);
	}
	
}
