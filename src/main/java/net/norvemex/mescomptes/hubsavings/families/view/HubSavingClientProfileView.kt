/*
 * Renders the client profile section of the savings hub from a view model's state flow. A loaded
 * state draws the profile card in the accent colour, and a loading state draws a fixed-height card
 * with a spinner. An empty state draws nothing and hands off to the caller's error callback.
 */
package net.norvemex.mescomptes.hubsavings.families.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.lifeinsurance.infrastructure.ClientProfileDisplayModel
import fr.lorveto.lifeinsurance.infrastructure.ClientProfileUiState
import fr.lorveto.lifeinsurance.infrastructure.ClientProfileViewModel
import net.norvemex.mescomptes.R

/**
 * White card 250dp tall, with 16dp horizontal and 4dp vertical margins, and the spinner centred
 * inside.
 */
@Composable
fun HubSavingCircularProgressIndicatorView(
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .fillMaxWidth()
            .height(250.dp),
        shape = RoundedCornerShape(4.dp),
        color = colorResource(id = R.color.white),
        elevation = 4.dp
    ) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = colorAccent()
            )
        }
    }
}

/**
 * Recomposes on every new value of the view model's state and picks one of three renderings for
 * it.
 */
@Composable
fun HubSavingClientProfileScreen(
    modifier: Modifier = Modifier,
    clientProfileViewModel: ClientProfileViewModel,
    onClickWebViewProfileClient: () -> Unit,
    displayGeneralError: () -> Unit
) {
    // collectAsState subscribes while this composable stays in composition and triggers a
    // recomposition on each emission.
    val state by clientProfileViewModel.state.collectAsState()
    // Binding the state to a local lets each branch smart-cast it, which a delegated property does
    // not allow. In the Empty branch the callback runs inside LaunchedEffect keyed on that state,
    // so it fires once when the state appears rather than on every recomposition.
    when (val s = state) {
        is ClientProfileUiState.Loaded -> HubSavingClientProfileView(modifier, s.clientProfileViewDisplay,onClickWebViewProfileClient)
        is ClientProfileUiState.Loading -> HubSavingCircularProgressIndicatorView()
        is ClientProfileUiState.Empty -> LaunchedEffect(s) { displayGeneralError() }
    }
}

/**
 * Fixes the card colour to the theme accent and forwards the model and click callback unchanged to
 * CardClientProfileView.
 */
@Composable
fun HubSavingClientProfileView(
    modifier: Modifier = Modifier,
    clientProfileViewDisplay: ClientProfileDisplayModel,
    onClickWebViewProfileClient: () -> Unit,
) {
    CardClientProfileView(modifier, colorAccent(),clientProfileViewDisplay,onClickWebViewProfileClient)
}
