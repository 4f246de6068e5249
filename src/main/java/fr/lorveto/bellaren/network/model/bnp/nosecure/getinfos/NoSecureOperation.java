package fr.lorveto.bellaren.network.model.bnp.nosecure.getinfos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.network.serializers.JsonShortDateReverseDeserializer;
import fr.lorveto.shared.network.serializers.JsonShortDateReverseSerializer;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NoSecureOperation {
    /**
     * The custom converter pair is used both when reading and when writing, replacing Jackson's
     * default Date format; the field is null when the JSON omits it.
     */
    @JsonDeserialize(using = JsonShortDateReverseDeserializer.class)
    @JsonSerialize(using = JsonShortDateReverseSerializer.class)
    private Date dateOperation;
    private String libelleOperation;
    /**
     * Bound from a nested JSON object; null when absent, so reading
     * getOperationType().getLibelleFamille() needs a null check first.
     */
    private NoSecureOperationFamily operationType;
    /**
     * Primitive double: a missing valeur reads as 0.0, indistinguishable from a sent zero.
     */
    private double valeur;

    public Date getDateOperation() {
        return this.dateOperation;
    }

    public String getLibelleOperation() {
        return this.libelleOperation;
    }

    public NoSecureOperationFamily getOperationType() {
        return this.operationType;
    }

    public double getValeur() {
        return this.valeur;
    }

    public void setDateOperation(Date dateOperation) {
        this.dateOperation = dateOperation;
    }

    public void setLibelleOperation(String libelleOperation) {
        this.libelleOperation = libelleOperation;
    }

    public void setOperationType(NoSecureOperationFamily operationType) {
        this.operationType = operationType;
    }

    public void setValeur(double valeur) {
        this.valeur = valeur;
    }
}
