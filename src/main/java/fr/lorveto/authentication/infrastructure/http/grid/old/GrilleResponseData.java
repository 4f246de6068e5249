/*
 * Jackson-mapped payload carrying a grille string, its idGrille, a template and an accessible
 * variant in GrilleAccessibilite; JSON keys with no matching field are skipped.
 */
package fr.lorveto.authentication.infrastructure.http.grid.old;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public final class GrilleResponseData extends BaseData{
    private String grille;
    private String idGrille;
    private String template;
    private GrilleAccessibilite grilleAccessibilite;

    /**
     * The no-argument constructor lets Jackson create the object before filling fields through the
     * setters.
     */
    public GrilleResponseData() {}

    // Accepts a plain string payload; its content is ignored
    public GrilleResponseData(String value) {}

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
     * Returns only the grille value, so printing the object shows none of the other fields.
     */
    @Override
    public String toString() {
        return grille;
    }
}
