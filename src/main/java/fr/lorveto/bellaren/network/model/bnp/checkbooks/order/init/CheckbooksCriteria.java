/*
 * The options offered for a new checkbook order: the list of checkbook categories and the list of
 * shipping modes, both filled by Jackson.
 */
package fr.lorveto.bellaren.network.model.bnp.checkbooks.order.init;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckbooksCriteria {

    // region VARIABLES

    private List<CheckbooksCategory> listeCategories;
    /**
     * Null, not empty, when the JSON omits the key, so code that loops over either list must check
     * for null first.
     */
    private List<CheckbooksDeliveryMode> listeModeExpedition;

    // endregion

    // region GETTERS

    public List<CheckbooksCategory> getListeCategories() {
        return listeCategories;
    }

    public List<CheckbooksDeliveryMode> getListeModeExpedition() {
        return listeModeExpedition;
    }

    // endregion

    // region SETTERS

    public void setListeCategories(List<CheckbooksCategory> listeCategories) {
        // Stores the given list reference itself, so later changes to that list show through the
        // getter.
        this.listeCategories = listeCategories;
    }

    public void setListeModeExpedition(List<CheckbooksDeliveryMode> listeModeExpedition) {
        this.listeModeExpedition = listeModeExpedition;
    }

    // endregion
}
