package fr.lorveto.designsystem.components.lineargauge

import androidx.compose.runtime.Stable

/**
 * Rayons des jauges linéaires.
 *
 * @param defaultContainer Rayon du conteneur de la jauge linéaire.
 * @param defaultValueIndicator Rayon de l'indicateur de valeur de la jauge linéaire.
 * @param defaultTrack Rayon du tracé de progression de la jauge linéaire.
 */
@Stable
data class LinearGaugeStateRadius(
  val defaultContainer: Float,
  val defaultValueIndicator: Float,
  val defaultTrack: Float,
)
