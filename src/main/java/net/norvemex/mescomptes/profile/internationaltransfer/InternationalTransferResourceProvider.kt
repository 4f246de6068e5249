package net.norvemex.mescomptes.profile.internationaltransfer

import fr.lorveto.android.common.contact.utils.SegmentResourceProvider
import fr.lorveto.android.common.profile.internationaltransfer.MessageIdProvider
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.R

/**
 * Picks string resources for the international transfer screens from the current session.
 */
class InternationalTransferResourceProvider(
    private val sessionRepository: SessionStore,
    private val contactResourceProvider: SegmentResourceProvider
) : MessageIdProvider {

    /**
     * Financial account types get a different customer service message than other clients.
     */
    override fun getCustomerServiceMessageId(): Int {
        return if (sessionRepository.profile.accountType.isFinancial) {
            R.string.profile_financial_call_customer_service
        } else {
            R.string.profile_client_call_customer_service
        }
    }

    /**
     * The resource id depends on the session segment, through
     * SegmentResourceProvider.getSegmentMailResId.
     */
    override fun getPhoneNumberId(): Int =
        contactResourceProvider.getSegmentMailResId(sessionRepository.segment)

    override fun getKeyPassMessageId(): Int {
        return R.string.profile_client_activate_keypass
    }
}
