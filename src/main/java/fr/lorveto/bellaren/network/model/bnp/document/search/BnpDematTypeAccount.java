/*
 * Document group used as the value of every category in both label maps: the documents, a count
 * and a family string. The count comes from the payload and is not recomputed from the list.
 * Unlike DematDocuments it defines no equals or hashCode, so two instances compare by identity.
 */
package fr.lorveto.bellaren.network.model.bnp.document.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.bellaren.network.model.bnp.document.BnpDocument;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnpDematTypeAccount {

	private List<BnpDocument> listeDocument;

	private int nbDocuments;

	private String typeFamille;

	public List<BnpDocument> getListeDocument() {
		return listeDocument;
	}

	public int getNbDocuments() {
		return nbDocuments;
	}

	public String getTypeFamille() {
		return typeFamille;
	}

	public void setListeDocument(List<BnpDocument> listeDocument) {
		this.listeDocument = listeDocument;
	}

	public void setNbDocuments(int nbDocuments) {
		this.nbDocuments = nbDocuments;
	}

	public void setTypeFamille(String typeFamille) {
		this.typeFamille = typeFamille;
	}
}
