/*
 * Decides the footer's outcomes by building the GDPR or digital-assistance address and handing it
 * to the navigator, or by having the navigator report why it cannot. The GDPR page goes through
 * openLink, while digital assistance goes through openUrl.
 */
package fr.lorveto.cashback.enlisted.rubric.footer.interactor

import fr.lorveto.cashback.core.gdpr.GdprUrlBuilder
import fr.lorveto.cashback.enlisted.rubric.footer.infrastructure.FooterNavigator
import fr.lorveto.shared.android.helpandservices.HelpUrlBuilder
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class FooterInteractor(
    private val featureFlipper: FeatureFlipper,
    private val presenter: FooterNavigator,
    private val helpAndServicesUrlBuilder: HelpUrlBuilder,
    private val urlBuilder: GdprUrlBuilder,
    private val versionName: String
) {

    fun openGdprPage() {
        val url = urlBuilder.buildUrl()
        // buildUrl may return null, and then the error is shown instead of opening a link.
        if (url != null) presenter.openLink(url)
        else presenter.showGdprError()
    }

    fun openDigitalAssistance() {
        // When the DIGITAL_ASSISTANCE flag is off, no URL is built at all.
        if (featureFlipper.isEnabled(FeatureFlag.DIGITAL_ASSISTANCE)) {
            // The app version name is passed in with the assistance endpoint to build the address.
            presenter.openUrl(helpAndServicesUrlBuilder.buildServiceUrl(
                servicesCatalog = ServiceEndpoint.URL_ASSISTANCE_DIGITALE_PART,
                versionName = versionName
            ))
        } else {
            presenter.showDigitalAssistanceUnavailable()
        }
    }
}
