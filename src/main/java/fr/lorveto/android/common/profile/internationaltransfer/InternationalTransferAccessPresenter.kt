/*
 * Decides what happens when the user asks for international transfer, choosing among the access
 * view's outcomes. isInternationalTransferAvailable only controls whether the entry point is
 * visible: it requires a phone device and a flag state other than HIDDEN.
 * openInternationalTransfer first checks that the flag is enabled. It then reads the phone number
 * status and the key status, and routes to key navigation, a key activation prompt or a customer
 * service call prompt. Tracking labels depend on the session segment, and a BnpNetworkException
 * raised during these steps becomes an error on the view.
 */
package fr.lorveto.android.common.profile.internationaltransfer

import fr.lorveto.android.common.StringResources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.core.interactors.status.StatusInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

/**
 * Holds no state of its own; every decision reads the flag, device, status and session
 * collaborators again on each call.
 */
class InternationalTransferAccessPresenter(
    private val settingsAccessView: InternationalTransferAccessView,
    private val featureFlipper: FeatureFlipper,
    private val deviceManager: DeviceInfoManager,
    private val keyPassStatusInteractor: StatusInteractor,
    private val phoneNumberInteractor: PhoneNumberInteractor,
    private val messagePresenter: MessageIdProvider,
    private val errorPresenter: ErrorProvider,
    private val sessionRepository: SessionStore
) : InternationalTransferAccess {
    /**
     * Only the HIDDEN state hides the entry point, while openInternationalTransfer checks
     * isEnabled separately, so being visible here is not proof of being enabled.
     */
    override fun isInternationalTransferAvailable() =
        deviceManager.isPhone && featureFlipper.getFeatureState(FeatureFlag.INTERNATIONAL_TRANSFER) != FeatureState.HIDDEN

    override fun openInternationalTransfer() {
        // Checked before any lookup, so a disabled flag never triggers the phone or key status
        // calls.
        if (!featureFlipper.isEnabled(FeatureFlag.INTERNATIONAL_TRANSFER)) {
            settingsAccessView.showFeatureUnavailable(StringResources.internationalTransferUnavailable)
            return
        }
        try {
            // Read before the key check, so if this lookup throws, even a user with an enabled key
            // gets showError instead of navigation.
            val phoneUpdated = phoneNumberInteractor.status == PhoneStatus.UPDATED
            // An enabled key goes straight to the key screen with no prompt; the phone status
            // decides the remaining cases.
            if (keyPassStatusInteractor.isEnabled()) {
                settingsAccessView.navigateToKeyPass()
            } else {
                // An UPDATED phone status leads to the activation prompt; any other status leads
                // to the customer service prompt.
                if (phoneUpdated) {
                    val trackKeyPassLabel =
                        when {
                            // PART, PRO and any segment where isBpf is true get the button label;
                            // every other segment gets an empty label, for example a segment
                            // outside all three yields "".
                            sessionRepository.segment == ProfileType.PART
                                    || sessionRepository.segment == ProfileType.PRO
                                    || sessionRepository.segment.isBpf()
                            -> "Activer ma cle digitale pour virement international"
                            else -> ""
                        }
                    // startKeypassRewrite is read from a second feature flag on every call, so it
                    // follows that flag's current state.
                    settingsAccessView.showActivateKeyPass(
                        ActivateKeyPassViewModel(
                            messageId = messagePresenter.keyPassMessageId,
                            trackScreen = "Parametres/virement international/popin activation cle digitale",
                            trackButtonName = trackKeyPassLabel,
                            startKeypassRewrite = featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)
                        )
                    )
                } else {
                    // Both labels below test isBpf first, so if a segment ever matched both isBpf
                    // and PART or PRO, the private wording would win; segments outside all three
                    // get empty labels.
                    val customerServiceClickLabel =
                        when {
                            sessionRepository.segment.isBpf() -> "Parametres/virement international/popin service client prive"
                            sessionRepository.segment == ProfileType.PART
                                    || sessionRepository.segment == ProfileType.PRO
                            -> "Parametres/virement international/popin service client"
                            else -> ""
                        }
                    val callCustomerServiceLabel =
                        when {
                            sessionRepository.segment.isBpf() -> "Appel service client prive virement international"
                            sessionRepository.segment == ProfileType.PART
                                    || sessionRepository.segment == ProfileType.PRO
                            -> "Appel service client virement international"
                            else -> ""
                        }
                    settingsAccessView.showCustomerServiceCall(
                        CallCustomerViewModel(
                            messageId = messagePresenter.customerServiceMessageId,
                            phoneNumberId = messagePresenter.phoneNumberId,
                            trackScreen = customerServiceClickLabel,
                            trackButtonName = callCustomerServiceLabel
                        )
                    )
                }
            }
        } catch (t: BnpNetworkException) {
            // Only BnpNetworkException is caught here; it is converted by the error provider and
            // shown on the view, while other exceptions propagate to the caller.
            settingsAccessView.showError(errorPresenter.toError(t))
        }
    }
}
