/*
 * Shows a card PIN that stays hidden until the user holds a button down, inside a standard screen
 * whose back button calls onFinish. The content composable creates one MutableInteractionSource.
 * The button writes its press events to that source, and the same source is read back as a pressed
 * State. That single pressed value sets the PIN's visibility and starts a tracking callback each
 * time a press begins, so the PIN hides again as soon as the button is released.
 */
package net.norvemex.mescomptes.digitizedpin.pindisplay

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.textfield.MCHidableCode
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

/**
 * Wraps the content in ScreenContent and forwards onTrackInput as the tracking callback. Because
 * onTrackInput defaults to a no-op, callers that skip it track nothing.
 */
@Composable
fun DigitizedPinDisplayScreen(
    onFinish: () -> Unit,
    pin: String,
    onTrackInput: (String) -> Unit = {}
) {
    ScreenContent(
        title = stringResource(R.string.digitized_pin_title),
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = onFinish,
        content = {
            DigitizedPinDisplayScreenContent(
                pin = pin,
                onTrackButton = onTrackInput
            )
        }
    )
}

/**
 * Reads state.value during composition, so the calling composable subscribes to the pressed State
 * and recomposes on every press and release.
 */
private fun isPressed(state: State<Boolean>): Boolean {
    return state.value
}

@Composable
fun DigitizedPinDisplayScreenContent(
    pin: String,
    onTrackButton: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 37.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(84.dp))
        // The source is remembered so that the button and collectIsPressedAsState share the same
        // instance across recompositions. A new instance on each recomposition would leave the
        // button emitting into a source that nobody collects.
        val interactionSource = remember { MutableInteractionSource() }
        val state = interactionSource.collectIsPressedAsState()
        // The code is shown only while the button is held down
        val pressed = isPressed(state)
        // The key is the pressed value, so the effect restarts on every press and every release.
        // On a release the value is false, so the effect does nothing.
        LaunchedEffect(pressed) {
            if (pressed) {
                // Runs once when a press starts, not again on recompositions while held.
                onTrackButton("Code de ma carte affichage - maintenir appuye pour voir")
            }
        }
        // This reads the same State as pressed, so the code is visible exactly while the button is
        // held.
        MCHidableCode(
            number = pin,
            visible = isPressed(state)
        )
        // Takes up the leftover vertical space between the code and the button.
        Spacer(modifier = Modifier.weight(1f))
        // The button has no explicit click handler. Its only role here is to emit press
        // interactions into the shared source.
        MCButtons.PrimaryButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.digitized_pin_success_display_pin_btn),
            interactionSource = interactionSource
        )
        Spacer(modifier = Modifier.height(50.dp))
        // The resource is parsed as HTML and then flattened with toString(), so any markup is
        // dropped and only the plain text is shown.
        Text(
            text = HtmlCompat.fromHtml(
                stringResource(R.string.digitized_pin_success_display_pin_description),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ).toString(),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = colorResource(R.color.black),
            textAlign = TextAlign.Center,
            style = LegacyTextStyles.body()
        )
        Spacer(modifier = Modifier.height(31.dp))
    }
}
