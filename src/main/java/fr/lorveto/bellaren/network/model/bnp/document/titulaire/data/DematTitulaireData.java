/*
 * Middle level of the nested payload. DematTitulaireParentData holds one instance, which in turn
 * holds the list of DematTitulaire entries plus two flags. Unknown JSON properties are ignored
 * during parsing.
 */
package fr.lorveto.bellaren.network.model.bnp.document.titulaire.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DematTitulaireData {

    private boolean activMenu;

    private boolean indicClientMixte;

    /**
     * Null rather than an empty list when the payload has no such property.
     */
    private List<DematTitulaire> listeTitulaires;

    public List<DematTitulaire> getListeTitulaires() {
        return this.listeTitulaires;
    }

    public boolean isActivMenu() {
        return this.activMenu;
    }

    public boolean isIndicClientMixte() {
        return this.indicClientMixte;
    }

    public void setActivMenu(boolean activMenu) {
        this.activMenu = activMenu;
    }

    public void setIndicClientMixte(boolean indicClientMixte) {
        this.indicClientMixte = indicClientMixte;
    }

    public void setListeTitulaires(List<DematTitulaire> listeTitulaires) {
        this.listeTitulaires = listeTitulaires;
    }
}
