/*
 * Drives the KeyPass status screen. refresh picks which KeyPass screen the view shows. load
 * computes the activation status, syncs enrolment with the legacy or 2022 KeyPass stack according
 * to a feature flag, then pushes a view model. Subclasses supply only the status colour, and each
 * method reports network failures through its own view call.
 */
package fr.lorveto.android.common.keypass.status

import android.content.res.Resources
import fr.lorveto.android.common.R
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.core.interactors.status.StatusInteractor
import fr.lorveto.core.shared.keypass.domain.KeypassStatus
import fr.lorveto.core.shared.keypass.interactor.KeyPassNotAvailableException
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.interactor.KeypassConfigSynchronizer
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassFacade
import fr.lorveto.shared.keypass.enrolmentStatus.interactor.EnrolmentStatusInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

abstract class BaseStatusPresenter(
        private val view: StatusView,
        private val statusInteractor: StatusInteractor,
        private val resources: Resources,
        private val keyPassWrapper: KeyPassFacade,
        private val featureFlipper: FeatureFlipper,
        private val phoneNumberInteractor: PhoneNumberInteractor,
        private val sessionRepository: SessionStore,
        private val keyPassEnrolmentStatusInteractor: EnrolmentStatusInteractor,
        private val keypassRewriteEnrolmentStatusInteractor: KeypassConfigSynchronizer,
        private val keypassRewriteManager: KeypassRewriteManager,
        private val keypassRewriteStatusFacade: StatusChecker
) : StatusPresenter {

    override fun refresh() {
        try {
            // A phone number not in UPDATED state blocks both KeyPass screens; only an UPDATED
            // number reaches the feature flag check.
            if (phoneNumberInteractor.status != PhoneStatus.UPDATED) {
                view.showPhoneNumberUpdateRequired()
            } else {
                if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
                    view.showNewKeyPass()
                } else {
                    view.showLegacyKeyPass()
                }
            }
        } catch (e: BnpNetworkException) {
            // refresh reports network failures through showError, while load uses
            // showStatusLoadError.
            view.showError()
        }
    }

    /**
     * Receives the resolved status while the view model is built; the parameter is nullable, so
     * implementations must handle null.
     */
    abstract fun statusColor(keyPassStatus: KeypassStatus?): Int

    private fun resolveActivationStatus(): KeypassStatus {
        // Example: enabled and activation allowed gives ACTIVATE; enabled but not allowed gives
        // ACTIVATE_ON_OTHER_DEVICE; disabled gives NOT_ACTIVATE without asking the status checker.
        val status: KeypassStatus = when {
            statusInteractor.isEnabled() -> {
                when {
                    keypassRewriteStatusFacade.isActivationAllowed() ->  KeypassStatus.ACTIVATE
                    else -> KeypassStatus.ACTIVATE_ON_OTHER_DEVICE
                }
            }
            else -> KeypassStatus.NOT_ACTIVATE
        }
        return status
    }

    private fun describeStatus(status: KeypassStatus) : String {
        // Both activated states share one label, so only statusColor can tell them apart.
        val statusName = when(status) {
            KeypassStatus.ACTIVATE,
            KeypassStatus.ACTIVATE_ON_OTHER_DEVICE -> R.string.cm_activated
            else -> R.string.cm_deactivated
        }

        return resources.getString(statusName)
    }

    override fun load() {
        try {

            // The status is resolved before the sync below, so the displayed status is not re-read
            // after syncing.
            val status = resolveActivationStatus()

            try {
                // The flag chooses which KeyPass stack is synchronised, mirroring the choice
                // refresh makes for the screen.
                if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
                    keypassRewriteEnrolmentStatusInteractor.syncTokenFromStatus()
                    keypassRewriteManager.updateEnrollment()
                } else {
                    keyPassEnrolmentStatusInteractor.refreshEnrolmentStatus() // update the keypass status
                    keyPassWrapper.synchronizeState()
                }
            } catch (e: KeyPassNotAvailableException) {
                // Only KeyPassNotAvailableException is absorbed here; a network exception from the
                // sync reaches the outer catch and no status is shown.
                e.printStackTrace() // an unavailable key pass does not stop the status from loading
            }

            // The description is a fixed resource; only the label and colour vary with status.
            view.showKeyPassStatus(KeyPassStatusViewModel(
                    status =  describeStatus(status),
                    description = resources.getString(R.string.cm_formlabel_item_keypasstype),
                    color = statusColor(status)
            ))
        } catch (e: BnpNetworkException) {
            view.showStatusLoadError()
        }
    }


}
