/*
 * Groups a CaracteristiqueVR with the int statutVR and a boolean flag, forming the object that
 * RegularPaymentsResponseData carries; Jackson fills it through the setters and skips undeclared
 * fields.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.payments.regular.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VersementRegulier {

    /**
     * Null when the JSON omits this nested object, so callers must check before reading its
     * fields.
     */
    private CaracteristiqueVR caracteristiqueVR;

    /**
     * Primitive int, so a missing statutVR reads as 0 and cannot be told apart from an explicit 0.
     */
    private int statutVR;

    private boolean versementRegulierEnAttenteIntegration;

    public CaracteristiqueVR getCaracteristiqueVR() {
        return caracteristiqueVR;
    }

    public int getStatutVR() {
        return statutVR;
    }

    public boolean hasVersementRegulierEnAttenteIntegration() {
        return versementRegulierEnAttenteIntegration;
    }

    public void setCaracteristiqueVR(CaracteristiqueVR caracteristiqueVR) {
        this.caracteristiqueVR = caracteristiqueVR;
    }

    public void setStatutVR(int statutVR) {
        this.statutVR = statutVR;
    }

    public void setVersementRegulierEnAttenteIntegration(boolean versementRegulierEnAttenteIntegration) {
        this.versementRegulierEnAttenteIntegration = versementRegulierEnAttenteIntegration;
    }
}
