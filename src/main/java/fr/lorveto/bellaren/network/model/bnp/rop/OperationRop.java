/*
 * One upcoming operation inside an OperationAVenir group, holding a Beneficiaire, several
 * identifying strings, a libelle, an amount, an int type code and two dates. It keeps a back link
 * to its group in operationAVenir, which Jackson fills while reading and leaves out while writing.
 * No equals or hashCode is overridden, so instances compare by identity. Unknown JSON keys are
 * skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.rop;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.network.serializers.JsonShortDateDeserializer;
import fr.lorveto.shared.network.serializers.JsonShortDateSerializer;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class OperationRop implements Serializable {

    // region [[ Public static fields ]]
    public static final String LIBELLE_VALUE_LUCKY_ME = "Remb LuckyMe";
    // endregion

    // region [[ Private fields ]]
    private Beneficiaire beneficiaire;

    /**
     * dateOperation and valueDate both use the short-date serializer pair, so an instance written
     * back produces the same date format it was read with.
     */
    @JsonSerialize(using = JsonShortDateSerializer.class)
    @JsonDeserialize(using = JsonShortDateDeserializer.class)
    private Date dateOperation;

    private String idOperation;

    private String keyCarte;

    private String libelle;

    /**
     * Primitive double, so an absent key leaves 0.0.
     */
    private double montant;

    private String numeroPorteurCarte;

    /**
     * Back side of the managed reference declared in OperationAVenir. Jackson fills it during
     * deserialization and skips it on serialization. It stays null when an OperationRop is read on
     * its own rather than inside a group's operation list.
     */
    @JsonBackReference
    private OperationAVenir operationAVenir;

    /**
     * A plain int code here, unlike OperationPassee, which holds a full TypeOperation object. It
     * reads as 0 when absent.
     */
    private int typeOperation;

    @JsonSerialize(using = JsonShortDateSerializer.class)
    @JsonDeserialize(using = JsonShortDateDeserializer.class)
    private Date valueDate;
    // endregion

    // region [[ Public api ]]
    public Beneficiaire getBeneficiaire() {
        return beneficiaire;
    }

    public Date getDateOperation() {
        return dateOperation;
    }

    public String getIdOperation() {
        return idOperation;
    }

    public String getKeyCarte() {
        return keyCarte;
    }

    /**
     * The public label constant declared at the top of the class is a value callers can compare
     * with this result; the class makes no such comparison itself.
     */
    public String getLibelle() {
        return libelle;
    }

    public double getMontant() {
        return montant;
    }

    public String getNumeroPorteurCarte() {
        return numeroPorteurCarte;
    }

    public OperationAVenir getOperationAVenir() {
        return operationAVenir;
    }

    public int getTypeOperation() {
        return typeOperation;
    }

    public Date getValueDate() {
        return valueDate;
    }

    public void setBeneficiaire(final Beneficiaire beneficiaire) {
        this.beneficiaire = beneficiaire;
    }

    public void setDateOperation(final Date dateOperation) {
        this.dateOperation = dateOperation;
    }

    public void setIdOperation(final String idOperation) {
        this.idOperation = idOperation;
    }

    public void setKeyCarte(final String keyCarte) {
        this.keyCarte = keyCarte;
    }

    public void setLibelle(final String libelle) {
        this.libelle = libelle;
    }

    public void setMontant(final double montant) {
        this.montant = montant;
    }

    public void setNumeroPorteurCarte(final String numeroPorteurCarte) {
        this.numeroPorteurCarte = numeroPorteurCarte;
    }

    /**
     * Building instances by hand does not set this link: OperationAVenir.setOperation only stores
     * the list, so the containing group must be passed in here explicitly.
     */
    public void setOperationAVenir(final OperationAVenir operationAVenir) {
        this.operationAVenir = operationAVenir;
    }

    public void setTypeOperation(final int typeOperation) {
        this.typeOperation = typeOperation;
    }

    public void setValueDate(final Date valueDate) {
        this.valueDate = valueDate;
    }
    // endregion
}
