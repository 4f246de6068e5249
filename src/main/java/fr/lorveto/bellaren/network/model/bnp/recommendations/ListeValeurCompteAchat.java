/*
 * Purchase-variant line that extends ListeValeurCompteBase with an amount to assign and a share
 * quantity, both boxed, so either can be null when absent.
 */
package fr.lorveto.bellaren.network.model.bnp.recommendations;

public class ListeValeurCompteAchat extends ListeValeurCompteBase {

    private Double montantAAffecter; //recoAchat
    private Integer quantiteTitre; //recoAchat

    public Double getMontantAAffecter() {
        return montantAAffecter;
    }

    public Integer getQuantiteTitre() {
        return quantiteTitre;
    }

    public void setMontantAAffecter(Double montantAAffecter) {
        this.montantAAffecter = montantAAffecter;
    }

    public void setQuantiteTitre(Integer quantiteTitre) {
        this.quantiteTitre = quantiteTitre;
    }

}
