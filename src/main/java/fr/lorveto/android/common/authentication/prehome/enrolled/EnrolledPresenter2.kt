/*
 * Presenter for the enrolled pre-home screen: it loads users through UserInteractor and tells
 * EnrolledView what to show. start chooses between a representative error message and the enrolled
 * screen. stop builds a PreHomeUserDisplayModel from the user, the feature flags and the device
 * type. logIn first handles profile notifications for the given user, then calls deleteAccount,
 * and reports success only if that call did not throw. Each handled exception is turned into an
 * error through ErrorProvider and passed to view.showError; exceptions of other types propagate to
 * the caller.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled

import android.content.res.Resources
import fr.lorveto.android.common.R
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeUserDisplayModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.core.interactors.profile.UserProfileInteractor
import fr.lorveto.profile.core.profilenotification.ProfileNotification
import fr.lorveto.profile.core.profilenotification.ProfileNotificationException
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService
import fr.lorveto.shared.android.authentication.ProfileNotificationDisplayModel
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.user.exception.UserException
import fr.bellaren.gtea.common.gteainvalidate.NotificationGteaInvalidateInteractor

class EnrolledPresenter2(private val view: EnrolledView,
                         private val currentUserId: String,
                         private val userInteractor: UserInteractor,
                         private val userProfileInteractor: UserProfileInteractor,
                         private val profileNotificationInteractor: ProfileNotificationService,
                         private val errorPresenter: ErrorProvider,
                         private val featureFlipper: FeatureFlipper,
                         private val resources: Resources,
                         private val deviceManager: DeviceInfoManager,
                         private val notificationGteaInvalidateInteractor: NotificationGteaInvalidateInteractor) : EnrolledPresenter {

    /**
     * Only BnpNetworkException is caught here; any other exception type thrown by getUser leaves
     * the method.
     */
    override fun start() {
        try {
            val user = userInteractor.getUser(currentUserId)
            // A representative user gets an error built from a string resource instead of the
            // enrolled screen.
            if (user.isRepresentative) {
                val message = resources.getString(R.string.prehome_representative_message)
                view.showError(ErrorDisplayModel(message))
            } else {
                view.showEnrolledScreen()
            }
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }
    }

    /**
     * Unlike start, this catches UserException rather than BnpNetworkException, so a network
     * failure from getUser is not routed to the view here.
     */
    override fun stop() {
        try {
            val currentUser = userInteractor.getUser(currentUserId)
            // Arguments map by position in constructor order: name, userId, segment, then
            // canShowAccountInfo, weather, balance and Paylib flags. canShowAccountInfo is true
            // only when the WEATHER flag is on and the segment is not PRO, so a PRO user with
            // WEATHER on gets false.
            val displayModel = PreHomeUserDisplayModel(
                    currentUser.displayName,
                    currentUser.identifier,
                    currentUser.segment,
                    featureFlipper.isEnabled(FeatureFlag.WEATHER) && currentUser.segment != ProfileType.PRO,
                    currentUser.offlineTokenConfiguration.isWeatherActivated,
                    currentUser.offlineTokenConfiguration.isBalancePreviewActivated,
                    isPaylibAccessible(currentUser) && deviceManager.isPhone)
            view.showDisplayModel(displayModel)
        } catch (e: UserException) {
            view.showError(errorPresenter.toError(e))
        }
    }

    /**
     * The notification step runs first and swallows its own failures, so deleteAccount is
     * attempted whatever happened there. The view hears of success only when updateUserProfile
     * returns true.
     */
    override fun logIn(userId: String, displayModel: ProfileNotificationDisplayModel) {
        sendProfileNotification(displayModel, userId)
        val userProfileUpdated = updateUserProfile(userId)
        if (userProfileUpdated) {
            view.showProfileNotificationSuccess()
        }
    }

    /**
     * Uses isDisabled rather than isEnabled, so each Paylib flag blocks access only when it is
     * reported as disabled. All three conditions must hold.
     */
    private fun isPaylibAccessible(currentUser: User): Boolean {
        return currentUser.segment != ProfileType.PRO
                && !featureFlipper.isDisabled(FeatureFlag.PAYLIB_QUICK_ACCESS_PREHOME)
                && !featureFlipper.isDisabled(FeatureFlag.PAYLIB_P2P)
    }

    /**
     * Returns null after showing a BnpNetworkException on the view, so the caller can skip its
     * work instead of handling the exception.
     */
    private fun loadUser(userId: String): User? {
        var user: User? = null
        try {
            user = userInteractor.getUser(userId)
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }

        return user
    }

    private fun sendProfileNotification(profileNotificationDisplayModel: ProfileNotificationDisplayModel, userId: String) {
        // With GTEA enabled, invalidating by userId replaces the device-based disable path, and
        // the display model goes unused.
        if (featureFlipper.isEnabled(FeatureFlag.GTEA)) {
            notificationGteaInvalidateInteractor.invalidate(userId)
        } else {
            try {
                val currentUser = loadUser(userId)
                // A null user means loadUser has already shown an error, so no notification is
                // sent.
                if (currentUser != null) {
                    // Maps display model fields onto the notification; for example, versionCode
                    // becomes OSVersion and model becomes deviceName.
                    val profileNotification = ProfileNotification(
                        deviceId = profileNotificationDisplayModel.androidId,
                        OSVersion = profileNotificationDisplayModel.versionCode,
                        deviceName = profileNotificationDisplayModel.model,
                        deviceType = profileNotificationDisplayModel.deviceType,
                        appVersion = profileNotificationDisplayModel.versionApp,
                        appId = profileNotificationDisplayModel.appId
                    )
                    profileNotificationInteractor.disableNotifications(currentUser, profileNotification)
                }
            } catch (e: ProfileNotificationException) {
                // A failure to disable the notifications is ignored
            }
        }
    }

    /**
     * Turns the outcome of deleteAccount into a Boolean: true when it returns normally, false
     * after a BnpNetworkException has been shown. Other exceptions propagate out of logIn.
     */
    private fun updateUserProfile(userId: String): Boolean {
        return try {
            userProfileInteractor.deleteAccount(userId)
            true
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
            false
        }
    }
}
