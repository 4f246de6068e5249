/*
 * Passes the change password and post-login requests from the screen layer straight to the
 * interactor, with no checks or changes of its own.
 */
package fr.lorveto.changepassword.green.infrastructure

import fr.lorveto.authentication.infrastructure.android.grid.GridDisplayModel
import fr.lorveto.changepassword.green.interactor.ChangePasswordInteractor

class ChangePasswordController(private val interactor: ChangePasswordInteractor) {

    /**
     * The grid display model is passed on unchanged, and the interactor reads the password grid
     * identifier from it.
     */
    fun changePassword(oldPassword: String, newPassword: String, newPasswordConfirm: String, displayModel: GridDisplayModel) {
        interactor.changePassword(oldPassword, newPassword, newPasswordConfirm, displayModel)
    }

    fun showPostLogin() {
        interactor.showPostLogin()
    }

}
