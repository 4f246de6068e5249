/*
 * Plain holder for a ceiling amount and a list of associated amounts, filled through its setters,
 * with nothing checked or derived.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.ceiling.data;

import java.util.List;

/**
 * Card ceiling detail model
 */
public class CardCeilingDetail {

    /**
     * Boxed Integer types stay null when the JSON omits them, unlike the int fields of
     * DisponibleCarte, which fall back to 0.
     */
    private List<Integer> listeMontantsAssocies;
    private Integer montantPlafond;

    public List<Integer> getListeMontantsAssocies() {
        return listeMontantsAssocies;
    }

    public Integer getMontantPlafond() {
        return montantPlafond;
    }

    public void setListeMontantsAssocies(List<Integer> listeMontantsAssocies) {
        this.listeMontantsAssocies = listeMontantsAssocies;
    }

    public void setMontantPlafond(Integer montantPlafond) {
        this.montantPlafond = montantPlafond;
    }
}
