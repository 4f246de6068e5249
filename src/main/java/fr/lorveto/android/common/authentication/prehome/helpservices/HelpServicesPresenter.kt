package fr.lorveto.android.common.authentication.prehome.helpservices

import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.bellaren.network.repository.persistence.UserStorageRepository
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.android.helpandservices.HelpUrlBuilder
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.network.exception.BnpNetworkException

class HelpServicesPresenter(private val view: HelpServicesView, private val featureFlipper: FeatureFlipper, private val diskUserRepository: UserStorageRepository, private val deviceManager: DeviceInfoManager, private val applicationName: ApplicationName, private val versionName: String, private val helpAndServicesUrlBuilder: HelpUrlBuilder, private val urlHelper: EndPointResolver) : HelpServicesContract {


    /**
     * Each menu item is shown independently from its flag; items not shown are left in whatever
     * state the view starts with.
     */
    override fun displayMenuItems() {
        // Any failure reading the stored user, of any Throwable type, is treated as a personal
        // (PART) customer.
        val segment = try {
            diskUserRepository.getLatestUser().segment
        } catch (t: Throwable) {
            ProfileType.PART
        }

        // The Hello bank pro item needs both a PRO segment and the HELLOBANK application.
        if (segment == ProfileType.PRO && applicationName == ApplicationName.HELLOBANK) {
            view.showHelloBankProItem()
        }

        // PRO users always see the opposed-debit item, whatever its flag says.
        if (segment == ProfileType.PRO || !featureFlipper.isHidden(FeatureFlag.OPPOSED_DEBIT)) {
            view.showOpposedDebitItem()
        }

        if (!featureFlipper.isHidden(FeatureFlag.SEARCH_AGENCIES)) {
            view.showSearchAgenciesItem()
        }

        if (!featureFlipper.isHidden(FeatureFlag.RESILIATIONS_3CLICS_DECO)) {
            view.showResiliationItem()
        }

        if (!featureFlipper.isEnabled(FeatureFlag.ONE_TRUST)) {
            view.onOneTrustDisabled()
        }

        // A failure to resolve the cookies policy URL is reported to the view instead of
        // interrupting the remaining items.
        try {
            view.setCookiesPolicyUrl(urlHelper.resolveUri(ServiceEndpoint.URL_POLITIQUE_COOKIES))
        } catch (e: BnpNetworkException) {
            view.onCookiesPolicyUrlError()
        }

        val chatbotState = featureFlipper.getFeatureState(FeatureFlag.NATIVE_CHATBOT_OFFLINE)
        // exhaustive forces every FeatureState to be handled, so adding a state breaks compilation
        // here.
        when (chatbotState) {
            FeatureState.ENABLED -> {
                view.showChatbotEnabled()
            }
            FeatureState.DISABLED -> {
                view.showChatbotDisabled()
            }
            // The tablet item is considered only when the chatbot is hidden.
            FeatureState.HIDDEN -> {
                view.hideChatbot()
                showLoggedInItem()
            }
        }.exhaustive

        if (!featureFlipper.isHidden(FeatureFlag.DIGITAL_ASSISTANCE)){
            view.showDigitalAssistanceItem()
        }

        if (!featureFlipper.isHidden(FeatureFlag.ACCEO)){
            view.showAcceoItem()
        }

        if (!featureFlipper.isHidden(FeatureFlag.ACCESSIBILITY_SPACE)){
            view.showAccessibilitySpaceItem()
        }
    }

    /**
     * The update methods check isEnabled, whereas the menu uses isVisible, so a visible but
     * disabled item opens the unavailable message.
     */
    override fun updateAcceoItem() {
        if (featureFlipper.isEnabled(FeatureFlag.ACCEO)){
            view.openAcceo()
        } else {
            view.showFeatureUnavailable()
        }
    }

    override fun updateDigitalAssistanceItem() {
        if (featureFlipper.isEnabled(FeatureFlag.DIGITAL_ASSISTANCE)){
            view.openDigitalAssistance(getDigitalAssistanceUrl())
        } else {
            view.showFeatureUnavailable()
        }
    }

    override fun updateAccessibilitySpaceItem() {
        if (featureFlipper.isEnabled(FeatureFlag.ACCESSIBILITY_SPACE)){
            view.openAccessibilitySpace()
        } else {
            view.showFeatureUnavailable()
        }
    }

    override fun updateResiliationItem() {
        if (featureFlipper.isEnabled(FeatureFlag.RESILIATIONS_3CLICS_DECO)) {
            view.openResiliation()
        } else {
            view.showFeatureUnavailable()
        }
    }

    private fun getDigitalAssistanceUrl(): String {
        return helpAndServicesUrlBuilder.buildServiceUrl(ServiceEndpoint.URL_ASSISTANCE_DIGITALE_PART, versionName)
    }

    private fun showLoggedInItem() {
        if (deviceManager.isTablet) {
            view.showTabletItem()
        }
    }
}
