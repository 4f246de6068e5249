/*
 * Data part of the preparation response: ten string fields bound by Jackson through getters and
 * setters, with unknown keys ignored. Eight of these names also exist on
 * OpposedDebitSaveParameter; dateOppositionPrelevement and motifDerog do not.
 */
package fr.lorveto.bellaren.network.model.bnp.oppodebit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpposedDebitPrepaResponseData extends BaseData {

    /**
     * The date fields are Strings, so Jackson copies them unparsed, unlike dateEcheance on the
     * save parameter, which goes through a custom Date deserializer.
     */
    private String dateEffetContratTrouve;
    private String dateFinContratTrouve;
    private String dateOppositionPrelevement;
    /**
     * The four frais fields are also kept as text; this class does no arithmetic on them and does
     * not check their format.
     */
    private String fraisCisodev;
    private String fraisIkacacfact;
    private String fraisLkco;
    private String fraisLvalkco;
    /**
     * Any field missing from the JSON stays null, and each getter returns it as it is, so callers
     * copying these values elsewhere carry the nulls along.
     */
    private String identifiantProduit;
    private String identifiantTicketAutorisation;
    /**
     * motifDerog is received here but has no counterpart field on OpposedDebitSaveParameter.
     */
    private String motifDerog;

    public String getDateEffetContratTrouve() {
        return dateEffetContratTrouve;
    }

    public String getDateFinContratTrouve() {
        return dateFinContratTrouve;
    }

    public String getDateOppositionPrelevement() {
        return dateOppositionPrelevement;
    }

    public String getFraisCisodev() {
        return fraisCisodev;
    }

    public String getFraisIkacacfact() {
        return fraisIkacacfact;
    }

    public String getFraisLkco() {
        return fraisLkco;
    }

    public String getFraisLvalkco() {
        return fraisLvalkco;
    }

    public String getIdentifiantProduit() {
        return identifiantProduit;
    }

    public String getIdentifiantTicketAutorisation() {
        return identifiantTicketAutorisation;
    }

    public String getMotifDerog() {
        return motifDerog;
    }

    public void setDateEffetContratTrouve(String dateEffetContratTrouve) {
        this.dateEffetContratTrouve = dateEffetContratTrouve;
    }

    public void setDateFinContratTrouve(String dateFinContratTrouve) {
        this.dateFinContratTrouve = dateFinContratTrouve;
    }

    public void setDateOppositionPrelevement(String dateOppositionPrelevement) {
        this.dateOppositionPrelevement = dateOppositionPrelevement;
    }

    public void setFraisCisodev(String fraisCisodev) {
        this.fraisCisodev = fraisCisodev;
    }

    public void setFraisIkacacfact(String fraisIkacacfact) {
        this.fraisIkacacfact = fraisIkacacfact;
    }

    public void setFraisLkco(String fraisLkco) {
        this.fraisLkco = fraisLkco;
    }

    public void setFraisLvalkco(String fraisLvalkco) {
        this.fraisLvalkco = fraisLvalkco;
    }

    public void setIdentifiantProduit(String identifiantProduit) {
        this.identifiantProduit = identifiantProduit;
    }

    public void setIdentifiantTicketAutorisation(String identifiantTicketAutorisation) {
        this.identifiantTicketAutorisation = identifiantTicketAutorisation;
    }

    public void setMotifDerog(String motifDerog) {
        this.motifDerog = motifDerog;
    }
}
