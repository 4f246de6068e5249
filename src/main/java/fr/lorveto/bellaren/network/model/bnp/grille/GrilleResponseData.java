/*
 * Data part of the grille reply: a top-level grille string, a nested GrilleAccessibilite, an
 * idGrille and a template, all null until Jackson or a setter fills them. Jackson uses the no-arg
 * constructor for JSON objects. It can also pick the public one-String constructor when the value
 * is a bare JSON string, which gives an instance with every field null.
 */
package fr.lorveto.bellaren.network.model.bnp.grille;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class GrilleResponseData extends BaseData {

    public String grille;
    public GrilleAccessibilite grilleAccessibilite;
    public String idGrille;
    public String template;

    public GrilleResponseData() {
        super();
    }

    // The argument is ignored; no field is initialized from it.
    public GrilleResponseData(String value) {
    }

    public String getGrille() {
        return grille;
    }

    public GrilleAccessibilite getGrilleAccessibilite() {
        return grilleAccessibilite;
    }

    public String getIdGrille() {
        return idGrille;
    }

    public String getTemplate() {
        return template;
    }

    public void setGrille(String grille) {
        this.grille = grille;
    }

    public void setGrilleAccessibilite(GrilleAccessibilite grilleAccessibilite) {
        this.grilleAccessibilite = grilleAccessibilite;
    }

    public void setIdGrille(String idGrille) {
        this.idGrille = idGrille;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     * Returns the top-level grille field as is, not the one inside grilleAccessibilite, so it is
     * null when that key was absent.
     */
    @Override
    public String toString() {
            return getGrille();
    }
}
