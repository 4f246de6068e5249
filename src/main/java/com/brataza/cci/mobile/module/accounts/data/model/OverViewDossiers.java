/*
 * Serializable holder for a dossier: nine text fields, a selection flag and a list of the
 * OverViewAccounts objects that belong to it. There is no constructor with arguments, so every
 * String and the list start null and isDossierSelected starts false. They stay that way until a
 * setter or a direct field write fills them. The list is stored by reference, so later changes to
 * the caller's list show up here.
 */
package com.brataza.cci.mobile.module.accounts.data.model;

import java.io.Serializable;
import java.util.List;

public class OverViewDossiers implements Serializable {

	public String					dossierAccountName;
	public String					dossierBalance;
	public String					dossierAccHolderName;
	public String					dossierAccType;
	public String					dossierDescription;
	public String					dossierDate;
	public String					dossierValorisation;
	public String					dossierEspeces;
	public String					dossierValues;
	/**
	 * Left out of toString, so logged output never shows the selection state.
	 */
	public boolean					isDossierSelected;
	public List<OverViewAccounts>	overViewAccounts;

	/**
	 * Changing this value makes previously serialized dossiers fail to deserialize against this
	 * class.
	 */
	public static final long		serialVersionUID	= -29272536082598865L;



	public String getDossierAccHolderName() {
		return dossierAccHolderName;
	}



	public String getDossierAccType() {
		return dossierAccType;
	}



	public String getDossierAccountName() {
		return dossierAccountName;
	}



	public String getDossierBalance() {
		return dossierBalance;
	}



	public String getDossierDate() {
		return dossierDate;
	}



	public String getDossierDescription() {
		return dossierDescription;
	}



	public String getDossierEspeces() {
		return dossierEspeces;
	}



	public String getDossierValorisation() {
		return dossierValorisation;
	}



	public String getDossierValues() {
		return dossierValues;
	}



	public List<OverViewAccounts> getOverViewAccounts() {
		return overViewAccounts;
	}



	public boolean isDossierSelected() {
		return isDossierSelected;
	}



	public void setDossierAccHolderName(String dossierAccHolderName) {
		this.dossierAccHolderName = dossierAccHolderName;
	}



	/**
	 * The parameter name differs from the field, but it writes dossierAccType, the value that
	 * getDossierAccType returns.
	 */
	public void setDossierAccType(String dossierType) {
		this.dossierAccType = dossierType;
	}



	public void setDossierAccountName(String dossierAccountName) {
		this.dossierAccountName = dossierAccountName;
	}



	public void setDossierBalance(String dossierBalance) {
		this.dossierBalance = dossierBalance;
	}



	public void setDossierDate(String dossierDate) {
		this.dossierDate = dossierDate;
	}



	public void setDossierDescription(String dossierDescription) {
		this.dossierDescription = dossierDescription;
	}



	public void setDossierEspeces(String dossierEspeces) {
		this.dossierEspeces = dossierEspeces;
	}



	public void setDossierSelected(boolean isDossierSelected) {
		this.isDossierSelected = isDossierSelected;
	}



	public void setDossierValorisation(String dossierValorisation) {
		this.dossierValorisation = dossierValorisation;
	}



	public void setDossierValues(String dossierValues) {
		this.dossierValues = dossierValues;
	}



	/**
	 * Keeps the given list itself, not a copy; passing null makes getOverViewAccounts return null.
	 */
	public void setOverViewAccounts(List<OverViewAccounts> accounts) {
		this.overViewAccounts = accounts;
	}



	@Override
	public String toString() {
		// The accounts list is appended through its own toString. With standard JDK lists each
		// element's OverViewAccounts text appears, still without the holder name, and a null list
		// prints as null.
		return "OverViewDossiers [dossierAccountName=" + dossierAccountName + ", dossierBalance=" + dossierBalance
				+ ", dossierAccHolderName=" + dossierAccHolderName + ", dossierAccType=" + dossierAccType + ", dossierDescription=" + dossierDescription
				+ ", dossierDate=" + dossierDate + ", dossierValorisation=" + dossierValorisation + ", dossierEspeces=" + dossierEspeces
				+ ", dossierValues=" + dossierValues + ", overViewAccounts=" + overViewAccounts + "]";
	}
}
