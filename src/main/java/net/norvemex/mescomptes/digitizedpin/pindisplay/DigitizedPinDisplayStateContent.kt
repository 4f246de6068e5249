/*
 * Chooses what to render from the view model's state flow. The idle state shows a spinner and
 * starts loading for cardType. The expired state closes the screen. The started state shows the
 * PIN screen and records the screen view. The unavailable state shows the inaccessible-operation
 * screen with retry. The view model is supplied by DigitizedPinComponent through the app's scope
 * manager, and system back calls onFinish in every state.
 */
package net.norvemex.mescomptes.digitizedpin.pindisplay

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.pin_digitized.display.presentation.DigitizedPinDisplayState
import fr.lorveto.pin_digitized.display.presentation.DigitizedPinDisplayViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.digitizedpin.DigitizedPinComponent
import net.norvemex.mescomptes.digitizedpin.eligibility.DigitizedPinInaccessibleOperationScreen
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

@Composable
fun DigitizedPinDisplayStateContent(
    cardType: String,
    onRetry: () -> Unit = {},
    onFinish: () -> Unit
) {
    // The view model comes from the app's dependency graph
    val viewModel: DigitizedPinDisplayViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val instance =
                    AppComponentHolder.component.scopeManager
                        .get(DigitizedPinComponent::class.java)
                        .pinDisplayComponent
                        .viewModel
                return instance as T
            }
        }
    )

    // Routes the system back gesture to onFinish, the same action as the toolbar back button.
    BackHandler(onBack = onFinish)

    // Each new value emitted by the view model's state recomposes this when block.
    val state by viewModel.state.collectAsState()
    when (state) {
        DigitizedPinDisplayState.IdleState -> {
            ScreenContent(
                title = stringResource(R.string.digitized_pin_title),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = onFinish,
                content = { MCCircularProgressIndicator() }
            )

            // Run as an effect, so it runs once per entry into IdleState, not on each
            // recomposition.
            LaunchedEffect(cardType) { viewModel.load(cardType) }
        }

        // Run as an effect, so onFinish is called once per entry into ExpiredState, not on
        // each recomposition.
        DigitizedPinDisplayState.ExpiredState -> LaunchedEffect(Unit) { onFinish() }
        is DigitizedPinDisplayState.StartedDisplayPin -> {
            // The delegated property cannot be smart-cast, so the started state is cast explicitly
            // to read its pin.
            val digitizedPinDisplayState = state as DigitizedPinDisplayState.StartedDisplayPin
            DigitizedPinDisplayScreen(
                onFinish,
                digitizedPinDisplayState.pin,
                { button -> viewModel.trackButton(button) }
            )

            // The effect is keyed on Unit, so the screen is tracked once while this branch stays
            // composed. Leaving the branch and entering it again tracks the screen again.
            LaunchedEffect(Unit) {
                viewModel.trackScreen(
                    "Comptes et cartes",
                    "Comptes et cartes/mes cartes/gestion de carte/code de ma carte/affichage pin"
                )
            }
        }

        // When the caller passes no onRetry, the retry action defaults to a no-op.
        DigitizedPinDisplayState.UnavailableState -> {
            DigitizedPinInaccessibleOperationScreen(onRetry, onFinish)
        }

        else -> {}
    }
}
