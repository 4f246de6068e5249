/*
 * Renders one label: the associated-device string resource in upper case, in grey, with the legacy
 * label text style.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.step1

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import net.norvemex.mescomptes.R
import java.util.Locale

internal object ActivationStep1ComposableLambda {
  @Composable
  fun content() {
    // Locale.ROOT makes the upper case the same whatever the device language.
    val label =
        stringResource(R.string.keypass_associated_device_label).uppercase(Locale.ROOT)
    Text(text = label,
        color = colorResource(R.color.pureGrey),
        style = LegacyTextStyles.label)
  }
}
