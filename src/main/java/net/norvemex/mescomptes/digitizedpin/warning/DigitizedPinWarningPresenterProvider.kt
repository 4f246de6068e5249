package net.norvemex.mescomptes.digitizedpin.warning

import fr.lorveto.pin_digitized.warning.presentation.DigitizedPinWarningViewModel

/**
 * Gives access to the DigitizedPinWarningViewModel for the digitized PIN warning.
 */
interface DigitizedPinWarningPresenterProvider {

    val presentation: DigitizedPinWarningViewModel

}
