package fr.lorveto.designsystem.components.lineargauge

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Rayon de bordure par défaut.
 */
object LinearGaugeRadius {
  /**
   * Normal.
   *
   * @param defaultContainer Rayon du conteneur de la jauge linéaire.
   * @param defaultValueIndicator Rayon de l'indicateur de valeur de la jauge linéaire.
   * @param defaultTrack Rayon du tracé de progression de la jauge linéaire.
   *
   * @return Liste des styles.
   */
  @Composable
  fun normal(
    defaultContainer: Float = GYTheme.borderRadius.linearGaugeContainer,
    defaultValueIndicator: Float = GYTheme.borderRadius.linearGaugeValueIndicator,
    defaultTrack: Float = GYTheme.borderRadius.linearGaugeTrack,
  ): LinearGaugeStateRadius =
    LinearGaugeStateRadius(
      defaultContainer = defaultContainer,
      defaultValueIndicator = defaultValueIndicator,
      defaultTrack = defaultTrack,
    )
}
