/*
 * Holds the data for one donut item: display labels, an icon bitmap, an amount and a percent in
 * both text and numeric form, two colors and an angle. It also carries a category id with a
 * delegate, item ids, and security details such as code, currency, quote, quantity and
 * profit/loss. Every field is public and each accessor reads or writes one field directly, so
 * nothing keeps related fields in step. Numeric fields start at zero and references start null
 * until set.
 */
package com.brataza.cci.mobile.module.accounts.data.model.donut;

import android.graphics.Bitmap;

import com.brataza.cci.mobile.module.accounts.data.model.donut.delegate.IDonutsItemDelegate;

import java.util.List;

public class DonutsItemVO {

	public String				id;

	public String				label;

	public String				labelLong;

	/**
	 * The Bitmap is held by reference; this class never copies or recycles it.
	 */
	public Bitmap				ressourceIcone;

	/**
	 * The text amount and the numeric amountValue below are set separately. Nothing here derives
	 * one from the other, so a caller that changes one must update the other itself.
	 */
	public String				amount;

	/**
	 * percent and percentLabel are likewise independent; for example, setPercent(12.5) leaves
	 * percentLabel unchanged.
	 */
	public double				percent;

	public String				percentLabel;

	/**
	 * Starts at 0 and has no bounds check.
	 */
	public int					operationCount;

	/**
	 * color1 is reached through getColor and setColor, not through methods named after the field.
	 */
	public int					color1;

	public int					color2;

	/**
	 * Stored as given; this class does no angle arithmetic.
	 */
	public double				currentAngle;

	public double				amountValue;

	/**
	 * Kept as a String separate from the delegate; setting one does not affect the other.
	 */
	public String				categorieId;

	public int					backgroundIcone;

	/**
	 * Stored by reference, so changes to the caller's list after setListItemID are visible here.
	 */
	public List<String>		listItemID;

	public String				securityCode;

	public String				currency;

	public String				currentQuote;

	public String				quantityOwned;

	public String				profitLossValorisation;

	/**
	 * Set through setDelegateCategorie and otherwise null; nothing in this class calls it.
	 */
	public IDonutsItemDelegate	delegateCategorie;



	public String getAmount() {
		return amount;
	}



	public double getAmountValue() {
		return amountValue;
	}



	public int getBackgroundIcone() {
		return backgroundIcone;
	}



	public String getCategorieId() {
		return categorieId;
	}



	public int getColor() {
		return color1;
	}



	public int getColor2() {
		return color2;
	}



	/**
	 * @return the currency
	 */
	public String getCurrency() {
		return currency;
	}



	public double getCurrentAngle() {
		return currentAngle;
	}



	/**
	 * @return the currentQuote
	 */
	public String getCurrentQuote() {
		return currentQuote;
	}



	public IDonutsItemDelegate getDelegateCategorie() {
		return delegateCategorie;
	}



	public String getId() {
		return id;
	}



	public String getLabel() {
		return label;
	}



	public String getLabelLong() {
		return labelLong;
	}



	public List<String> getListItemID() {
		return listItemID;
	}



	public int getOperationCount() {
		return operationCount;
	}



	public double getPercent() {
		return percent;
	}



	public String getPercentLabel() {
		return percentLabel;
	}



	/**
	 * @return the profitLossValorisation
	 */
	public String getProfitLossValorisation() {
		return profitLossValorisation;
	}



	/**
	 * @return the quantityOwned
	 */
	public String getQuantityOwned() {
		return quantityOwned;
	}



	public Bitmap getRessourceIcone() {
		return ressourceIcone;
	}



	/**
	 * @return the securityCode
	 */
	public String getSecurityCode() {
		return securityCode;
	}



	public void setAmount(String amount) {
		this.amount = amount;
	}



	public void setAmountValue(double amountValue) {
		this.amountValue = amountValue;
	}



	public void setBackgroundIcone(int backgroundIcone) {
		this.backgroundIcone = backgroundIcone;
	}



	/**
	 * Writes categorieId despite the generic parameter name.
	 */
	public void setCategorieId(String string) {
		this.categorieId = string;
	}



	public void setColor(int color1) {
		this.color1 = color1;
	}



	public void setColor2(int color2) {
		this.color2 = color2;
	}



	/**
	 * @param currency
	 *            the currency to set
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}



	public void setCurrentAngle(double currentAngle) {
		this.currentAngle = currentAngle;
	}



	/**
	 * @param currentQuote
	 *            the currentQuote to set
	 */
	public void setCurrentQuote(String currentQuote) {
		this.currentQuote = currentQuote;
	}



	public void setDelegateCategorie(IDonutsItemDelegate delegateCategorie) {
		this.delegateCategorie = delegateCategorie;
	}



	public void setId(String id) {
		this.id = id;
	}



	public void setLabel(String label) {
		this.label = label;
	}



	public void setLabelLong(String labelLong) {
		this.labelLong = labelLong;
	}



	public void setListItemID(List<String> listItemID) {
		this.listItemID = listItemID;
	}



	public void setOperationCount(int operationCount) {
		this.operationCount = operationCount;
	}



	public void setPercent(double percent) {
		this.percent = percent;
	}



	public void setPercentLabel(String percentLabel) {
		this.percentLabel = percentLabel;
	}



	/**
	 * @param profitLossValorisation
	 *            the profitLossValorisation to set
	 */
	public void setProfitLossValorisation(String profitLossValorisation) {
		this.profitLossValorisation = profitLossValorisation;
	}



	/**
	 * @param quantityOwned
	 *            the quantityOwned to set
	 */
	public void setQuantityOwned(String quantityOwned) {
		this.quantityOwned = quantityOwned;
	}



	public void setRessourceIcone(Bitmap ressourceIcone) {
		this.ressourceIcone = ressourceIcone;
	}



	/**
	 * @param securityCode
	 *            the securityCode to set
	 */
	public void setSecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}



	@Override
	public String toString() {
		// Lists every field, putting String values in single quotes, so a null String appears as
		// 'null' with quotes. The Bitmap, the list and the delegate print through their own
		// toString.
		return "DonutsItemVO{" +
				"delegateCategorie=" + delegateCategorie +
				", id='" + id + '\'' +
				", label='" + label + '\'' +
				", labelLong='" + labelLong + '\'' +
				", ressourceIcone=" + ressourceIcone +
				", amount='" + amount + '\'' +
				", percent=" + percent +
				", percentLabel='" + percentLabel + '\'' +
				", operationCount=" + operationCount +
				", color1=" + color1 +
				", color2=" + color2 +
				", currentAngle=" + currentAngle +
				", amountValue=" + amountValue +
				", categorieId='" + categorieId + '\'' +
				", backgroundIcone=" + backgroundIcone +
				", listItemID=" + listItemID +
				", securityCode='" + securityCode + '\'' +
				", currency='" + currency + '\'' +
				", currentQuote='" + currentQuote + '\'' +
				", quantityOwned='" + quantityOwned + '\'' +
				", profitLossValorisation='" + profitLossValorisation + '\'' +
				'}';
	}
}
