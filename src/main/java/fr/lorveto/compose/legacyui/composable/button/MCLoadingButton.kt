package fr.lorveto.compose.legacyui.composable.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.component.DimensionSubcomposeLayout
import fr.lorveto.compose.legacyui.theme.LegacyButtonTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent

@Composable
fun MCLoadingButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    spinnerVisible: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The button is disabled when enabled is false or while the spinner shows, so a tap is only
    // accepted with enabled true and no spinner; the default enabled = true leaves it enabled.
    val isBlocked = !enabled || spinnerVisible
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = !isBlocked,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorAccent(),
            contentColor = Color.Transparent,
        ),
        content = {
            val label: @Composable () -> Unit = {
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                    color = colorResource(fr.lorveto.resources.common.R.color.surface),
                    textAlign = TextAlign.Center,
                    style = LegacyButtonTextStyles.label,
                )
            }
            // The spinner takes the measured size of the label so the button keeps its dimensions.
            DimensionSubcomposeLayout(
                mainContent = { label() },
            ) { size ->
                if (spinnerVisible) {
                    // The box takes the measured label size so the spinner does not shrink or grow
                    // the button.
                    Box(
                        modifier = Modifier.size(size),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Drawn at its own default size and centred, so the button size comes from
                        // the label measurement rather than from the indicator.
                        CircularProgressIndicator()
                    }
                } else {
                    // The label is measured once by DimensionSubcomposeLayout and drawn again here, so both
                    // must stay the same composable for the size to match.
                    label()
                }
            }
        }
    )
}
