/*
 * Payload of the checkbook order initialisation call. It gives the connected person's identity,
 * the criteria for a new order, the accounts that can receive checkbooks, a client type and a URL
 * string. It sits under CheckbooksOrderInitParentData, which extends BaseData, while this class
 * does not.
 */
package fr.lorveto.bellaren.network.model.bnp.checkbooks.order.init;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Extra server keys are ignored, so fields added by the server do not fail the whole
 * initialisation response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckbooksOrderInitData {

    // region VARIABLES

    private String civilitePersonne;
    /**
     * Nested CheckbooksCriteria holding the category and shipping-mode lists; null if the key is
     * absent, so check it before reading either list.
     */
    private CheckbooksCriteria critereCommande;
    private String ikpiPersonneConnecte;
    /**
     * Each entry is a CheckbooksAccount; the list is null rather than empty when the JSON leaves
     * it out.
     */
    private List<CheckbooksAccount> listeComptes;
    private String nomPersonne;
    private String prenomPersonne;
    private String typeClient;
    /**
     * Stored as a raw string; nothing here parses or checks it as a URL.
     */
    private String urlAiguillage;

    // endregion

    // region GETTERS

    public String getCivilitePersonne() {
        return civilitePersonne;
    }

    public CheckbooksCriteria getCritereCommande() {
        return critereCommande;
    }

    public String getIkpiPersonneConnecte() {
        return ikpiPersonneConnecte;
    }

    public List<CheckbooksAccount> getListeComptes() {
        return listeComptes;
    }

    public String getNomPersonne() {
        return nomPersonne;
    }

    public String getPrenomPersonne() {
        return prenomPersonne;
    }

    public String getTypeClient() {
        return typeClient;
    }

    public String getUrlAiguillage() {
        return urlAiguillage;
    }

    // endregion

    // region SETTERS

    public void setCivilitePersonne(String civilitePersonne) {
        this.civilitePersonne = civilitePersonne;
    }

    public void setCritereCommande(CheckbooksCriteria critereCommande) {
        this.critereCommande = critereCommande;
    }

    public void setIkpiPersonneConnecte(String ikpiPersonneConnecte) {
        this.ikpiPersonneConnecte = ikpiPersonneConnecte;
    }

    public void setListeComptes(List<CheckbooksAccount> listeComptes) {
        this.listeComptes = listeComptes;
    }

    public void setNomPersonne(String nomPersonne) {
        this.nomPersonne = nomPersonne;
    }

    public void setPrenomPersonne(String prenomPersonne) {
        this.prenomPersonne = prenomPersonne;
    }

    public void setTypeClient(String typeClient) {
        this.typeClient = typeClient;
    }

    public void setUrlAiguillage(String urlAiguillage) {
        this.urlAiguillage = urlAiguillage;
    }

    // endregion
}
