/*
 * Holds two consumed amounts, two ceiling amounts and an end date for a card, read from JSON by
 * Jackson with unknown properties skipped. The date field pairs a custom deserializer with a
 * matching serializer, so reading and writing both go through the shared slash-date pair.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.ceiling.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer;
import fr.lorveto.shared.network.serializers.JsonSlashDateSerializer;

import java.util.Date;

/**
 * Card Ceiling detail data
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class DisponibleCarte {

    /**
     * Primitive ints default to 0, so a missing property cannot be told apart from an explicit
     * zero.
     */
    private int consommePaiement;
    private int consommeRetrait;
    /**
     * Keep both annotations together: removing one leaves that direction on Jackson's default Date
     * handling.
     */
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    private Date dateFinAppli;
    private int mtPlafondPaiement;
    private int mtPlafondRetrait;

    public int getConsommePaiement() {
        return consommePaiement;
    }

    public int getConsommeRetrait() {
        return consommeRetrait;
    }

    public Date getDateFinAppli() {
        return dateFinAppli;
    }

    public int getMtPlafondPaiement() {
        return mtPlafondPaiement;
    }

    public int getMtPlafondRetrait() {
        return mtPlafondRetrait;
    }

    public void setConsommePaiement(int consommePaiement) {
        this.consommePaiement = consommePaiement;
    }

    public void setConsommeRetrait(int consommeRetrait) {
        this.consommeRetrait = consommeRetrait;
    }

    public void setDateFinAppli(Date dateFinAppli) {
        this.dateFinAppli = dateFinAppli;
    }

    public void setMtPlafondPaiement(int mtPlafondPaiement) {
        this.mtPlafondPaiement = mtPlafondPaiement;
    }

    public void setMtPlafondRetrait(int mtPlafondRetrait) {
        this.mtPlafondRetrait = mtPlafondRetrait;
    }
}
