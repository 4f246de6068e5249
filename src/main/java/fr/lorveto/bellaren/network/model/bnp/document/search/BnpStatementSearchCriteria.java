/*
 * Statement search criteria with two BnpStatementMapDocument objects bound from mapDocuments and
 * mapDocumentsPro; each stays null when its key is missing, and unknown keys are skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.document.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnpStatementSearchCriteria {

	private BnpStatementMapDocument mapDocuments;

	private BnpStatementMapDocument mapDocumentsPro;

	public BnpStatementMapDocument getMapDocuments() {
		return mapDocuments;
	}

	public BnpStatementMapDocument getMapDocumentsPro() {
		return mapDocumentsPro;
	}

	public void setMapDocuments(BnpStatementMapDocument mapDocuments) {
		this.mapDocuments = mapDocuments;
	}

	public void setMapDocumentsPro(BnpStatementMapDocument mapDocumentsPro) {
		this.mapDocumentsPro = mapDocumentsPro;
	}
}
