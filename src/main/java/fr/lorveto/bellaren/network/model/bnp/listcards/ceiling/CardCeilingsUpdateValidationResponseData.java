/*
 * The payload of a CardCeilingsUpdateValidationResponse. It extends BaseData with one
 * CardCeilingsValidationData, read by Jackson, which ignores unknown keys.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.ceiling;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.bellaren.network.model.bnp.listcards.ceiling.data.CardCeilingsValidationData;
import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CardCeilingsUpdateValidationResponseData extends BaseData {

    private CardCeilingsValidationData confirmationMPP;

    /**
     * @return The confirmationMPP.
     */
    public CardCeilingsValidationData getConfirmationMPP() {
        return confirmationMPP;
    }

    /**
     * @param confirmationMPP
     *         The confirmationMPP to set.
     */
    public void setConfirmationMPP(CardCeilingsValidationData confirmationMPP) {
        this.confirmationMPP = confirmationMPP;
    }
}
