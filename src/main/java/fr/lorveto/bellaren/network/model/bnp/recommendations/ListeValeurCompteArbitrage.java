/*
 * Arbitrage-variant line that extends ListeValeurCompteBase with a single boxed recommended
 * percentage, which is null when not set.
 */
package fr.lorveto.bellaren.network.model.bnp.recommendations;

public class ListeValeurCompteArbitrage extends ListeValeurCompteBase {

    private Integer pourcentageReco; //recoArbitrage

    public Integer getPourcentageReco() {
        return pourcentageReco;
    }

    public void setPourcentageReco(Integer pourcentageReco) {
        this.pourcentageReco = pourcentageReco;
    }

}
