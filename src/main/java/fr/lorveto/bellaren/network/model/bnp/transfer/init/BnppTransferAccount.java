/*
 * Describes one account entry as Jackson binds it from the transfer-initialisation response.
 * BnppTransferInfo uses this same type for both its listeComptesCrediteur and listeComptesDebiteur
 * lists. Text properties stay raw strings and four flags are primitive booleans, each with a plain
 * getter and a void setter.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.init;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnppTransferAccount implements Serializable {

  public String devise;
  /**
   * A String rather than a boolean, so whatever text the server sends is kept as is and any
   * interpretation is left to callers.
   */
  public String eligibleVersBenef;
  public String familleCompte;
  public String iban;
  /**
   * Held alongside iban as a separate String, and nothing here links or checks the two.
   */
  public String ibanCrypte;
  /**
   * The four flags are primitive booleans. A missing JSON key leaves them false, and by Jackson's
   * default a JSON null for a primitive is coerced to false rather than rejected.
   */
  public boolean indicComptePro;
  public boolean indicMineur;
  public boolean indicTitulaireCollectif;
  public String libelleCompte;
  public String nomTitulaireCompte;
  public String numCompte;
  public boolean principalCompteFavoris;
  /**
   * Both balances are stored as received text, so no arithmetic is possible without parsing them
   * first.
   */
  public String solde;
  public String soldeAVenir;
  public String typeCompte;

  public String getDevise() {
    return devise;
  }

  public String getEligibleVersBenef() {
    return eligibleVersBenef;
  }

  public String getFamilleCompte() {
    return familleCompte;
  }

  public String getIban() {
    return iban;
  }

  public String getIbanCrypte() {
    return ibanCrypte;
  }

  public String getLibelleCompte() {
    return libelleCompte;
  }

  public String getNomTitulaireCompte() {
    return nomTitulaireCompte;
  }

  public String getNumCompte() {
    return numCompte;
  }

  public String getSolde() {
    return solde;
  }

  public String getSoldeAVenir() {
    return soldeAVenir;
  }

  public String getTypeCompte() {
    return typeCompte;
  }

  /**
   * Boolean getters use the is prefix, which Jackson maps to the property name without it; for
   * example, isIndicMineur maps to indicMineur.
   */
  public boolean isIndicComptePro() {
    return indicComptePro;
  }

  public boolean isIndicMineur() {
    return indicMineur;
  }

  public boolean isIndicTitulaireCollectif() {
    return indicTitulaireCollectif;
  }

  public boolean isPrincipalCompteFavoris() {
    return principalCompteFavoris;
  }

  public void setDevise(String devise) {
    this.devise = devise;
  }

  public void setEligibleVersBenef(String eligibleVersBenef) {
    this.eligibleVersBenef = eligibleVersBenef;
  }

  public void setFamilleCompte(String familleCompte) {
    this.familleCompte = familleCompte;
  }

  public void setIban(String iban) {
    this.iban = iban;
  }

  public void setIbanCrypte(String ibanCrypte) {
    this.ibanCrypte = ibanCrypte;
  }

  public void setIndicComptePro(boolean indicComptePro) {
    this.indicComptePro = indicComptePro;
  }

  public void setIndicMineur(boolean indicMineur) {
    this.indicMineur = indicMineur;
  }

  public void setIndicTitulaireCollectif(boolean indicTitulaireCollectif) {
    this.indicTitulaireCollectif = indicTitulaireCollectif;
  }

  public void setLibelleCompte(String libelleCompte) {
    this.libelleCompte = libelleCompte;
  }

  public void setNomTitulaireCompte(String nomTitulaireCompte) {
    this.nomTitulaireCompte = nomTitulaireCompte;
  }

  public void setNumCompte(String numCompte) {
    this.numCompte = numCompte;
  }

  public void setPrincipalCompteFavoris(boolean principalCompteFavoris) {
    this.principalCompteFavoris = principalCompteFavoris;
  }

  public void setSolde(String solde) {
    this.solde = solde;
  }

  public void setSoldeAVenir(String soldeAVenir) {
    this.soldeAVenir = soldeAVenir;
  }

  public void setTypeCompte(String typeCompte) {
    this.typeCompte = typeCompte;
  }
}
