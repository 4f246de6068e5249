/*
 * Holds a grille string and a Position mapped by Jackson; unknown keys are skipped, and @Keep
 * stops code shrinking from removing the members Jackson needs.
 */
package fr.lorveto.authentication.infrastructure.http.grid.old;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class GrilleAccessibilite {

	private String grille;
	private Position position;

	public String getGrille() {
		return grille;
	}

	public Position getPosition() {
		return position;
	}

	public void setGrille(String grille) {
		this.grille = grille;
	}

	public void setPosition(Position position) {
		this.position = position;
	}
}
