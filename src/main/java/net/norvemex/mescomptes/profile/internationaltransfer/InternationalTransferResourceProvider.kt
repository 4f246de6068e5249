/*
 * Supplies string resource ids for international transfer messages from the current session. The
 * customer service message is chosen by whether the profile segment's isBpf() is true. The phone
 * number id comes from SegmentResourceProvider for the session segment, and the KeyPass message id
 * is fixed.
 */
package net.norvemex.mescomptes.profile.internationaltransfer

import fr.lorveto.android.common.contact.utils.SegmentResourceProvider
import fr.lorveto.android.common.profile.internationaltransfer.MessageIdProvider
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.R

class InternationalTransferResourceProvider(
    private val sessionRepository: SessionStore,
    private val contactResourceProvider: SegmentResourceProvider
) : MessageIdProvider {

    /**
     * A getter, so the session is read again on every access rather than once at construction.
     */
    override val customerServiceMessageId: Int get() {
        return if (sessionRepository.profile.segment.isBpf()) {
            R.string.profile_financial_call_customer_service
        } else {
            R.string.profile_client_call_customer_service
        }
    }

    /**
     * Uses sessionRepository.segment directly, whereas customerServiceMessageId reads the segment
     * through profile.
     */
    override val phoneNumberId: Int get() =
        contactResourceProvider.getSegmentPhoneResId(sessionRepository.segment)

    override val keyPassMessageId: Int get() {
        return R.string.profile_client_activate_keypass
    }
}
