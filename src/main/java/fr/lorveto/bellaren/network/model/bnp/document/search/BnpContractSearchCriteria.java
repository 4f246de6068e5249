/*
 * Contract search criteria holding two BnpContractMapDocument objects read from mapDocuments and
 * mapDocumentsPro; both use the same label set, and either stays null when its key is absent.
 */
package fr.lorveto.bellaren.network.model.bnp.document.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnpContractSearchCriteria {

	private BnpContractMapDocument mapDocuments;
	private BnpContractMapDocument mapDocumentsPro;

	public BnpContractMapDocument getMapDocuments() {
		return mapDocuments;
	}

	public BnpContractMapDocument getMapDocumentsPro() {
		return mapDocumentsPro;
	}

	public void setMapDocuments(BnpContractMapDocument mapDocuments) {
		this.mapDocuments = mapDocuments;
	}

	public void setMapDocumentsPro(BnpContractMapDocument mapDocumentsPro) {
		this.mapDocumentsPro = mapDocumentsPro;
	}
}
