/*
 * Decides which screen to show for the automatic Paylib reception flow. It weighs the
 * PAYLIB_RECEPTION_AUTO flag, the session's profile segment, whether the device is a tablet and
 * the repository's current state. The controller triggers each route method. Each method reads its
 * inputs at call time and ends in at most one presenter call, so nothing is kept between calls.
 */
package fr.lorveto.agpaylib.subscriptioncontrol.interactor

import fr.lorveto.agpaylib.subscriptioncontrol.infrastructure.SubscriptionControlPresenter
import fr.lorveto.agpaylib.subscriptioncontrol.repository.SubscriptionControlRepository
import fr.lorveto.agpaylib.subscriptioncontrol.repository.SubscriptionControlState
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class SubscriptionControlInteractor(
    private val repository: SubscriptionControlRepository,
    private val presenter: SubscriptionControlPresenter,
    private val featureFlipper: FeatureFlipper,
    private val sessionRepository: SessionStore,
    private val deviceManager: DeviceInfoManager
) {

    /**
     * Uses isEnabled rather than isVisible. It shows the registered screen when the flag is on or
     * the user is PRO; otherwise nothing is presented.
     */
    fun routeAutoReception() {
        if (featureFlipper.isEnabled(FeatureFlag.PAYLIB_RECEPTION_AUTO) || sessionRepository.segment == ProfileType.PRO) {
            presenter.presentRegistered()
        }
    }

    /**
     * Same condition as routeAutoReception. A PRO user or an enabled flag goes to the processing
     * screen without reading the repository. Everyone else gets the screen chosen from the
     * repository state.
     */
    fun routeProOrFallback() {
        if (featureFlipper.isEnabled(FeatureFlag.PAYLIB_RECEPTION_AUTO) || sessionRepository.segment == ProfileType.PRO) {
            presenter.presentProcessing()
        } else {
            routeByRepositoryState()
        }
    }

    fun routeFeatureCheck() {
        val featureAvailable: Boolean = featureFlipper.isVisible(FeatureFlag.PAYLIB_RECEPTION_AUTO)
        if(featureAvailable) {
            presenter.presentForm()
        } else {
            presenter.presentFeatureDisabledError()
        }
    }

    /**
     * The tablet check comes first, so a tablet sees the not-supported screen even when the flag
     * is visible. For example, a phone with the flag visible gets the auto reception screen.
     */
    fun routeDeviceCheck() {
        val isTablet: Boolean = deviceManager.isTablet
        if(isTablet) {
            presenter.presentDeviceNotSupported()
        } else if(featureFlipper.isVisible(FeatureFlag.PAYLIB_RECEPTION_AUTO)) {
            presenter.presentAutoReception()
        } else {
            presenter.presentFeatureDisabledError()
        }
    }

    fun routeFeatureFallback() {
        val featureAvailable: Boolean = featureFlipper.isVisible(FeatureFlag.PAYLIB_RECEPTION_AUTO)
        if(featureAvailable) {
            presenter.presentManualReception()
        } else {
            presenter.presentFeatureDisabledError()
        }
    }

    fun routeByRepositoryState() {
        val state = repository.getCurrentState()
        // The branches cover the five SubscriptionControlState objects. There is no else, so any
        // other value presents nothing.
        when {
            state is SubscriptionControlState.BlockedState -> presenter.presentBlocked()
            state is SubscriptionControlState.SuccessState -> presenter.presentSuccess()
            state is SubscriptionControlState.CancelledState -> presenter.presentCancelled()
            state is SubscriptionControlState.RetryState -> presenter.presentRetry()
            state is SubscriptionControlState.UnavailableState -> presenter.presentUnavailable()
        }
    }
}
