/*
 * Jackson-bound record for one entry of DematTitulaireData's listeTitulaires. It holds four
 * strings and one flag, with a matching getter and setter for each. JSON properties that have no
 * matching setter are skipped instead of failing the parse. Any property missing from the payload
 * stays null, or false for the flag.
 */
package fr.lorveto.bellaren.network.model.bnp.document.titulaire.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DematTitulaire {

    private String civiliteTitulaire;

    private String idKpiTitulaire;

    /**
     * Primitive boolean, so a payload that omits it reads as false rather than as unknown; Jackson
     * maps it through isIndiqueTitulairePrincipale and setIndiqueTitulairePrincipale.
     */
    private boolean indiqueTitulairePrincipale;

    private String nomTitulaire;

    private String numCompteTitulaire;

    public String getCiviliteTitulaire() {
        return this.civiliteTitulaire;
    }

    public String getIdKpiTitulaire() {
        return this.idKpiTitulaire;
    }

    public String getNomTitulaire() {
        return this.nomTitulaire;
    }

    public String getNumCompteTitulaire() {
        return this.numCompteTitulaire;
    }

    public boolean isIndiqueTitulairePrincipale() {
        return this.indiqueTitulairePrincipale;
    }

    public void setCiviliteTitulaire(String civiliteTitulaire) {
        this.civiliteTitulaire = civiliteTitulaire;
    }

    public void setIdKpiTitulaire(String idKpiTitulaire) {
        this.idKpiTitulaire = idKpiTitulaire;
    }

    public void setIndiqueTitulairePrincipale(boolean indiqueTitulairePrincipale) {
        this.indiqueTitulairePrincipale = indiqueTitulairePrincipale;
    }

    public void setNomTitulaire(String nomTitulaire) {
        this.nomTitulaire = nomTitulaire;
    }

    public void setNumCompteTitulaire(String numCompteTitulaire) {
        this.numCompteTitulaire = numCompteTitulaire;
    }
}
