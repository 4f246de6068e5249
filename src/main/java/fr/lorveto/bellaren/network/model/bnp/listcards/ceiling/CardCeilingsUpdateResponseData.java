/*
 * Data part of the ceilings reply, holding only the plafondsCarte object; unknown keys are
 * skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.ceiling;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.bellaren.network.model.bnp.listcards.ceiling.data.CardCeilingsDetails;
import fr.lorveto.shared.android.network.response.BaseData;

/**
 * Data of response to request for Advisable ceilings update.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardCeilingsUpdateResponseData extends BaseData {

	/**
	 * Null when the reply has no plafondsCarte key; CardCeilingsDetails does not carry the
	 * ignore-unknown annotation, so keys inside this object are not skipped by it.
	 */
	public CardCeilingsDetails plafondsCarte;

	public CardCeilingsDetails getPlafondsCarte() {
		return plafondsCarte;
	}

	public void setPlafondsCarte(CardCeilingsDetails plafondsCarte) {
		this.plafondsCarte = plafondsCarte;
	}

}
