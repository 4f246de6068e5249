/*
 * Gives access to a DigitizedPinSmsViewModel under the name presenter.
 */
package net.norvemex.mescomptes.digitizedpin.sms

import fr.lorveto.pin_digitized.sms.presentation.DigitizedPinSmsViewModel

interface SmsPresenterProvider {
    val presenter: DigitizedPinSmsViewModel
}
