/*
 * Reads the session, the phone-number status, feature flags and endpoint resolution to decide
 * which payment methods to list, whether a pending phone change is done, and the LyfPay download
 * link.
 */
package fr.lorveto.payment.infrastructure

import android.net.Uri
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository
import fr.lorveto.shared.session.SessionStore

class PaymentEntryProvider(
    private val sessionRepository: SessionStore,
    private val phoneNumberStatusRepository: PhoneNumberSessionRepository,
    private val featureFlipper: FeatureFlipper,
    private val urlHelper: EndPointResolver
) {
    fun getAvailableEntries(): List<PaymentMethod> {
        return buildList {
            // A restricted segment gets an empty list; otherwise PAYLIB is always offered, LYFPAY
            // and PAYPAL depend on their flags, and the order is LYFPAY, PAYLIB, PAYPAL (both
            // flags off gives [PAYLIB]).
            if (!sessionRepository.segment.isRestricted()) {
                if (featureFlipper.isEnabled(FeatureFlag.LYF_PAY)) add(PaymentMethod.LYFPAY)
                add(PaymentMethod.PAYLIB)
                if (featureFlipper.isEnabled(FeatureFlag.PAYPAL)) add(PaymentMethod.PAYPAL)
            }
        }
    }

    fun isPhoneNumberUpdated(): Boolean? {
        val status = phoneNumberStatusRepository.getPendingStatus()
        // There are three outcomes: null when no status is pending, true when it is UPDATED, and
        // false for any other status.
        return if (status != null) {
            status == PhoneStatus.UPDATED
        } else {
            null
        }
    }

    /**
     * A BnpNetworkException during resolution becomes null; other exceptions still propagate.
     */
    fun getLyfPayDownloadUrl(): Uri? = try {
        urlHelper.resolveUri(ServiceEndpoint.LYFPAY_DOWNLOAD_URL)
    } catch (_: BnpNetworkException) {
        null
    }
}
