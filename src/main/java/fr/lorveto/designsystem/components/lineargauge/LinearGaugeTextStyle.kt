package fr.lorveto.designsystem.components.lineargauge

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Styles de textes par défaut.
 */
object LinearGaugeTextStyle {
  /**
   * Normal.
   *
   * @param defaultValue Style de texte du texte de la valeur principale de la jauge linéaire en format String.
   * @param defaultContextualInformation Style de texte du texte des informations contextuelles de la jauge linéaire.
   * @param defaultDetail Style de texte du texte du détail de la jauge linéaire.
   *
   * @return Liste des styles.
   */
  @Composable
  fun normal(
    defaultValue: TextStyle = GYTheme.typographyAlias.linearGaugeValue,
    defaultContextualInformation: TextStyle = GYTheme.typographyAlias.linearGaugeContextualInformation,
    defaultDetail: TextStyle = GYTheme.typographyAlias.linearGaugeDetail,
  ): LinearGaugeStateTextStyle =
    LinearGaugeStateTextStyle(
      defaultValue = defaultValue,
      defaultContextualInformations = defaultContextualInformation,
      defaultDetail = defaultDetail,
    )
}
