/*
 * Implements the login actions by turning screen models into the interactor's request objects, and
 * passes every other call straight through to CommonLoginInteractor. LoginFactory hands an
 * instance to ExecutorLoginPresenter together with an executor.
 */
package fr.lorveto.android.common.authentication.login

import fr.lorveto.authentication.infrastructure.android.grid.GridLoginDisplayModel
import fr.lorveto.android.common.grid.LoginRpimTypeAuthentication
import fr.lorveto.profile.core.profilenotification.ProfileNotification
import fr.lorveto.shared.android.authentication.LoginInputs
import fr.lorveto.shared.android.authentication.ProfileNotificationDisplayModel
import fr.lorveto.shared.entity.nosecure.BankSpace

internal class LoginActionsImpl(
    private val commonLoginInteractor: CommonLoginInteractor
) : LoginActions {

    override fun onGridLogin(
        loginInputs: LoginInputs,
        gridLoginDisplayModel: GridLoginDisplayModel,
        userType: BankSpace,
        encryptedId: Boolean
    ) {
        // The grid id, grid type, execution value and LCLF template all come from the display
        // model's request data. They are bundled with the inputs, bank space and encryption flag
        // into one LoginRpimTypeAuthentication.
        val gridData = gridLoginDisplayModel.gridDataForRequest

        commonLoginInteractor.authenticateWithGrid(
            LoginRpimTypeAuthentication(
                loginInputs = loginInputs,
                userType = userType,
                gridId = gridData.gridId,
                gridType = gridData.gridType,
                execution = gridData.execution,
                templateLCLF = gridData.templateLCLF,
                isEncryptedId = encryptedId
            )
        )
    }

    /**
     * Builds the same ProfileNotification fields as the interactor's own first-connection save.
     * Unlike that save, applyProfileNotification requests enabled = true rather than the form's
     * isChecked value.
     */
    override fun enableProfileNotification(profileNotificationDisplayModel: ProfileNotificationDisplayModel) {
        commonLoginInteractor.applyProfileNotification(
            ProfileNotification(
                deviceId = profileNotificationDisplayModel.androidId,
                OSVersion = profileNotificationDisplayModel.versionCode,
                deviceName = profileNotificationDisplayModel.model,
                deviceType = profileNotificationDisplayModel.deviceType,
                appVersion = profileNotificationDisplayModel.versionApp,
                appId = profileNotificationDisplayModel.appId
            )
        )
    }

    override fun startLogin() = commonLoginInteractor.startLogin()

    override fun recheckUserAuthentication() = commonLoginInteractor.recheckUserAuthentication()
    override fun clearAf90Session() = commonLoginInteractor.clearAf90Session()
    override fun loginWithAf90Sca() = commonLoginInteractor.loginWithAf90Sca()
    override fun resumeLogin() = commonLoginInteractor.resumeLogin()
    override fun showNotificationDisabledWarning() = commonLoginInteractor.showNotificationDisabledWarning()
    override fun postLogin() {
        commonLoginInteractor.postLogin()
    }
}
