/*
 * Links the waiting screen to a status view model from the digitized PIN scope and chooses what to
 * show from that model's state flow. Loading shows the screen and starts polling. Success hands
 * control back through onComplete. Error shows the screen with its dialog. Both close paths stop
 * polling before calling onDismiss.
 */
package net.norvemex.mescomptes.digitizedpin.waiting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.lorveto.pin_digitized.waiting.presentation.DigitizedPinWaitingStatus
import fr.lorveto.pin_digitized.waiting.presentation.DigitizedPinWaitingStatusViewModel
import net.norvemex.mescomptes.digitizedpin.DigitizedPinComponent
import net.norvemex.mescomptes.main.AppComponentHolder

@Composable
fun DigitizedPinKeyPassWaitingStateContent(
    onDismiss: () -> Unit = {},
    onComplete: () -> Unit = {},
) {
    val stage = AppComponentHolder.component.scopeManager
        .get(DigitizedPinComponent::class.java)
        .waitingComponent
    // The factory ignores the requested class and returns the waiting component's view model.
    // viewModel() uses the factory only when this owner holds no instance yet, so recompositions
    // reuse the same model.
    val statusViewModel = viewModel<DigitizedPinWaitingStatusViewModel>(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return stage.viewModel() as T
            }
        }
    )
    when (val status = statusViewModel.state.collectAsState().value) {
        DigitizedPinWaitingStatus.Loading -> {
            DigitizedPinKeyPassWaitingScreen(
                onClose = {
                    statusViewModel.stopPolling()
                    onDismiss()
                }
            )
            // This runs in the composable body, so each recomposition in Loading calls it again.
            statusViewModel.pollGetStatus()
        }
        DigitizedPinWaitingStatus.Success -> {
            onComplete()
        }
        is DigitizedPinWaitingStatus.Error -> {
            DigitizedPinKeyPassWaitingScreen(
                onClose = {
                    statusViewModel.stopPolling()
                    onDismiss()
                },
                messageId = status.messageId
            )
        }
        else -> {} // NOP
    }
}
