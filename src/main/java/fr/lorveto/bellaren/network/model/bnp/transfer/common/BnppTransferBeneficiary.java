/*
 * Holds one beneficiary record as Jackson binds it from a JSON response. Every property is plain
 * text, exposed both as a public field and through a getter and a void setter that only read or
 * assign it. BnppTransferInfo carries these records in its listeBeneficiaires list from the
 * transfer-initialisation response, and the class is Serializable so instances can travel wherever
 * Java serialization is used.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Unknown JSON properties are skipped instead of raising an error, so extra keys in the response
 * do not break deserialization. Keys that are absent leave the matching field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BnppTransferBeneficiary implements Serializable {

  public String adresseBanque;
  public String adresseBeneficiaire;
  public String bic;
  public String canalActivation;
  public String devise;
  public String ibanNumCompte;
  public String idBeneficiaire;
  public String libelleStatut;
  /**
   * Kept as a String like every other field here. Nothing in this class parses it, so a caller
   * that needs a number must convert it and handle null or non-numeric text itself.
   */
  public String nbDecimale;
  public String nomBanque;
  public String nomBeneficiaire;
  public String numListe;
  public String statut;
  /**
   * Also stored as raw text with no parsing or validation: whatever characters arrive in the JSON
   * are kept exactly as received.
   */
  public String tauxConversion;
  public String typeBeneficiaire;
  public String typeFrais;
  public String typeIban;

  public String getAdresseBanque() {
    return adresseBanque;
  }

  public String getAdresseBeneficiaire() {
    return adresseBeneficiaire;
  }

  public String getBic() {
    return bic;
  }

  public String getCanalActivation() {
    return canalActivation;
  }

  public String getDevise() {
    return devise;
  }

  public String getIbanNumCompte() {
    return ibanNumCompte;
  }

  public String getIdBeneficiaire() {
    return idBeneficiaire;
  }

  public String getLibelleStatut() {
    return libelleStatut;
  }

  public String getNbDecimale() {
    return nbDecimale;
  }

  public String getNomBanque() {
    return nomBanque;
  }

  public String getNomBeneficiaire() {
    return nomBeneficiaire;
  }

  public String getNumListe() {
    return numListe;
  }

  public String getStatut() {
    return statut;
  }

  public String getTauxConversion() {
    return tauxConversion;
  }

  public String getTypeBeneficiaire() {
    return typeBeneficiaire;
  }

  public String getTypeFrais() {
    return typeFrais;
  }

  public String getTypeIban() {
    return typeIban;
  }

  /**
   * Setters return void here, unlike the chained setters of BnppTransferHistory, and none of them
   * validates or trims its argument.
   */
  public void setAdresseBanque(String adresseBanque) {
    this.adresseBanque = adresseBanque;
  }

  public void setAdresseBeneficiaire(String adresseBeneficiaire) {
    this.adresseBeneficiaire = adresseBeneficiaire;
  }

  public void setBic(String bic) {
    this.bic = bic;
  }

  public void setCanalActivation(String canalActivation) {
    this.canalActivation = canalActivation;
  }

  public void setDevise(String devise) {
    this.devise = devise;
  }

  public void setIbanNumCompte(String ibanNumCompte) {
    this.ibanNumCompte = ibanNumCompte;
  }

  public void setIdBeneficiaire(String idBeneficiaire) {
    this.idBeneficiaire = idBeneficiaire;
  }

  public void setLibelleStatut(String libelleStatut) {
    this.libelleStatut = libelleStatut;
  }

  public void setNbDecimale(String nbDecimale) {
    this.nbDecimale = nbDecimale;
  }

  public void setNomBanque(String nomBanque) {
    this.nomBanque = nomBanque;
  }

  public void setNomBeneficiaire(String nomBeneficiaire) {
    this.nomBeneficiaire = nomBeneficiaire;
  }

  public void setNumListe(String numListe) {
    this.numListe = numListe;
  }

  public void setStatut(String statut) {
    this.statut = statut;
  }

  public void setTauxConversion(String tauxConversion) {
    this.tauxConversion = tauxConversion;
  }

  public void setTypeBeneficiaire(String typeBeneficiaire) {
    this.typeBeneficiaire = typeBeneficiaire;
  }

  public void setTypeFrais(String typeFrais) {
    this.typeFrais = typeFrais;
  }

  public void setTypeIban(String typeIban) {
    this.typeIban = typeIban;
  }
}
