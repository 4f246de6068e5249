package fr.lorveto.designsystem.components.lineargauge

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * Couleurs des styles de jauges linéaires.
 *
 * @param defaultContainerBorder Couleur de la bordure du conteneur.
 * @param defaultValueIndicatorBorder Couleur de la bordure de l'indicateur de valeur de la jauge linéaire.
 * @param defaultValueIndicatorBackground Couleur du fond de l'indicateur de valeur de la jauge linéaire.
 * @param defaultTrackBackground Couleur du fond du tracé de progression de la jauge linéaire.
 * @param defaultTrackBorder Couleur de la bordure du tracé de progression de la jauge linéaire.
 * @param defaultValue Couleur du texte de la valeur principale de la jauge linéaire en format String.
 * @param defaultContextualInformation Couleur du texte des informations contextuelles de la jauge linéaire.
 * @param defaultDetail Couleur du texte des informations détaillées de la jauge linéaire.
 */
@Stable
data class LinearGaugeStateColors(
  val defaultContainerBorder: Color,
  val defaultValueIndicatorBorder: Color,
  val defaultValueIndicatorBackground: Color,
  val defaultTrackBackground: Color,
  val defaultTrackBorder: Color,
  val defaultValue: Color,
  val defaultContextualInformation: Color,
  val defaultDetail: Color,
)
