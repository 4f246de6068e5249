/*
 * One dated row of CompteRop's echancier list, pairing montant with positionPrevisionnelle at that
 * date. The date goes through the shared short-date serializer pair in both directions. No equals
 * or hashCode is overridden, so rows compare by identity.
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
public final class Echeancier implements Serializable {

    // region [[ Private fields ]]
    @JsonDeserialize(using = JsonShortDateDeserializer.class)
    @JsonSerialize(using = JsonShortDateSerializer.class)
    private Date date;

    /**
     * Both amounts are primitive doubles, so a missing key reads as 0.0 and values carry binary
     * floating-point rounding.
     */
    private double montant;

    private double positionPrevisionnelle;
    // endregion

    // region [[ Public api ]]
    public Date getDate() {
        return date;
    }

    public double getMontant() {
        return montant;
    }

    public double getPositionPrevisionnelle() {
        return positionPrevisionnelle;
    }

    public void setDate(final Date date) {
        this.date = date;
    }

    public void setMontant(final double montant) {
        this.montant = montant;
    }

    public void setPositionPrevisionnelle(final double positionPrevisionnelle) {
        this.positionPrevisionnelle = positionPrevisionnelle;
    }
    // endregion
}
