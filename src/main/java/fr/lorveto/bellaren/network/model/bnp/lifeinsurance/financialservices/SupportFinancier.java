/*
 * One target support of a financial service, pairing its name with a repartition value, with
 * unknown keys skipped; repartition is a primitive double, so a missing key reads as 0.0, not
 * null.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.financialservices;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SupportFinancier {

    private double repartition;
    private String supportCible;

    public double getRepartition() {
        return repartition;
    }

    public String getSupportCible() {
        return supportCible;
    }

    public void setRepartition(double repartition) {
        this.repartition = repartition;
    }

    public void setSupportCible(String supportCible) {
        this.supportCible = supportCible;
    }

}
