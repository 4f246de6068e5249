/*
 * Display contract that receives either a user name or an error display model.
 */
package fr.lorveto.onboarding.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface OnboardingView {

    fun showUserName(userName : String)

    fun showError(error : ErrorDisplayModel)
}
