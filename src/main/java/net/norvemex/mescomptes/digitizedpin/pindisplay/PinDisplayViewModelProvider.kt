/*
 * Exposes the PIN display view model that a dependency component supplies.
 */
package net.norvemex.mescomptes.digitizedpin.pindisplay

import fr.lorveto.pin_digitized.display.presentation.DigitizedPinDisplayViewModel

interface PinDisplayViewModelProvider {
    val viewModel: DigitizedPinDisplayViewModel
}
