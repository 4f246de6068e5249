/*
 * Amount value held by OperationPassee: a double montant with a currency string and two dates.
 * executionDate and valueDate each go through the shared short-date serializer pair, so writing an
 * instance back uses the same date format that was read.
 */
package fr.lorveto.bellaren.network.model.bnp.rop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.network.serializers.JsonShortDateDeserializer;
import fr.lorveto.shared.network.serializers.JsonShortDateSerializer;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class Montant implements Serializable {

    // region [[ Private fields ]]
    private String currency;

    /**
     * executionDate and valueDate are independent, and either is null when its key is absent. No
     * order between the two dates is checked.
     */
    @JsonDeserialize(using = JsonShortDateDeserializer.class)
    @JsonSerialize(using = JsonShortDateSerializer.class)
    private Date executionDate;

    /**
     * Primitive double: an absent key gives 0.0, and nothing here ties the value to currency.
     */
    private double montant;

    @JsonDeserialize(using = JsonShortDateDeserializer.class)
    @JsonSerialize(using = JsonShortDateSerializer.class)
    private Date valueDate;
    // endregion

    // region [[ Public api ]]
    public String getCurrency() {
        return currency;
    }

    public Date getExecutionDate() {
        return executionDate;
    }

    public double getMontant() {
        return montant;
    }

    public Date getValueDate() {
        return valueDate;
    }

    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    public void setExecutionDate(final Date executionDate) {
        this.executionDate = executionDate;
    }

    public void setMontant(final double montant) {
        this.montant = montant;
    }

    public void setValueDate(final Date valueDate) {
        this.valueDate = valueDate;
    }
    // endregion
}
