/*
 * Supplies the waiting status view model through one parameterless call.
 */
package net.norvemex.mescomptes.digitizedpin.waiting

import fr.lorveto.pin_digitized.waiting.presentation.DigitizedPinWaitingStatusViewModel

interface PinWaitingViewModelProvider {
    fun viewModel(): DigitizedPinWaitingStatusViewModel
}
