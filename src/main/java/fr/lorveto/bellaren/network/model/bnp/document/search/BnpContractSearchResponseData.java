/*
 * Payload of the contract search response, nesting the criteria under rechercheCriteresDemat; it
 * has no ignoreUnknown annotation of its own, so unknown-key handling falls to BaseData or the
 * mapper configuration.
 */
package fr.lorveto.bellaren.network.model.bnp.document.search;

import fr.lorveto.shared.android.network.response.BaseData;

public class BnpContractSearchResponseData extends BaseData {

	private BnpContractSearchCriteria rechercheCriteresDemat;

	public BnpContractSearchCriteria getRechercheCriteresDemat() {
		return rechercheCriteresDemat;
	}

	public void setRechercheCriteresDemat(BnpContractSearchCriteria rechercheCriteresDemat) {
		this.rechercheCriteresDemat = rechercheCriteresDemat;
	}
}
