/*
 * One entry of the indicatifs list: an indicatifTelephonique paired with a libellePays. Jackson
 * fills both through the setters.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.codepays;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnppPhoneCode {

    /**
     * Kept as a String, so leading characters such as zeros or a plus sign survive as sent.
     */
    private String indicatifTelephonique;
    private String libellePays;

    public String getIndicatifTelephonique() {
        return indicatifTelephonique;
    }

    public String getLibellePays() {
        return libellePays;
    }

    public void setIndicatifTelephonique(String indicatifTelephonique) {
        this.indicatifTelephonique = indicatifTelephonique;
    }

    public void setLibellePays(String libellePays) {
        this.libellePays = libellePays;
    }
}
