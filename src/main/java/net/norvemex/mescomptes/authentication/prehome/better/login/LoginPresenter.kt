/*
 * Builds the AuthDisplayModel for the login screen and hands it to the LoginDisplayListener.
 * showUser looks the user up by name and derives the label, icon and multi-profile flag from the
 * user's segment. With no name, or when the lookup throws UserException, it shows a default model
 * instead.
 */
package net.norvemex.mescomptes.authentication.prehome.better.login

import fr.lorveto.android.common.authentication.displayModel.AuthDisplayModel
import fr.lorveto.android.common.authentication.login.LoginDisplayListener
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.user.exception.UserException
import net.norvemex.mescomptes.R

/**
 * Presenter that display a [AuthDisplayModel] depending on the given user.
 *
 * @property userInteractor reads user.
 * @property featureFlipper to manage specific feature display.
 * @property deviceManager to know device type.
 * @property view where the model will be displayed.
 */
class LoginPresenter(
        private val userInteractor: UserInteractor,
        private val userPresenter: ProfileDisplayModelMapper,
        private val featureFlipper: FeatureFlipper,
        private val deviceManager: DeviceInfoManager,
        private val view: LoginDisplayListener
) : LoginUserView {
    override fun showUser(userName: String?) {
        if (userName == null) {
            view.showDisplayModel(buildDefaultDisplayModel())
        } else {
            try {
                val user = userInteractor.getUser(userName)
                val model = AuthDisplayModel(
                        true,
                        userPresenter.createDisplayModel(user),
                        getAuthenticationTypeResId(user.segment),
                        null,
                        isMultiProfileEnabled(),
                        when {
                            // Pro segments get the work icon, and every other segment gets the
                            // generic user icon.
                            user.segment.isPro() -> R.drawable.ic_travail
                            else -> R.drawable.ic_user
                        }
                )
                view.showDisplayModel(model)
            } catch (exception: UserException) {
                view.showDisplayModel(buildDefaultDisplayModel())
            }

        }
    }

    /**
     * Picks a part- or pro-specific label only when multi-profile is on. For example, a pro user
     * on a device with one stored user gets the generic authentication_type_password.
     */
    fun getAuthenticationTypeResId(userSegment: ProfileType) = when {
        isMultiProfileEnabled() && userSegment.isPart() -> R.string.authentication_type_password_part
        isMultiProfileEnabled() && userSegment.isPro() -> R.string.authentication_type_password_pro
        else -> R.string.authentication_type_password
    }

    /**
     * True only when the MULTI_PROFIL flag is on, more than one user is stored and the device is a
     * phone. The checks short-circuit left to right, and a BnpNetworkException from any of them
     * yields false.
     */
    fun isMultiProfileEnabled() = try {
        featureFlipper.isEnabled(FeatureFlag.MULTI_PROFIL) &&
                userInteractor.getUsers().size > 1 &&
                deviceManager.isPhone
    } catch (exception: BnpNetworkException) {
        false
    }

    /**
     * Fallback model with no profile, the generic password label, multi-profile off and no icon.
     */
    fun buildDefaultDisplayModel() = AuthDisplayModel(
            false,
            null,
            R.string.authentication_type_password,
            null,
            false,
            null
    )
}
