/*
 * Decides whether the quick-access control is enabled and what happens when it is requested. load
 * enables it only on a phone with key pass enabled, a segment other than PRO, and neither feature
 * flag hidden. A request first checks the phone number status, then whether either flag is
 * disabled.
 */
package fr.lorveto.transfer.beneficiary.list.infrastructure

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.core.interactors.status.StatusInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore

class PayLibQuickAccessPresenterImpl(
    private val payLibQuickAccessView: PayLibQuickAccessView,
    private val keyPassStatusInteractor: StatusInteractor,
    private val deviceManager: DeviceInfoManager,
    private val featureFlipper: FeatureFlipper,
    private val errorPresenter: ErrorProvider,
    private val sessionRepository: SessionStore,
    private val phoneNumberInteractor: PhoneNumberInteractor
) : PayLibQuickAccessPresenter {

    override fun onQuickAccessRequested() {
        // Any status other than UPDATED sends the user to the phone number update before any flag
        // is checked.
        if (phoneNumberInteractor.status != PhoneStatus.UPDATED) {
            payLibQuickAccessView.showPhoneNumberUpdate()
        } else {
            // Quick access opens only when neither flag reports disabled; otherwise the
            // authentication error is shown.
            if (isQuickAccessBlocked()) {
                payLibQuickAccessView.showQuickAccess()
            } else {
                payLibQuickAccessView.showQuickAccessError(errorPresenter.authenticationError())
            }
        }
    }

    private fun isQuickAccessBlocked(): Boolean {
        return !featureFlipper.isDisabled(FeatureFlag.PAYLIB_QUICK_ACCESS_BENEFICIARY) &&
                !featureFlipper.isDisabled(FeatureFlag.PAYLIB_P2P)
    }

    private fun isQuickAccessAllowed(): Boolean {
        return sessionRepository.segment != ProfileType.PRO &&
                !featureFlipper.isHidden(FeatureFlag.PAYLIB_QUICK_ACCESS_BENEFICIARY) &&
                !featureFlipper.isHidden(FeatureFlag.PAYLIB_P2P)
    }

    override fun load() {
        try {
            // && short-circuits, so key pass status is queried only on phones, and a
            // NetworkException thrown here leaves the control disabled.
            val enabled = deviceManager.isPhone &&
                    keyPassStatusInteractor.isEnabled() &&
                    isQuickAccessAllowed()

            payLibQuickAccessView.showQuickAccessEnabled(enabled)
        } catch (exception: NetworkException) {
            payLibQuickAccessView.showQuickAccessEnabled(false)
        }
    }
}
