/*
 * Past operation entry listed in CompteRop's operationPassee. It combines a Montant, a
 * TypeOperation, a categorie with its id, a label, a date and a pointage flag. equals and hashCode
 * depend only on idOperation, so lookups in lists and hash sets treat two entries with the same id
 * as one operation even when their amounts or flags differ.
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
public final class OperationPassee implements Serializable {

    // region [[ Private fields ]]
    private String categorie;

    @JsonDeserialize(using = JsonShortDateDeserializer.class)
    @JsonSerialize(using = JsonShortDateSerializer.class)
    private Date dateOperation;

    /**
     * Primitive int, so an absent idCategorie reads as 0.
     */
    private int idCategorie;

    private String idOperation;

    private String libelleOperation;

    /**
     * Nested Montant, null when the key is absent. The amount, currency and value dates are read
     * from it rather than from this class.
     */
    private Montant montant;

    private TypeOperation operationType;

    /**
     * Exposed through getPointage() rather than isPointage(). Jackson accepts the get prefix for
     * booleans, so the JSON key stays pointage.
     */
    private boolean pointage;
    // endregion

    // region [[ Overridden methods ]]
    @Override
    public boolean equals(final Object object) {
        // There is no identity shortcut, but the id comparison below gives the same result when
        // object is this.
        if (object == null) {
            return false;
        } else if (!(object instanceof OperationPassee)) {
            return false;
        } else {
            final OperationPassee otherOperation = (OperationPassee) object;
            // Null-safe id comparison: two entries with null ids are equal, while a null id on one
            // side only makes them unequal. Example: two entries with id "A" are equal whatever
            // their montant or pointage.
            if (otherOperation.getIdOperation() == null) {
                return idOperation == null;
            } else {
                return otherOperation.getIdOperation().equals(idOperation);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses only idOperation, matching equals. A null id hashes to 0, so every id-less entry
        // lands in the same bucket.
        return idOperation == null ? 0 : idOperation.hashCode();
    }
    // endregion

    // region [[ Public api ]]
    public String getCategorie() {
        return categorie;
    }

    public Date getDateOperation() {
        return dateOperation;
    }

    public int getIdCategorie() {
        return idCategorie;
    }

    public String getIdOperation() {
        return idOperation;
    }

    public String getLibelleOperation() {
        return libelleOperation;
    }

    public Montant getMontant() {
        return montant;
    }

    public TypeOperation getOperationType() {
        return operationType;
    }

    public boolean getPointage() {
        return pointage;
    }

    public void setCategorie(final String categorie) {
        this.categorie = categorie;
    }

    public void setDateOperation(final Date dateOperation) {
        this.dateOperation = dateOperation;
    }

    public void setIdCategorie(final int idCategorie) {
        this.idCategorie = idCategorie;
    }

    public void setIdOperation(final String idOperation) {
        this.idOperation = idOperation;
    }

    public void setLibelleOperation(final String libelleOperation) {
        this.libelleOperation = libelleOperation;
    }

    public void setMontant(final Montant montant) {
        this.montant = montant;
    }

    public void setOperationType(final TypeOperation operationType) {
        this.operationType = operationType;
    }

    public void setPointage(final boolean pointage) {
        this.pointage = pointage;
    }
    // endregion
}
