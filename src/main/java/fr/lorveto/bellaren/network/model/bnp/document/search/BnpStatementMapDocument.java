/*
 * Maps each statement category of the statement search payload to a BnpDematTypeAccount group,
 * binding fields to French labels through @JsonProperty in the same way as the contract map. An
 * absent or mismatched label leaves its field null, since unknown keys are ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.document.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnpStatementMapDocument {

	@JsonProperty(value = "Relevés assurance")
	private BnpDematTypeAccount insurance;

	/**
	 * This key and the next share the same prefix and differ only in the last word, so each must
	 * be kept verbatim, wording included, to bind to its own field.
	 */
	@JsonProperty(value = "Compte rendus de gestion - Contre rendus de gestion déléguée")
	private BnpDematTypeAccount delegateManage;

	@JsonProperty(value = "Compte rendus de gestion - Contre rendus de gestion conseillée")
	private BnpDematTypeAccount adviseManage;

	/**
	 * The apostrophe here is a straight one; a different apostrophe character in the payload would
	 * leave this field null.
	 */
	@JsonProperty(value = "Avis d'exécution")
	private BnpDematTypeAccount execution;

	@JsonProperty(value = "Récapitulatifs annuels des frais")
	private BnpDematTypeAccount feeResume;

	@JsonProperty(value = "Synthèses")
	private BnpDematTypeAccount synthesis;

	/**
	 * Same field name as in the contract map but a different label, so the two savingAccount
	 * properties read distinct categories.
	 */
	@JsonProperty(value = "Comptes d'épargne")
	private BnpDematTypeAccount savingAccount;

	/**
	 * Key matching is case-sensitive by default, so the capitalised abbreviation must match the
	 * payload.
	 */
	@JsonProperty(value = "Comptes PEA")
	private BnpDematTypeAccount peaAccount;

	@JsonProperty(value = "Comptes titres")
	private BnpDematTypeAccount securitiesAccount;

	@JsonProperty(value = "Comptes chèques")
	private BnpDematTypeAccount checkbookAccount;

	public BnpDematTypeAccount getInsurance() {
		return insurance;
	}

	public BnpDematTypeAccount getDelegateManage() {
		return delegateManage;
	}

	public BnpDematTypeAccount getAdviseManage() {
		return adviseManage;
	}

	public BnpDematTypeAccount getExecution() {
		return execution;
	}

	public BnpDematTypeAccount getFeeResume() {
		return feeResume;
	}

	public BnpDematTypeAccount getSynthesis() {
		return synthesis;
	}

	public BnpDematTypeAccount getSavingAccount() {
		return savingAccount;
	}

	public BnpDematTypeAccount getPeaAccount() {
		return peaAccount;
	}

	public BnpDematTypeAccount getSecuritiesAccount() {
		return securitiesAccount;
	}

	public BnpDematTypeAccount getCheckbookAccount() {
		return checkbookAccount;
	}

	public void setInsurance(BnpDematTypeAccount insurance) {
		this.insurance = insurance;
	}

	public void setDelegateManage(BnpDematTypeAccount delegateManage) {
		this.delegateManage = delegateManage;
	}

	public void setAdviseManage(BnpDematTypeAccount adviseManage) {
		this.adviseManage = adviseManage;
	}

	public void setExecution(BnpDematTypeAccount execution) {
		this.execution = execution;
	}

	public void setFeeResume(BnpDematTypeAccount feeResume) {
		this.feeResume = feeResume;
	}

	public void setSynthesis(BnpDematTypeAccount synthesis) {
		this.synthesis = synthesis;
	}

	public void setSavingAccount(BnpDematTypeAccount savingAccount) {
		this.savingAccount = savingAccount;
	}

	public void setPeaAccount(BnpDematTypeAccount peaAccount) {
		this.peaAccount = peaAccount;
	}

	public void setSecuritiesAccount(BnpDematTypeAccount securitiesAccount) {
		this.securitiesAccount = securitiesAccount;
	}

	public void setCheckbookAccount(BnpDematTypeAccount checkbookAccount) {
		this.checkbookAccount = checkbookAccount;
	}
}
