package fr.lorveto.designsystem.components.lineargauge

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle

/**
 * Styles de textes des styles de jauges linéaires.
 *
 * @param defaultValue Style de texte du texte de la valeur principale de la jauge linéaire en format String.
 * @param defaultContextualInformations Style de texte du texte des informations contextuelles de la jauge linéaire.
 * @param defaultDetail Style de texte du texte des informations le détail de la jauge linéaire.
 */
@Stable
data class LinearGaugeStateTextStyle(
  val defaultValue: TextStyle,
  val defaultContextualInformations: TextStyle,
  val defaultDetail: TextStyle,
)
