/*
 * Chooses which phone-number screen to show from the interactor's status, behind feature flags.
 * Each call to load produces at most one view call.
 */
package fr.lorveto.android.common.phonenumber.router

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException

class PhoneNumberRouterPresenter(
        private val view: PhoneNumberRouterView,
        private val interactor: PhoneNumberInteractor,
        private val errorPresenter: ErrorProvider,
        private val featureFlipper: FeatureFlipper
) : PhoneNumberLoader {

    override fun load() {

        // With the ANR flag off, the status is never read and an authentication error is shown
        // instead.
        if (!featureFlipper.isEnabled(FeatureFlag.ANR)) {
            view.showError(errorPresenter.authenticationError())
            return
        }
        try {
            // Reading status can throw NetworkException, which is shown as an error. Statuses not
            // listed below lead to no view call at all.
            when (interactor.status) {
                // UPDATED maps to showUpdate only when ANR_MAIL_V2 is enabled, and to
                // showLegacyUpdate otherwise. TO_UPDATE always maps to showUpdate.
                PhoneStatus.UPDATED -> if (featureFlipper.isEnabled(FeatureFlag.ANR_MAIL_V2))
                    view.showUpdate()
                else
                    view.showLegacyUpdate()
                // BLOCKED counts as pending. BLOCKED_WHEN_UPDATED has its own screen.
                PhoneStatus.PENDING, PhoneStatus.BLOCKED, PhoneStatus.PENDING_ACTIVATION -> view.showPending()
                PhoneStatus.NOT_ACTIVE, PhoneStatus.NOT_CONFIRMED -> view.showNotActive()
                PhoneStatus.TO_UPDATE -> view.showUpdate()
                PhoneStatus.BLOCKED_WHEN_UPDATED -> view.showBlockedWhenUpdated()
                else -> {}
            }
        } catch (exception: NetworkException) {
            view.showError(errorPresenter.toError(exception))
        }
    }
}
