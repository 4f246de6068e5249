/*
 * Wraps the indicatifs JSON array as a list of BnppPhoneCode entries.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.codepays;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnppPhoneCodeData {

    /**
     * Null when the key is absent and empty when the array is empty, so callers must check both.
     */
    private List<BnppPhoneCode> indicatifs;

    public List<BnppPhoneCode> getIndicatifs() {
        return indicatifs;
    }

    public void setIndicatifs(List<BnppPhoneCode> indicatifs) {
        this.indicatifs = indicatifs;
    }

}
