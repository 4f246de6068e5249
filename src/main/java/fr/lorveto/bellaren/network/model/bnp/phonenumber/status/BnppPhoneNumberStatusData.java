/*
 * Payload bean that nests BnppPhoneNumberStatusInfo under the recupererNumero JSON key.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.status;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnppPhoneNumberStatusData extends BaseData {

    /**
     * Null when the payload has no recupererNumero object, so callers must check before reading
     * it.
     */
    private BnppPhoneNumberStatusInfo recupererNumero;

    public BnppPhoneNumberStatusInfo getRecupererNumero() {
        return recupererNumero;
    }

    public void setRecupererNumero(BnppPhoneNumberStatusInfo recupererNumero) {
        this.recupererNumero = recupererNumero;
    }

}
