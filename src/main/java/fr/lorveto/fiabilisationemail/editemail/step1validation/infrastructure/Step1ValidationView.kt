/*
 * Screen operations the presenter drives: success, next-step navigation, error display and
 * progress.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface Step1ValidationView {

    fun showSuccess()

    fun navigateToNextStep()

    fun showError(error: ErrorDisplayModel)

    fun showProgress()

}
