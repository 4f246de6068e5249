/*
 * Payload bean that nests BnppSaveNumberData under the enregistrerNumero JSON key.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnppSaveNumberResponseData extends BaseData {

    /**
     * Null when the payload has no enregistrerNumero object.
     */
    private BnppSaveNumberData enregistrerNumero;

    public BnppSaveNumberData getEnregistrerNumero() {
        return enregistrerNumero;
    }

    public void setEnregistrerNumero(BnppSaveNumberData enregistrerNumero) {
        this.enregistrerNumero = enregistrerNumero;
    }
}
