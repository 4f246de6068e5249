/*
 * A plain bean that the validation request body is built from, holding a String id, five Boolean
 * answers and a list of ListeValeurCompteBase entries. It has no Jackson annotations, so its JSON
 * keys follow the accessor names, such as idReco, ordreValableJusquau and listValeurCompte.
 */
package fr.lorveto.bellaren.network.model.bnp.recommendations;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of a recommendation validation (declared nowhere; written from ValidRecommendationDataSource, which
 * fills it through its setters and serialises it as JSON).
 */
public class ValidRecommendation {

    private String idReco;
    /**
     * These flags are Boolean objects rather than boolean, so each stays null until its setter is
     * called instead of defaulting to false.
     */
    private Boolean droitRetractation;
    private Boolean conscientMontantInvesti;
    private Boolean ordreValableJusquau;
    private Boolean arbitrageImplAction;
    private Boolean achat;
    /**
     * The list starts empty, so a body built without calling setListValeurCompte carries an empty
     * list rather than null. setListValeurCompte replaces the list with the caller's own, which
     * may itself be null.
     */
    private List<ListeValeurCompteBase> listValeurCompte = new ArrayList<>();

    public String getIdReco() {
        return idReco;
    }

    public void setIdReco(String idReco) {
        this.idReco = idReco;
    }

    public Boolean getDroitRetractation() {
        return droitRetractation;
    }

    public void setDroitRetractation(Boolean droitRetractation) {
        this.droitRetractation = droitRetractation;
    }

    public Boolean getConscientMontantInvesti() {
        return conscientMontantInvesti;
    }

    public void setConscientMontantInvesti(Boolean conscientMontantInvesti) {
        this.conscientMontantInvesti = conscientMontantInvesti;
    }

    public Boolean getOrdreValableJusquau() {
        return ordreValableJusquau;
    }

    public void setOrdreValableJusquau(Boolean ordreValableJusquau) {
        this.ordreValableJusquau = ordreValableJusquau;
    }

    public Boolean getArbitrageImplAction() {
        return arbitrageImplAction;
    }

    public void setArbitrageImplAction(Boolean arbitrageImplAction) {
        this.arbitrageImplAction = arbitrageImplAction;
    }

    public Boolean getAchat() {
        return achat;
    }

    public void setAchat(Boolean achat) {
        this.achat = achat;
    }

    public List<ListeValeurCompteBase> getListValeurCompte() {
        return listValeurCompte;
    }

    public void setListValeurCompte(List<ListeValeurCompteBase> listValeurCompte) {
        this.listValeurCompte = listValeurCompte;
    }
}
