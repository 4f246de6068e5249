/*
 * Top payload object of DematDocumentTitulaireResponse. It extends BaseData and exposes the nested
 * DematTitulaireData read from the listeTitulairesDemat JSON property; unknown properties are
 * ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.document.titulaire.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DematTitulaireParentData extends BaseData {

    private DematTitulaireData listeTitulairesDemat;

    public DematTitulaireData getListeTitulairesDemat() {
        return this.listeTitulairesDemat;
    }

    public void setListeTitulairesDemat(DematTitulaireData listeTitulairesDemat) {
        this.listeTitulairesDemat = listeTitulairesDemat;
    }
}
