/*
 * Holds the card opposition validation payload, a single ResponseOpposition that Jackson binds
 * through the public field or its setter.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.opposition;

import fr.lorveto.bellaren.network.model.bnp.listcards.opposition.data.ResponseOpposition;
import fr.lorveto.shared.android.network.response.BaseData;

public class CardOppositionValidationResponseData extends BaseData {
    /**
     * Stays null when the JSON has no responseOpposition key.
     */
    public ResponseOpposition responseOpposition;

    public ResponseOpposition getResponseOpposition() {
        return responseOpposition;
    }

    public void setResponseOpposition(ResponseOpposition responseOpposition) {
        this.responseOpposition = responseOpposition;
    }
}
