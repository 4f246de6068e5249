package fr.lorveto.designsystem.components.lineargauge

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Jauge linéaire.
 */
@OptIn(ExperimentalComposeUiApi::class)
object LinearGaugeComponent {
  /**
   * Jauge linéaire.
   *
   * @param modifier [Modifier] de [LinearGauge].
   * @param label Texte de l'indicateur de valeur cible de la jauge linéaire.
   * @param value Taux de remplissage de la jauge linéaire.
   *    - Valeur entre 0f et 1f.
   * @param contextualInformation Informations contextuelles de la jauge linéaire.
   * @param detail Informations détaillées de la jauge linéaire.
   * @param colors Styles des couleurs.
   */
  @Composable
  fun Default(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: Float = 0f,
    contextualInformation: String? = null,
    detail: String? = null,
    colors: LinearGaugeStateColors = LinearGaugeColors.normal(),
  ) {
    // This is the public entry point. It forwards every argument unchanged to the private
    // implementation.
    LinearGauge(
      modifier = modifier,
      label = label,
      value = value,
      contextualInformation = contextualInformation,
      colors = colors,
      detail = detail,
    )
  }

  /**
   * Composant jauge linéaire.
   *
   * @param modifier [Modifier] de [LinearGauge].
   * @param label Texte de l'indicateur de valeur cible de la jauge linéaire.
   * @param value Taux de remplissage de la jauge linéaire.
   *    - Valeur entre 0f et 1f.
   * @param contextualInformation Informations contextuelles de la jauge linéaire.
   * @param detail Informations détaillées de la jauge linéaire.
   * @param colors Styles des couleurs.
   */
  @Composable
  private fun LinearGauge(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: Float = 0f,
    contextualInformation: String? = null,
    detail: String? = null,
    colors: LinearGaugeStateColors = LinearGaugeColors.normal(),
  ) {
    // Each text slot is drawn only when its string is non-null, so a null leaves no text and no
    // extra padding, while an empty string still takes the spacing. The bar's progress is raised
    // to 0.01 when the value is between 0 and 0.01, so 0.004 shows as 1% of the width instead of
    // looking empty. Exactly 0 and values outside 0..1 are passed through unchanged.
    Column(
      modifier = modifier
        .padding(
          horizontal = 0.dp,
        ),
    ) {
      // Texte affichant la cible de la jauge linéaire
      if (label != null) {
        // The label sits above the bar and takes the value text style. Its bottom padding is the
        // only gap between the label and the bar.
        Text(
          modifier = Modifier.padding(bottom = GYTheme.spacing.linearGaugeTextSpacing.dp),
          text = label,
          style = LinearGaugeTextStyle.normal().defaultValue
        )
      }

      // Jauge linéaire
      LinearProgressIndicator(
        modifier = Modifier
          .fillMaxWidth()
          .height(16.dp)
          // Propriétés sémantiques de la jauge
          .semantics { invisibleToUser() }
          .clip(
            shape = RoundedCornerShape(
              LinearGaugeRadius.normal().defaultContainer.dp
            )
          ),
        // Les valeurs trop faibles restent visibles
        progress = if (value > 0f && value < .01f) .01f else value,
        color = colors.defaultValueIndicatorBackground,
        trackColor = colors.defaultTrackBackground,
      )
      // Phrase liée au contenu de la jauge linéaire
      if (contextualInformation != null) {
        // Contextual information is centred under the bar and uses the same text spacing token as
        // the label, so the gaps above and below the bar match.
        Text(
          modifier = Modifier
            .align(alignment = Alignment.CenterHorizontally)
            .padding(
              top = GYTheme.spacing.linearGaugeTextSpacing.dp
            ),
          text = contextualInformation,
          style = LinearGaugeTextStyle.normal().defaultContextualInformations
        )
      }
      // Phrase liée à la cible de la jauge linéaire
      if (detail != null) {
        // Detail comes after the contextual information and uses its own detail spacing token, so
        // its gap can differ from the others.
        Text(
          modifier = Modifier
            .align(alignment = Alignment.CenterHorizontally)
            .padding(
              top = GYTheme.spacing.linearGaugeDetailSpacing.dp
            ),
          text = detail,
          style = LinearGaugeTextStyle.normal().defaultDetail
        )
      }
    }
  }
}
