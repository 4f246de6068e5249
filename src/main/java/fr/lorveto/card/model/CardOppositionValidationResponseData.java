/*
 * Data payload that holds one ResponseOpposition through a plain getter and setter; @Keep stops
 * code shrinking from removing the class or its members.
 */
package fr.lorveto.card.model;

import androidx.annotation.Keep;

import fr.lorveto.shared.android.network.response.BaseData;

@Keep
public class CardOppositionValidationResponseData extends BaseData {

    private ResponseOpposition responseOpposition;

    public ResponseOpposition getResponseOpposition() {
        return responseOpposition;
    }

    public void setResponseOpposition(ResponseOpposition responseOpposition) {
        this.responseOpposition = responseOpposition;
    }
}
