/*
 * Produces the hotline label for the current session's segment by filling one format string with
 * that segment's phone label, colour value and background value.
 */
package net.norvemex.mescomptes.contact.customerservice

import android.content.res.Resources
import fr.lorveto.android.common.contact.customerservice.CustomerServiceProvider
import fr.lorveto.android.common.contact.utils.SegmentResourceProvider
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.R

class CustomerServiceText(
    private val resources: Resources,
    private val sessionRepository: SessionStore,
    private val contactResourceProvider: SegmentResourceProvider
): CustomerServiceProvider {

    override fun getLabel(): String {
        // The segment is read once, so all three format arguments come from the same value; the
        // colour and background ids are resolved to strings before formatting.
        val segment = sessionRepository.segment
        return resources.getString(
                R.string.mescomptes_sos_card_call_hotline,
                contactResourceProvider.getSegmentPhoneLabel(segment),
                resources.getString(
                        contactResourceProvider.getSegmentColorResId(segment)
                ),
                resources.getString(
                        contactResourceProvider.getSegmentBackgroundResId(segment)
                )
        )
    }

}
