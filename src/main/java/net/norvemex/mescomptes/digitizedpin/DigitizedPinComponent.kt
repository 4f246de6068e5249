/*
 * Exposes four providers, one each for the warning, waiting, SMS and PIN display presenters or
 * view models of the digitized pin flow.
 */
package net.norvemex.mescomptes.digitizedpin

import net.norvemex.mescomptes.digitizedpin.pindisplay.PinDisplayViewModelProvider
import net.norvemex.mescomptes.digitizedpin.sms.SmsPresenterProvider
import net.norvemex.mescomptes.digitizedpin.waiting.PinWaitingViewModelProvider
import net.norvemex.mescomptes.digitizedpin.warning.DigitizedPinWarningPresenterProvider

/**
 * Component of the digitized pin.
 */
interface DigitizedPinComponent {

    val warningComponent: DigitizedPinWarningPresenterProvider
    val waitingComponent: PinWaitingViewModelProvider
    val smsComponent: SmsPresenterProvider
    val pinDisplayComponent: PinDisplayViewModelProvider

}
