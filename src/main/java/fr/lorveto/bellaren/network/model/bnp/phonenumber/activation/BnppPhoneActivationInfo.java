/*
 * Plain Jackson bean holding the activerNumero fields. Jackson fills it through the setters, and
 * the three-argument constructor lets code build one directly.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.activation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnppPhoneActivationInfo {

    /**
     * Primitive int, so a reply without nbEssai leaves it at 0 rather than null.
     */
    private int nbEssai;
    private String statutCodeActivation;
    private String statutTelephone;

    /**
     * No-argument constructor that Jackson uses to create the object before it calls the setters.
     */
    public BnppPhoneActivationInfo() {
    }

    /**
     * Sets all three fields at once, with the same meaning the setters give them.
     */
    public BnppPhoneActivationInfo(int nbEssai, String statutCodeActivation, String statutTelephone) {
        this.nbEssai = nbEssai;
        this.statutCodeActivation = statutCodeActivation;
        this.statutTelephone = statutTelephone;
    }

    public int getNbEssai() {
        return nbEssai;
    }

    public String getStatutCodeActivation() {
        return statutCodeActivation;
    }

    public String getStatutTelephone() {
        return statutTelephone;
    }

    public void setNbEssai(int nbEssai) {
        this.nbEssai = nbEssai;
    }

    public void setStatutCodeActivation(String statutCodeActivation) {
        this.statutCodeActivation = statutCodeActivation;
    }

    public void setStatutTelephone(String statutTelephone) {
        this.statutTelephone = statutTelephone;
    }

}
