/*
 * Pair of BigDecimal bounds held by a Compte as its seuil. BigDecimal keeps the decimal values
 * exact, unlike the double balances on Compte. Either bound is null when absent from the payload,
 * and unknown properties are ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.home.listcomptes.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.math.BigDecimal;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Seuil implements Serializable {

    private BigDecimal seuilMax;

    private BigDecimal seuilMin;

    public BigDecimal getSeuilMax() {
        return this.seuilMax;
    }

    public BigDecimal getSeuilMin() {
        return this.seuilMin;
    }

    public void setSeuilMax(BigDecimal seuilMax) {
        this.seuilMax = seuilMax;
    }

    public void setSeuilMin(BigDecimal seuilMin) {
        this.seuilMin = seuilMin;
    }

}
