/*
 * Carries everything OrderFeeDetailView.bindDataToView draws: the title, header, fee rows,
 * explanation and foreign stock message, each with a visibility flag. The title, header and table
 * start visible, while the explanation and foreign stock message start hidden until their flags
 * are set. The view applies a section's text only when that section's flag is true.
 */
package com.brataza.cci.mobile.module.core.widgets.feedetailview;

import java.util.List;

public class FeeDetailViewModel {

	public String feeExplanation;
	public String foreignStockInfoMessage;
	public String headerLabel;
	public String headerValue;
	public String headerSubValue;
	public String titleText;
	/**
	 * Group rows for the adapter; a null or empty list leaves the table without an adapter even
	 * when feeTableVisible is true.
	 */
	public List<FeeDetailListModel> listData;
	public boolean feeTableVisible = true;
	public boolean foreignStockInfoMessageVisible;
	public boolean feeExplanationVisible;
	public boolean titleVisible = true;
	public boolean headerVisible = true;

	public String getFeeExplanation() {
		return feeExplanation;
	}

	public String getForeignStockInfoMessage() {
		return foreignStockInfoMessage;
	}

	public String getHeaderLabel() {
		return headerLabel;
	}

	public String getHeaderSubValue() {
		return headerSubValue;
	}

	public String getHeaderValue() {
		return headerValue;
	}

	public List<FeeDetailListModel> getListData() {
		return listData;
	}

	public String getTitleText() {
		return titleText;
	}

	public boolean isFeeExplanationVisible() {
		return feeExplanationVisible;
	}

	public boolean isFeeTableVisible() {
		return feeTableVisible;
	}

	public boolean isForeignStockInfoMessageVisible() {
		return foreignStockInfoMessageVisible;
	}

	public boolean isHeaderVisible() {
		return headerVisible;
	}

	public boolean isTitleVisible() {
		return titleVisible;
	}

	public void setFeeExplanation(String feeExplanation) {
		this.feeExplanation = feeExplanation;
	}

	public void setFeeExplanationVisible(boolean feeExplanationVisible) {
		this.feeExplanationVisible = feeExplanationVisible;
	}

	public void setFeeTableVisible(boolean feeTableVisible) {
		this.feeTableVisible = feeTableVisible;
	}

	public void setForeignStockInfoMessage(String foreignStockInfoMessage) {
		this.foreignStockInfoMessage = foreignStockInfoMessage;
	}

	public void setForeignStockInfoMessageVisible(boolean foreignStockInfoMessageVisible) {
		this.foreignStockInfoMessageVisible = foreignStockInfoMessageVisible;
	}

	/**
	 * Derives visibility rather than storing a given value: the header shows unless all three
	 * texts are null. Example: setHeader(null, "", null) shows it, since "" is not null. A later
	 * setHeaderVisible call overrides this result, and calling setHeader again recomputes it.
	 */
	public void setHeader(String headerLabel, String headerValue, String headerSubValue) {
		setHeaderLabel(headerLabel);
		setHeaderValue(headerValue);
		setHeaderSubValue(headerSubValue);
		setHeaderVisible(!(headerLabel == null && headerValue == null && headerSubValue == null));
	}

	public void setHeaderLabel(String headerLabel) {
		this.headerLabel = headerLabel;
	}

	public void setHeaderSubValue(String headerSubValue) {
		this.headerSubValue = headerSubValue;
	}

	public void setHeaderValue(String headerValue) {
		this.headerValue = headerValue;
	}

	public void setHeaderVisible(boolean headerVisible) {
		this.headerVisible = headerVisible;
	}

	public void setListData(List<FeeDetailListModel> listData) {
		this.listData = listData;
	}

	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}

	public void setTitleVisible(boolean titleVisible) {
		this.titleVisible = titleVisible;
	}

}
