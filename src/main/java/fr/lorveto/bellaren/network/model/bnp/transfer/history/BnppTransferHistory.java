/*
 * Groups a holder's civilite, nom and prenom with a list of BnpTransfer entries, as bound from the
 * historiqueVirement object of a history response.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.history;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnppTransferHistory {

  public String civilite;
  public String nom;
  public String prenom;
  /**
   * Left null when the JSON has no virements key, and the getter hands back this same list
   * reference.
   */
  public List<BnpTransfer> virements;

  public String getCivilite() {
    return civilite;
  }

  public String getNom() {
    return nom;
  }

  public String getPrenom() {
    return prenom;
  }

  public List<BnpTransfer> getVirements() {
    return virements;
  }

  /**
   * Each setter returns this, so calls can be chained.
   */
  public BnppTransferHistory setCivilite(String civilite) {
    this.civilite = civilite;
    return this;
  }

  public BnppTransferHistory setNom(String nom) {
    this.nom = nom;
    return this;
  }

  public BnppTransferHistory setPrenom(String prenom) {
    this.prenom = prenom;
    return this;
  }

  public BnppTransferHistory setVirements(List<BnpTransfer> virements) {
    this.virements = virements;
    return this;
  }
}
