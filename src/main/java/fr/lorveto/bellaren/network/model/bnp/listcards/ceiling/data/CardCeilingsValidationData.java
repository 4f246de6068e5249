/*
 * Carries a modification date and an account label; the date is parsed by the shared
 * JsonDateMinuteDeserializer, while the label binds as plain text.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.ceiling.data;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import fr.lorveto.shared.network.serializers.JsonDateMinuteDeserializer;

import java.util.Date;

/**
 * Card ceilings validation data
 */
public class CardCeilingsValidationData {
    /**
     * Only reading is customised here, so when this object is written back out Jackson uses its
     * default Date handling and the output format may differ from the input.
     */
    @JsonDeserialize(using = JsonDateMinuteDeserializer.class)
    private Date dateModification;
    private String libelleCompte;

    public Date getDateModification() {
        return dateModification;
    }

    public String getLibelleCompte() {
        return libelleCompte;
    }

    public void setDateModification(Date dateModification) {
        this.dateModification = dateModification;
    }

    public void setLibelleCompte(String libelleCompte) {
        this.libelleCompte = libelleCompte;
    }
}
