package fr.lorveto.designsystem.components.lineargauge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Couleurs par défaut.
 */
object LinearGaugeColors {
  /**
   * Normal.
   *
   * @param defaultContainerBorder Couleur de la bordure du conteneur.
   * @param defaultValueIndicatorBorder Couleur de la bordure de l'indicateur de valeur de la jauge linéaire.
   * @param defaultValueIndicatorBackground Couleur du fond de l'indicateur de valeur de la jauge linéaire.
   * @param defaultTrackBackground Couleur du fond du tracé de progression de la jauge linéaire.
   * @param defaultTrackBorder Couleur de la bordure du tracé de progression de la jauge linéaire.
   * @param defaultValue Couleur du texte de la valeur principale de la jauge linéaire en format String.
   * @param defaultContextualInformation Couleur du texte des informations contextuelles de la jauge linéaire.
   * @param defaultDetail Couleur du texte des informations détaillées de la jauge linéaire.
   * @return Liste des styles.
   */
  @Composable
  fun normal(
    defaultContainerBorder: Color = GYTheme.colorAliases.linearGaugeContainerBorder,
    defaultValueIndicatorBorder: Color = GYTheme.colorAliases.linearGaugeValueIndicatorBorder,
    defaultValueIndicatorBackground: Color = GYTheme.colorAliases.linearGaugeValueIndicatorBackground,
    defaultTrackBackground: Color = GYTheme.colorAliases.linearGaugeTrackBackground,
    defaultTrackBorder: Color = GYTheme.colorAliases.linearGaugeTrackBorder,
    defaultValue: Color = GYTheme.colorAliases.linearGaugeValue,
    defaultContextualInformation: Color = GYTheme.colorAliases.linearGaugeContextualInformation,
    defaultDetail: Color = GYTheme.colorAliases.linearGaugeDetail,
  ): LinearGaugeStateColors =
    LinearGaugeStateColors(
      defaultContainerBorder = defaultContainerBorder,
      defaultValueIndicatorBorder = defaultValueIndicatorBorder,
      defaultValueIndicatorBackground = defaultValueIndicatorBackground,
      defaultTrackBackground = defaultTrackBackground,
      defaultTrackBorder = defaultTrackBorder,
      defaultValue = defaultValue,
      defaultContextualInformation = defaultContextualInformation,
      defaultDetail = defaultDetail,
    )
}
