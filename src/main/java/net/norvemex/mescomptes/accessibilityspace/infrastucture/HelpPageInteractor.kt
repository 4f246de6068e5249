/*
 * Backs the help page: it reads session state, builds the digital assistance URL from the endpoint
 * and version name, and pushes results to the HelpPageView it was given. loadContactInfo picks one
 * of two contact displays, and openAssistance builds the URL and asks the view to open it.
 */
package net.norvemex.mescomptes.accessibilityspace.infrastucture

import fr.lorveto.android.common.contact.utils.SegmentResourceProvider
import fr.lorveto.shared.android.helpandservices.HelpUrlBuilder
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

class HelpPageInteractor(
    private val contactResourceProvider: SegmentResourceProvider,
    private val sessionRepository: SessionStore,
    private val versionName: String,
    private val helpAndServicesUrlBuilder: HelpUrlBuilder,
    private val view: HelpPageView
) {

    fun buildAssistanceUrl(): String =
        helpAndServicesUrlBuilder.buildServiceUrl(
            ServiceEndpoint.URL_ASSISTANCE_DIGITALE_PART,
            versionName
        )

    fun loadContactInfo() {
        val segment = sessionRepository.segment
        // A verified phone hides contact info; otherwise the segment picks the description and
        // accessibility name shown.
        if (sessionRepository.isPhoneVerified) {
            view.showNoContactInfo()
        } else {
            view.showContactInfo(
                contactResourceProvider.getSegmentDescription(segment),
                contactResourceProvider.getSegmentAccessibilityName(segment)
            )
        }
    }

    fun openAssistance() {
        view.openUrl(buildAssistanceUrl())
    }
}
