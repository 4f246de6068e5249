package net.norvemex.mescomptes.digitizedpin.warning

import fr.lorveto.pin_digitized.warning.presentation.WarningViewModel

/**
 * Gives access to the WarningViewModel for the digitized PIN warning.
 */
interface DigitizedPinWarningPresenterProvider {

    val presentation: WarningViewModel

}
