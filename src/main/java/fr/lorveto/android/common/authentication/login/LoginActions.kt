/*
 * Declares the login operations the screen can request, from grid login and notification enabling
 * to the AF90 SCA path, session resumption and post-login setup.
 */
package fr.lorveto.android.common.authentication.login

import fr.lorveto.authentication.infrastructure.android.grid.GridLoginDisplayModel
import fr.lorveto.shared.android.authentication.LoginInputs
import fr.lorveto.shared.android.authentication.ProfileNotificationDisplayModel
import fr.lorveto.shared.entity.nosecure.BankSpace

interface LoginActions {
    /**
     * Carries the form inputs, the grid screen data, the bank space and whether the identifier is
     * encrypted, for one grid login attempt.
     */
    fun onGridLogin(
        loginInputs: LoginInputs,
        gridLoginDisplayModel: GridLoginDisplayModel,
        userType: BankSpace,
        encryptedId: Boolean
    )

    fun enableProfileNotification(profileNotificationDisplayModel: ProfileNotificationDisplayModel)

    fun startLogin()

    fun recheckUserAuthentication()
    fun clearAf90Session()
    fun loginWithAf90Sca()
    fun resumeLogin()
    fun showNotificationDisabledWarning()
    fun postLogin()
}
