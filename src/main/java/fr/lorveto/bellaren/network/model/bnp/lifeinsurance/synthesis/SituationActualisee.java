/*
 * Holds a dated snapshot, made of a date, a list of ListeSupport entries and an amount, for
 * Jackson to read and write; unknown keys are ignored. The date goes through the project's
 * JsonSlashDateDeserializer and JsonSlashDateSerializer instead of Jackson's default Date
 * handling.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer;
import fr.lorveto.shared.network.serializers.JsonSlashDateSerializer;

import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SituationActualisee {
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    private Date date;
    /**
     * Unlike Repartition.listeSupport, this list is not initialized, so it stays null until set or
     * read from JSON.
     */
    private List<ListeSupport> listeSupportActualise;
    /**
     * A primitive double that reads as 0.0 when its key is absent.
     */
    private double montantActualise;

    /**
     * @return The date
     */
    public Date getDate() {
        return date;
    }

    /**
     * @return The listeSupportActualise
     */
    public List<ListeSupport> getListeSupportActualise() {
        return listeSupportActualise;
    }

    /**
     * @return The montantActualise
     */
    public double getMontantActualise() {
        return montantActualise;
    }

    /**
     * @param date
     *         The date
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * @param listeSupportActualise
     *         The listeSupportActualise
     */
    public void setListeSupportActualise(List<ListeSupport> listeSupportActualise) {
        this.listeSupportActualise = listeSupportActualise;
    }

    /**
     * @param montantActualise
     *         The montantActualise
     */
    public void setMontantActualise(double montantActualise) {
        this.montantActualise = montantActualise;
    }

}
