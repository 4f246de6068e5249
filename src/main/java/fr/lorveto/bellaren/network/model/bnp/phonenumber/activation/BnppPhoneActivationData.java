/*
 * Payload bean that nests the activation details under the activerNumero JSON key. Other keys are
 * ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.activation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnppPhoneActivationData extends BaseData {

    /**
     * Null when the payload has no activerNumero object.
     */
    private BnppPhoneActivationInfo activerNumero;

    public BnppPhoneActivationInfo getActiverNumero() {
        return activerNumero;
    }

    public void setActiverNumero(BnppPhoneActivationInfo value) {
        this.activerNumero = value;
    }

}
