/*
 * Carries the data returned for starting a transfer: the holder's civilite, nom and prenom, date
 * strings, access and routing text, two flags, the beneficiary list, and separate creditor and
 * debtor account lists. Jackson fills it from the infoVirement key of TransferInitResponseData.
 * The class only stores values and performs no checks linking accounts, beneficiaries or dates.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.init;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.bellaren.network.model.bnp.transfer.common.BnppTransferBeneficiary;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnppTransferInfo implements Serializable {

  public String accesInter;
  public String accesSepa;
  public String civilite;
  /**
   * Dates stay as strings in whatever format the server uses, so comparing dateDuJour with dateMax
   * needs parsing by the caller.
   */
  public String dateDuJour;
  public String dateMax;
  /**
   * Primitive, so both flags default to false when the JSON omits them.
   */
  public boolean indicBeneficiaire;
  public boolean indicPro;
  /**
   * Each list is null, not empty, when its key is absent, so callers iterating it must check for
   * null first.
   */
  public List<BnppTransferBeneficiary> listeBeneficiaires;
  /**
   * Creditor and debtor lists share the BnppTransferAccount type, so one account class describes
   * both sides.
   */
  public List<BnppTransferAccount> listeComptesCrediteur;
  public List<BnppTransferAccount> listeComptesDebiteur;
  public String nom;
  public String prenom;
  public String urlAiguillage;

  public String getAccesInter() {
    return accesInter;
  }

  public String getAccesSepa() {
    return accesSepa;
  }

  public String getCivilite() {
    return civilite;
  }

  public String getDateDuJour() {
    return dateDuJour;
  }

  public String getDateMax() {
    return dateMax;
  }

  public List<BnppTransferBeneficiary> getListeBeneficiaires() {
    return listeBeneficiaires;
  }

  public List<BnppTransferAccount> getListeComptesCrediteur() {
    return listeComptesCrediteur;
  }

  public List<BnppTransferAccount> getListeComptesDebiteur() {
    return listeComptesDebiteur;
  }

  public String getNom() {
    return nom;
  }

  public String getPrenom() {
    return prenom;
  }

  public String getUrlAiguillage() {
    return urlAiguillage;
  }

  public boolean isIndicBeneficiaire() {
    return indicBeneficiaire;
  }

  public boolean isIndicPro() {
    return indicPro;
  }

  public void setAccesInter(String accesInter) {
    this.accesInter = accesInter;
  }

  public void setAccesSepa(String accesSepa) {
    this.accesSepa = accesSepa;
  }

  public void setCivilite(String civilite) {
    this.civilite = civilite;
  }

  public void setDateDuJour(String dateDuJour) {
    this.dateDuJour = dateDuJour;
  }

  public void setDateMax(String dateMax) {
    this.dateMax = dateMax;
  }

  public void setIndicBeneficiaire(boolean indicBeneficiaire) {
    this.indicBeneficiaire = indicBeneficiaire;
  }

  public void setIndicPro(boolean indicPro) {
    this.indicPro = indicPro;
  }

  /**
   * Setters store the list reference they receive without copying it.
   */
  public void setListeBeneficiaires(List<BnppTransferBeneficiary> listeBeneficiaires) {
    this.listeBeneficiaires = listeBeneficiaires;
  }

  public void setListeComptesCrediteur(List<BnppTransferAccount> listeComptesCrediteur) {
    this.listeComptesCrediteur = listeComptesCrediteur;
  }

  public void setListeComptesDebiteur(List<BnppTransferAccount> listeComptesDebiteur) {
    this.listeComptesDebiteur = listeComptesDebiteur;
  }

  public void setNom(String nom) {
    this.nom = nom;
  }

  public void setPrenom(String prenom) {
    this.prenom = prenom;
  }

  public void setUrlAiguillage(String urlAiguillage) {
    this.urlAiguillage = urlAiguillage;
  }
}
