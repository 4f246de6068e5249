/*
 * The screen contract the error presenter drives: showing and hiding a loader, and showing network
 * and password-change errors.
 */
package fr.lorveto.changepassword.green.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface ChangePasswordView {
    fun showLoader()
    fun hideLoader()
    fun showRepositoryError(errorDisplayModel: ErrorDisplayModel)
    fun showChangePasswordError(errorDisplayModel: ErrorDisplayModel)
}
