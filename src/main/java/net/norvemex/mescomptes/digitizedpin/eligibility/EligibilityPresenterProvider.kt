/*
 * Declares how callers obtain a DigitizedPinEligibilityViewModel, through a single getPresenter
 * method.
 */
package net.norvemex.mescomptes.digitizedpin.eligibility

import fr.lorveto.pin_digitized.eligibility.presentation.DigitizedPinEligibilityViewModel

/**
 * Provide [DigitizedPinEligibilityViewModel]
 */
interface EligibilityPresenterProvider {
    fun getPresenter(): DigitizedPinEligibilityViewModel
}
