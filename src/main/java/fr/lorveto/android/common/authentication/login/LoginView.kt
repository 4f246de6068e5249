/*
 * Declares the screen operations that LoginPresenter drives. They cover login results, account
 * creation, the forgotten-password and two RecupId screens, and errors shown inline or as a
 * dialog. Loading state and the AF90 strong-authentication prompt are also here.
 */
package fr.lorveto.android.common.authentication.login

import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel

interface LoginView {
    fun onLoginSucceeded()

    fun onLoginFailed()

    fun showCreateAccount()

    fun showForgotPassword()

    fun showRecupIdScreen()

    fun showRecupIdTelematicScreen()

    fun showUser(user: User)

    fun showExpiredPasswordScreen(user: User, message: String, error: ErrorDisplayModel, isForced: Boolean, isExpired: Boolean)

    fun showError(errorDisplayModel: ErrorDisplayModel)

    fun showCancelled()

    fun showLoading()

    fun hideProgress()

    fun showErrorDialog(errorDisplayModel: ErrorDisplayModel)

    fun displayAf90ScaRequired()

}
