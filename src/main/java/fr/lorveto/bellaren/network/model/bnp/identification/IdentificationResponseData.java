/*
 * Data part of the identification reply, filled by Jackson with unknown keys ignored: status,
 * error code and message, identifiers, a last-connection date, and a set of profile strings and
 * flags. Each field is public and also has a getter and setter. The primitive int and boolean
 * fields read 0 or false when their key is absent, while the strings and the date stay null.
 */
package fr.lorveto.bellaren.network.model.bnp.identification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.android.network.response.BaseData;
import fr.lorveto.shared.network.serializers.JsonDateMinuteDeserializer;
import fr.lorveto.shared.network.serializers.JsonDateMinuteSerializer;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class IdentificationResponseData extends BaseData {

	public String statut;
	
	/**
	 * Primitive int: an absent key gives 0, so a code of 0 cannot be told apart from no code.
	 */
	public int errorCode;
	
	public String message;
	
	public String identifiant;
	
	/**
	 * Jackson reads and writes this field under the key IDSeconde, capitals included; a key
	 * spelled idSeconde is treated as unknown and dropped.
	 */
	@JsonProperty("IDSeconde")
	public String idSeconde;

	/**
	 * The shared JsonDateMinute deserializer and serializer parse and write this date, so its text
	 * format is set there rather than by the ObjectMapper's default Date handling.
	 */
	@JsonDeserialize(using = JsonDateMinuteDeserializer.class)
	@JsonSerialize(using = JsonDateMinuteSerializer.class)
	public Date dateDerniereConnexion;
	
	public String canal;
	public String codeMotifOrigineClient;
	public String communaute;
	public String iKpiPersonne;
	public String iKpiPersonnePhysique;
	public String nom;
	public boolean indicPresentationKyc;
	public boolean eligibleAuthentForte;
	public boolean eligibleAuthentForteSC;
	public String segment;
	
	public String getStatut() {
		return statut;
	}

	public void setStatut(String statut) {
		this.statut = statut;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getIdentifiant() {
		return identifiant;
	}
	
	public void setIdentifiant(String identifiant) {
		this.identifiant = identifiant;
	}

	public String getIdSeconde() {
		return idSeconde;
	}

	public void setIdSeconde(String idSeconde) {
		this.idSeconde = idSeconde;
	}

	public Date getDateDerniereConnexion() {
		return dateDerniereConnexion;
	}
	
	public void setDateDerniereConnexion(Date dateDerniereConnexion) {
		this.dateDerniereConnexion = dateDerniereConnexion;
	}

	public String getCanal() {
		return canal;
	}

	public void setCanal(String canal) {
		this.canal = canal;
	}

	public String getCodeMotifOrigineClient() {
		return codeMotifOrigineClient;
	}

	public void setCodeMotifOrigineClient(String codeMotifOrigineClient) {
		this.codeMotifOrigineClient = codeMotifOrigineClient;
	}

	public String getCommunaute() {
		return communaute;
	}

	public void setCommunaute(String communaute) {
		this.communaute = communaute;
	}

	/**
	 * The lowercase i after get keeps the bean property name equal to the field name iKpiPersonne;
	 * with the spelling getIKpiPersonne, Jackson would derive a different name and see two
	 * separate properties.
	 */
	public String getiKpiPersonne() {
		return iKpiPersonne;
	}

	public void setiKpiPersonne(String iKpiPersonne) {
		this.iKpiPersonne = iKpiPersonne;
	}

	public String getiKpiPersonnePhysique() {
		return iKpiPersonnePhysique;
	}

	public void setiKpiPersonnePhysique(String iKpiPersonnePhysique) {
		this.iKpiPersonnePhysique = iKpiPersonnePhysique;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	/**
	 * The is prefix marks a boolean getter, so Jackson and bean tools map it to the
	 * indicPresentationKyc property.
	 */
	public boolean isIndicPresentationKyc() {
		return indicPresentationKyc;
	}

	public void setIndicPresentationKyc(boolean indicPresentationKyc) {
		this.indicPresentationKyc = indicPresentationKyc;
	}

	public boolean isEligibleAuthentForte() {
		return eligibleAuthentForte;
	}

	public void setEligibleAuthentForte(boolean eligibleAuthentForte) {
		this.eligibleAuthentForte = eligibleAuthentForte;
	}

	public boolean isEligibleAuthentForteSC() {
		return eligibleAuthentForteSC;
	}

	public void setEligibleAuthentForteSC(boolean eligibleAuthentForteSC) {
		this.eligibleAuthentForteSC = eligibleAuthentForteSC;
	}

	public String getSegment() {
		return segment;
	}

	public void setSegment(String segment) {
		this.segment = segment;
	}

}
