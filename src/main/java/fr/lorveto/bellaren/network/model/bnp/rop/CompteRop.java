/*
 * Jackson- and Java-serializable model of the compte carried by RopResponseData. It holds
 * balances, a devise, an int day count, a Sort, a list of Echeancier rows and two operation lists,
 * one of OperationAVenir groups and one of OperationPassee entries. Identity rests on key alone:
 * equals and hashCode ignore every other field, so two snapshots with the same key but different
 * balances compare equal and hash alike. Dates are read and written through the shared short-date
 * serializer pair, and unknown JSON keys are skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.rop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.network.serializers.JsonShortDateDeserializer;
import fr.lorveto.shared.network.serializers.JsonShortDateSerializer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Java serialization needs every non-transient field type to be serializable as well. The element
 * classes used here all implement Serializable, so any new field type must do the same.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class CompteRop implements Serializable {

    // region [[ Private fields ]]
    @JsonSerialize(using = JsonShortDateSerializer.class)
    @JsonDeserialize(using = JsonShortDateDeserializer.class)
    private Date dateSoldeDispo;

    private String devise;

    /**
     * Unlike the two operation lists, echancier has no default, so it stays null when the JSON
     * lacks it. The JSON key is echancier, taken from the accessor names, and renaming
     * getEchancier/setEchancier changes the key expected.
     */
    private List<Echeancier> echancier;

    private String key;

    /**
     * Primitive int, so an absent key leaves 0.
     */
    private int nbJourDebiteur;

    /**
     * Starts as an empty ArrayList, so an absent key reads as an empty list. An explicit JSON null
     * or a call to setOperationAvenir(null) still replaces it with null, and the same holds for
     * operationPassee.
     */
    private List<OperationAVenir> operationAvenir = new ArrayList<>();

    private List<OperationPassee> operationPassee = new ArrayList<>();

    /**
     * Primitive balances read 0.0 when their key is absent, which cannot be told apart from a real
     * zero balance.
     */
    private double soldeAVenir;

    private double soldeDispo;

    private Sort sort;
    // endregion

    // region [[ Overridden methods ]]
    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        }
        final Class<?> objectClass = object.getClass();
        // Requires the exact class rather than using instanceof; because the class is final, both
        // tests give the same result.
        if (CompteRop.class != objectClass) {
            return false;
        }
        final CompteRop compte = (CompteRop) object;
        // Null-safe key comparison: two instances whose keys are both null are equal, and a null
        // key never equals a non-null one.
        if (key == null) {
            if (compte.key != null) {
                return false;
            }
        } else if (!key.equals(compte.key)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only key feeds the hash, which keeps it consistent with equals. A null key gives 31*1 +
        // 0 = 31, and a key k gives 31 + k.hashCode(), so equal keys always hash alike.
        result = prime * result + (key == null ? 0 : key.hashCode());
        return result;
    }
    // endregion

    // region [[ Public api ]]
    public Date getDateSoldeDispo() {
        return dateSoldeDispo;
    }

    public String getDevise() {
        return devise;
    }

    public List<Echeancier> getEchancier() {
        return echancier;
    }

    public String getKey() {
        return key;
    }

    public int getNbJourDebiteur() {
        return nbJourDebiteur;
    }

    public List<OperationAVenir> getOperationAvenir() {
        return operationAvenir;
    }

    public List<OperationPassee> getOperationPassee() {
        return operationPassee;
    }

    public double getSoldeAVenir() {
        return soldeAVenir;
    }

    public double getSoldeDispo() {
        return soldeDispo;
    }

    public Sort getSort() {
        return sort;
    }

    public void setDateSoldeDispo(final Date dateSoldeDispo) {
        this.dateSoldeDispo = dateSoldeDispo;
    }

    public void setDevise(final String devise) {
        this.devise = devise;
    }

    public void setEchancier(final List<Echeancier> echancier) {
        this.echancier = echancier;
    }

    public void setKey(final String key) {
        this.key = key;
    }

    public void setNbJourDebiteur(final int nbJourDebiteur) {
        this.nbJourDebiteur = nbJourDebiteur;
    }

    public void setOperationAvenir(final List<OperationAVenir> operationAvenir) {
        this.operationAvenir = operationAvenir;
    }

    public void setOperationPassee(final List<OperationPassee> operationPassee) {
        this.operationPassee = operationPassee;
    }

    public void setSoldeAVenir(final double soldeAVenir) {
        this.soldeAVenir = soldeAVenir;
    }

    public void setSoldeDispo(final double soldeDispo) {
        this.soldeDispo = soldeDispo;
    }

    public void setSort(final Sort sort) {
        this.sort = sort;
    }
    // endregion
}
