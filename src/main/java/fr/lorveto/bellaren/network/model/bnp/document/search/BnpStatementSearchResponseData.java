/*
 * Payload of the statement search response, nesting the criteria under rechercheCriteresDemat;
 * unknown keys beside it are skipped rather than failing deserialization.
 */
package fr.lorveto.bellaren.network.model.bnp.document.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnpStatementSearchResponseData extends BaseData {

	private BnpStatementSearchCriteria rechercheCriteresDemat;

	public BnpStatementSearchCriteria getRechercheCriteresDemat() {
		return rechercheCriteresDemat;
	}

	public void setRechercheCriteresDemat(BnpStatementSearchCriteria rechercheCriteresDemat) {
		this.rechercheCriteresDemat = rechercheCriteresDemat;
	}
}
