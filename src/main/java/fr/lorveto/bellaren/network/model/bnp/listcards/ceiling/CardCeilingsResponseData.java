/*
 * The payload of a CardCeilingsResponse. It extends BaseData with a single DisponibleCarte, read
 * by Jackson, which ignores unknown keys.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.ceiling;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.bellaren.network.model.bnp.listcards.ceiling.data.DisponibleCarte;
import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CardCeilingsResponseData extends BaseData {

    /**
     * Stays null until it is set or read from JSON.
     */
    private DisponibleCarte disponibleCarte;

    /**
     * @return The disponibleCarte.
     */
    public DisponibleCarte getDisponibleCarte() {
        return disponibleCarte;
    }

    /**
     * @param disponibleCarte
     *         The disponibleCarte to set.
     */
    public void setDisponibleCarte(DisponibleCarte disponibleCarte) {
        this.disponibleCarte = disponibleCarte;
    }
}
