/*
 * Jackson-bound model for the beneficiary info block: holder name and address strings, two boolean
 * flags, a timeout and the list of BnppTransferBeneficiary entries. Every field is public and also
 * has a getter and a setter that returns this, so an instance can be filled in one chained
 * expression. Unknown JSON keys are ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.list;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.bellaren.network.model.bnp.transfer.common.BnppTransferBeneficiary;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnppBeneficiaryInfo {

	public String     accesInter;
	public String     accesSepa;
	public String     adresseComplete;
	/**
	 * Primitive, so a missing key leaves false instead of null; the same holds for
	 * bloquageMandataire.
	 */
	public boolean    authentForte;
	public boolean    bloquageMandataire;
	public String     civilite;
	public String     codePostal;
	/**
	 * Null when the key is absent; an empty JSON array gives an empty list.
	 */
	public List< BnppTransferBeneficiary > listeBeneficiaire;
	public String nom;
	public String nomCommune;
	public String nomDeviceAF;
	public String prenom;
	public String telephone;
	/**
	 * The int defaults to 0 when the key is missing, so a 0 cannot be told apart from an absent
	 * value.
	 */
	public int    timeoutAF;

	public String getAccesInter() {
		return accesInter;
	}

	public String getAccesSepa() {
		return accesSepa;
	}

	public String getAdresseComplete() {
		return adresseComplete;
	}

	public String getCivilite() {
		return civilite;
	}

	public String getCodePostal() {
		return codePostal;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made by the caller show up in this
	 * object.
	 */
	public List< BnppTransferBeneficiary > getListeBeneficiaire() {
		return listeBeneficiaire;
	}

	public String getNom() {
		return nom;
	}

	public String getNomCommune() {
		return nomCommune;
	}

	public String getNomDeviceAF() {
		return nomDeviceAF;
	}

	public String getPrenom() {
		return prenom;
	}

	public String getTelephone() {
		return telephone;
	}

	public int getTimeoutAF() {
		return timeoutAF;
	}

	/**
	 * Boolean getters use the is prefix, which Jackson also recognizes, so the properties stay
	 * authentForte and bloquageMandataire.
	 */
	public boolean isAuthentForte() {
		return authentForte;
	}

	public boolean isBloquageMandataire() {
		return bloquageMandataire;
	}

	public BnppBeneficiaryInfo setAccesInter(String accesInter) {
		this.accesInter = accesInter;
		return this;
	}

	public BnppBeneficiaryInfo setAccesSepa(String accesSepa) {
		this.accesSepa = accesSepa;
		return this;
	}

	public BnppBeneficiaryInfo setAdresseComplete(String adresseComplete) {
		this.adresseComplete = adresseComplete;
		return this;
	}

	public BnppBeneficiaryInfo setAuthentForte(boolean authentForte) {
		this.authentForte = authentForte;
		return this;
	}

	public BnppBeneficiaryInfo setBloquageMandataire(boolean bloquageMandataire) {
		this.bloquageMandataire = bloquageMandataire;
		return this;
	}

	public BnppBeneficiaryInfo setCivilite(String civilite) {
		this.civilite = civilite;
		return this;
	}

	public BnppBeneficiaryInfo setCodePostal(String codePostal) {
		this.codePostal = codePostal;
		return this;
	}

	/**
	 * Stores the reference as given, so later changes to the caller's list show in this object.
	 */
	public BnppBeneficiaryInfo setListeBeneficiaire(List< BnppTransferBeneficiary > listeBeneficiaire) {
		this.listeBeneficiaire = listeBeneficiaire;
		return this;
	}

	public BnppBeneficiaryInfo setNom(String nom) {
		this.nom = nom;
		return this;
	}

	public BnppBeneficiaryInfo setNomCommune(String nomCommune) {
		this.nomCommune = nomCommune;
		return this;
	}

	public BnppBeneficiaryInfo setNomDeviceAF(String nomDeviceAF) {
		this.nomDeviceAF = nomDeviceAF;
		return this;
	}

	public BnppBeneficiaryInfo setPrenom(String prenom) {
		this.prenom = prenom;
		return this;
	}

	public BnppBeneficiaryInfo setTelephone(String telephone) {
		this.telephone = telephone;
		return this;
	}

	/**
	 * Returns this like the other setters; for example new
	 * BnppBeneficiaryInfo().setNom(n).setTimeoutAF(30) yields one instance with both fields set.
	 */
	public BnppBeneficiaryInfo setTimeoutAF(int timeoutAF) {
		this.timeoutAF = timeoutAF;
		return this;
	}
}
