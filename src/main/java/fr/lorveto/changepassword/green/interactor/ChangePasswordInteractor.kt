/*
 * Runs a password change through the shared core password interactor and reports progress and
 * failures through ChangePasswordErrorPresenter. After login, it also sends session analytics
 * tagged with the device's tablet flag. The controller calls this class, the presenter updates the
 * view, and no state is kept between calls.
 */
package fr.lorveto.changepassword.green.interactor

import fr.lorveto.authentication.infrastructure.android.grid.GridDisplayModel
import fr.lorveto.authentication.interactor.PostLoginInteractor
import fr.lorveto.changepassword.green.infrastructure.ChangePasswordErrorPresenter
import fr.lorveto.core.interactors.FormDataPassword
import fr.lorveto.core.interactors.InteractorError
import fr.lorveto.core.interactors.PasswordError6
import fr.lorveto.core.interactors.PasswordError7
import fr.lorveto.core.interactors.ChangePasswordInteractor as PasswordInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.network.exception.BnpNetworkException

class ChangePasswordInteractor(private val deviceManager: DeviceInfoManager,
                               private val postLoginInteractor: PostLoginInteractor,
                               private val passwordInteractor: PasswordInteractor,
                               private val  presenter: ChangePasswordErrorPresenter) {

    /**
     * The loader is shown first, and hideLoader runs only if the core changePassword returns
     * without throwing. Each caught failure goes to the presenter's matching error method instead.
     */
    fun changePassword(oldPassword: String, newPassword: String, newPasswordConfirm: String, displayModel: GridDisplayModel) {
        try {
            presenter.showLoader()
            // The form data pairs the three typed passwords with the identifier of the grid shown
            // in displayModel.
            passwordInteractor.changePassword(FormDataPassword(oldPassword, newPassword, newPasswordConfirm, displayModel.passwordGrid.identifier))
            presenter.hideLoader()
        } catch (changePasswordException: PasswordError7) {
            presenter.showChangePasswordError(changePasswordException)
        } catch (changePasswordException: PasswordError6) {
            presenter.showChangePasswordError(changePasswordException)
        } catch (changePasswordException: InteractorError) {
            presenter.showChangePasswordError(changePasswordException)
        }catch (repositoryException: BnpNetworkException) {
            presenter.showRepositoryError(repositoryException)
        }
    }

    fun showPostLogin() {
        postLoginInteractor.sendAnalyticsForSession(deviceManager.isTablet)
    }

}
