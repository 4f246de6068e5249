/*
 * Sale-variant line that extends ListeValeurCompteBase with a boxed recommended percentage and a
 * share quantity, either of which can be null.
 */
package fr.lorveto.bellaren.network.model.bnp.recommendations;

public class ListeValeurCompteVente extends ListeValeurCompteBase{

    private Integer pourcentageReco; //recoVente
    private Integer quantiteTitre; //recoVente

    public Integer getPourcentageReco() {
        return pourcentageReco;
    }

    public Integer getQuantiteTitre() {
        return quantiteTitre;
    }

    public void setPourcentageReco(Integer pourcentageReco) {
        this.pourcentageReco = pourcentageReco;
    }

    public void setQuantiteTitre(Integer quantiteTitre) {
        this.quantiteTitre = quantiteTitre;
    }

}
