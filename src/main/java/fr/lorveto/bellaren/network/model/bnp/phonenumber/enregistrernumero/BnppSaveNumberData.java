/*
 * Jackson bean for the enregistrerNumero object, holding indicatifPays and numMobileAnonyme as
 * plain strings.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnppSaveNumberData {

    private String indicatifPays;
    /**
     * Stored exactly as received, with no formatting or validation applied here.
     */
    private String numMobileAnonyme;

    public String getIndicatifPays() {
        return indicatifPays;
    }

    public String getNumMobileAnonyme() {
        return numMobileAnonyme;
    }

    public void setIndicatifPays(String indicatifPays) {
        this.indicatifPays = indicatifPays;
    }

    public void setNumMobileAnonyme(String numMobileAnonyme) {
        this.numMobileAnonyme = numMobileAnonyme;
    }

}
