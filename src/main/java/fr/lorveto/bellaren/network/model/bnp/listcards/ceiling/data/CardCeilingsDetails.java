/*
 * Four dates and two lists of CardCeilingDetail from the plafondsCarte object, read by Jackson
 * into public fields that also have getters and setters. Unlike the classes that hold it, it has
 * no @JsonIgnoreProperties, so an unknown key fails the read unless the ObjectMapper is set not to
 * fail on unknown properties.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.ceiling.data;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import fr.lorveto.shared.network.serializers.JsonShortDateSlashDeserializer;

import java.util.Date;
import java.util.List;

/**
 * Details of Advisable ceiling received in Data of update card ceiling.
 */
public class CardCeilingsDetails {

	/**
	 * Only a deserializer is set, so reading uses JsonShortDateSlashDeserializer while writing
	 * falls back to the ObjectMapper's default Date output.
	 */
	@JsonDeserialize(using = JsonShortDateSlashDeserializer.class)
    public Date dateDebutPlafond;
	
	@JsonDeserialize(using = JsonShortDateSlashDeserializer.class)
    public Date dateFinDefaut;
	
	@JsonDeserialize(using = JsonShortDateSlashDeserializer.class)
    public Date dateFinMax;
	
	@JsonDeserialize(using = JsonShortDateSlashDeserializer.class)
    public Date dateFinMin;
	
	/**
	 * Null when the key is absent; the getter hands back this same list object, so changes made
	 * through it show up here.
	 */
	public List<CardCeilingDetail> listePlafondsAccordablesPaiement;
	
	public List<CardCeilingDetail> listePlafondsAccordablesRetrait;

	public Date getDateDebutPlafond() {
		return dateDebutPlafond;
	}

	public void setDateDebutPlafond(Date dateDebutPlafond) {
		this.dateDebutPlafond = dateDebutPlafond;
	}

	public Date getDateFinDefaut() {
		return dateFinDefaut;
	}

	public void setDateFinDefaut(Date dateFinDefaut) {
		this.dateFinDefaut = dateFinDefaut;
	}

	public Date getDateFinMax() {
		return dateFinMax;
	}

	public void setDateFinMax(Date dateFinMax) {
		this.dateFinMax = dateFinMax;
	}

	public Date getDateFinMin() {
		return dateFinMin;
	}

	public void setDateFinMin(Date dateFinMin) {
		this.dateFinMin = dateFinMin;
	}

	public List<CardCeilingDetail> getListePlafondsAccordablesPaiement() {
		return listePlafondsAccordablesPaiement;
	}

	public void setListePlafondsAccordablesPaiement(List<CardCeilingDetail> listePlafondsAccordablesPaiement) {
		this.listePlafondsAccordablesPaiement = listePlafondsAccordablesPaiement;
	}

	public List<CardCeilingDetail> getListePlafondsAccordablesRetrait() {
		return listePlafondsAccordablesRetrait;
	}

	public void setListePlafondsAccordablesRetrait(List<CardCeilingDetail> listePlafondsAccordablesRetrait) {
		this.listePlafondsAccordablesRetrait = listePlafondsAccordablesRetrait;
	}

}
