package net.norvemex.mescomptes.home

import android.content.res.Resources
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper
import fr.lorveto.android.common.profile.displaymodel.UserDisplayModel
import fr.lorveto.authentication.interactor.SessionInfosInteractor
import fr.lorveto.hubproduct.interactors.ClientInfosChecker
import fr.lorveto.hubproduct.offersNewDrawerIndicator.interactor.OffersNewDrawerIndicatorInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.session.SessionStore.SessionException
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.home.displaymodel.CommonDrawerMenuItemDisplayModel

/**
 * Handles the Dashboard components
 * @param userPresenter: [ProfileDisplayModelMapper] builds the profile display model
 * @param offersNewDrawerIndicatorInteractor: tells whether the hub product item shows its "new" indicator
 */
class DashboardPresenter (
    private val repository: SessionStore,
    private val userPresenter: ProfileDisplayModelMapper,
    private val infosClientInteractor: SessionInfosInteractor,
    private val view: HomeView2,
    private val featureFlipper: FeatureFlipper,
    private val deviceManager: DeviceInfoManager,
    private val underAgeCheckerInteractor : ClientInfosChecker,
    private val offersNewDrawerIndicatorInteractor: OffersNewDrawerIndicatorInteractor,
    private val resources: Resources
) : DrawerActions {

    companion object {
        /**
         * Items removed from every menu when the client has client infos, which this code treats
         * as an underage client.
         */
        private val UnderAgeExcludedItems = listOf(
            DrawerMenuItem.CONTACT_AND_HELP,
            DrawerMenuItem.CONTACT,
            DrawerMenuItem.MARKETS,
            DrawerMenuItem.INSURANCE,
            DrawerMenuItem.SPONSORSHIP,
            DrawerMenuItem.HUB_PRODUCT,
            DrawerMenuItem.PRODUCTS_SIMULATORS
        )

    }

    /**
     * Load menu items depending on the user segment
     */
    override fun loadMenuItems() {
        try {
            // Reading the segment throws SessionException without an authenticated session; the
            // catch below then shows no menu.
            when (repository.segment) {
                ProfileType.PRO -> {
                    view.showMenuItems(buildProMenu().filterUnderAge())
                }
                // Shown twice: first a menu built without the web-service-dependent items, then
                // the full one that replaces it.
                ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> {
                    view.showMenuItems(buildLoggedInMenu(false).filterUnderAge())
                    view.showMenuItems(buildLoggedInMenu(true).filterUnderAge())
                }
                else -> {
                    view.showMenuItems(buildPrivateMenu(false).filterUnderAge())
                    view.showMenuItems(buildPrivateMenu(true).filterUnderAge())
                }
            }
        } catch (sessionException: SessionException) {
            // Not possible to build menu for non authenticated user
        }
    }

    /**
     * Create menu item contact with count of attempt
     * @param callGetInfos
     */
    private fun buildContactWithCount(callGetInfos: Boolean): CommonDrawerMenuItemDisplayModel? {
        // Without callGetInfos the attempt count is not read and the plain contact item is
        // returned.
        if (!callGetInfos) {
            return createMenuItem(getContactMenuItemType())
        } else {
            val attemptCount = infosClientInteractor.attemptCount
            // A non-zero attempt count is shown on the item as text, e.g. 3 gives "3"; zero shows
            // no counter.
            return when (attemptCount) {
                0 -> createMenuItem(getContactMenuItemType())
                else -> CommonDrawerMenuItemDisplayModel(
                    getContactMenuItemType(),
                    "",
                    true,
                    attemptCount.toString()
                )
            }
        }
    }

    /**
     * Remove the help and emergency item for locked profiles when the contact menu flag is on
     */
    private fun List<CommonDrawerMenuItemDisplayModel>.filterHelpEmergency(): List<CommonDrawerMenuItemDisplayModel> {
        // Locked profiles with the contact menu flag get CONTACT_AND_HELP instead, so the separate
        // help item is dropped.
        if (featureFlipper.isEnabled(FeatureFlag.ROI_CONTACT_MENU) && repository.isLocked) {
            return this.filter {
                it.menuItem != DrawerMenuItem.HELP_EMERGENCY
            }
        }
        return this
    }

    /**
     * Remove the items excluded for underage clients
     */
    private fun List<CommonDrawerMenuItemDisplayModel>.filterUnderAge(): List<CommonDrawerMenuItemDisplayModel> {
        // if client INFOS exists means its an underage user.
        if (underAgeCheckerInteractor.hasClientInfos()) {
            // Underage filtering replaces the help-emergency filter rather than adding to it.
            return this.filter { menuItem ->
                // Filter items by menuItemType
                !UnderAgeExcludedItems.contains(menuItem.menuItem)
            }.toMutableList()
        } else {
            return this.filterHelpEmergency()
        }
    }

    /**
     * Build the campus services item
     * @param callWS
     */
    private fun buildCampusServicesItem(callWS: Boolean): CommonDrawerMenuItemDisplayModel? {
        // Shown only if the CAMPUS_SERVICES feature is not disabled and for underage clients
        if( callWS &&
            !featureFlipper.isDisabled(FeatureFlag.CAMPUS_SERVICES) &&
            underAgeCheckerInteractor.hasClientInfos()){
                // Requires callWS, so this item is absent from the first, web-service-free pass of
                // the two-pass menus.
                return createMenuItem(DrawerMenuItem.CAMPUS_SERVICES)
            }
        return null
    }

    private fun buildCarbonFootprintItem(): CommonDrawerMenuItemDisplayModel? {
        // Shown only if the CARBON_FOOTPRINT feature is enabled
        return if (featureFlipper.isEnabled(FeatureFlag.CARBON_FOOTPRINT)) {
            createMenuItem(DrawerMenuItem.CARBON_FOOTPRINT)
        } else {
            null
        }
    }

    private fun buildContactOrHelpItem(): CommonDrawerMenuItemDisplayModel {
        // Same rule as getContactMenuItemType without the BPF_E_PRIVATE case; used by the pro menu
        // only.
        return if (featureFlipper.isEnabled(FeatureFlag.ROI_CONTACT_MENU) && repository.isLocked) {
            createMenuItem(DrawerMenuItem.CONTACT_AND_HELP)
        } else {
            createMenuItem(DrawerMenuItem.CONTACT)
        }
    }

    /*
    * Create Private logged menu
    * @param callWS
    */
    private fun buildLoggedInMenu(callWS: Boolean): MutableList<CommonDrawerMenuItemDisplayModel> {

        // listOfNotNull drops the items whose builders return null; entry order is the display
        // order.
        return listOfNotNull(
            // Home
            createMenuItem(DrawerMenuItem.DASHBOARD),
            // Accounts
            createMenuItem(DrawerMenuItem.ACCOUNTS_AND_CARDS),
            // Savings
            buildSavingItem(callWS),
            // Transfer
            createMenuItem(DrawerMenuItem.TRANSFER),
            // Relevé d'identité bancaire
            buildRibItem(),
            // Documents and statements
            createMenuItem(DrawerMenuItem.DOCUMENTS_AND_STATEMENTS),
            // Advise space
            createMenuItem(DrawerMenuItem.ADVISE_SPACE),
            // Tailored advice
            buildTailoredAdviceItem(),
            // PayLib
            buildPayLibItem(),
            // Hub Products
            buildHubProductsItem(),
            // Campus services
            buildCampusServicesItem(callWS),
            // Markets
            createMenuItem(DrawerMenuItem.MARKETS),
            // Carbon footprint
            buildCarbonFootprintItem(),
            // Insurance
            buildInsuranceItem(),
            // Gedeo
            buildGedeoItem(),
            // Tip section
            buildTipSectionItem(),
            // Magazine
            createMenuItem(DrawerMenuItem.MAGAZINE),
            // Contact with count
            buildContactWithCount(callWS),
            // Sponsorship
            buildSponsorshipItem(),
            // Help and emergency
            createMenuItem(DrawerMenuItem.HELP_EMERGENCY),
            // Solutions
            createMenuItem(DrawerMenuItem.SOLUTIONS),
            // Calculator and simulators (product simulators)
            createMenuItem(DrawerMenuItem.PRODUCTS_SIMULATORS),
            // Legal notice
            createMenuItem(DrawerMenuItem.INFORMATION_LEGAL_NOTICE)
        ).toMutableList()
    }


    /*
    * Create Private menu
    * @param callWS
    */
    private fun buildPrivateMenu(callWS: Boolean): MutableList<CommonDrawerMenuItemDisplayModel> {
        // Same pattern as the logged-in menu with fewer entries and a different order.
        return listOfNotNull(
            // Home
            createMenuItem(DrawerMenuItem.DASHBOARD),
            // Accounts
            createMenuItem(DrawerMenuItem.ACCOUNTS_AND_CARDS),
            // Savings
            buildSavingItem(callWS),
            // Transfer
            createMenuItem(DrawerMenuItem.TRANSFER),
            // PayLib
            buildPayLibItem(),
            //  Hub Products
            buildHubProductsItem(),
            // Campus services
            buildCampusServicesItem(callWS),
            // Relevé d'identité bancaire
            buildRibItem(),
            // Documents and statements
            createMenuItem(DrawerMenuItem.DOCUMENTS_AND_STATEMENTS),
            // Contact with count
            buildContactWithCount(callWS),
            // Markets
            createMenuItem(DrawerMenuItem.MARKETS),
            // Carbon footprint
            buildCarbonFootprintItem(),
            // Insurance
            buildInsuranceItem(),
            // Gedeo
            buildGedeoItem(),
            // Sponsorship
            buildSponsorshipItem(),
            // Tip section
            buildTipSectionItem(),
            // Help and emergency
            createMenuItem(DrawerMenuItem.HELP_EMERGENCY),
            // Legal notice
            createMenuItem(DrawerMenuItem.INFORMATION_LEGAL_NOTICE)
        ).toMutableList()
    }

    /**
     * Create Pro menu
     */
    private fun buildProMenu(): MutableList<CommonDrawerMenuItemDisplayModel> {
        // The pro menu is built once with web-service items allowed, so campus services is passed
        // true.
        return listOfNotNull(

            // Home
            createMenuItem(DrawerMenuItem.DASHBOARD),

            // Accounts
            createMenuItem(DrawerMenuItem.ACCOUNTS),

            // My Business Assistant
            buildBusinessAssistantItem(),

            // My cards
            createMenuItem(DrawerMenuItem.CARDS),

            // Transfer
            createMenuItem(DrawerMenuItem.TRANSFER),

            // Hub Products
            buildHubProductsItem(),
            // Campus services
            buildCampusServicesItem(true),
            // Relevé d'identité bancaire
            buildRibItem(),
            // Documents and statements
            createMenuItem(DrawerMenuItem.DOCUMENTS_AND_STATEMENTS),
            // Contact or "Help" for locked profiles
            buildContactOrHelpItem(),
            // Gedeo
            buildGedeoItem(),
            // Markets
            createMenuItem(DrawerMenuItem.MARKETS),
            // Help and emergency
            createMenuItem(DrawerMenuItem.HELP_EMERGENCY),
            // Legal notice
            createMenuItem(DrawerMenuItem.INFORMATION_LEGAL_NOTICE)
        ).toMutableList()

    }

    /**
     * Build the Gedeo item if the feature is enabled
     */
    private fun buildGedeoItem(): CommonDrawerMenuItemDisplayModel? {
        // Enabled checks need the flag on; isDisabled checks elsewhere show the item unless the
        // flag is off.
        return if (featureFlipper.isEnabled(FeatureFlag.GEDEO)) createMenuItem(DrawerMenuItem.GEDEO) else null
    }


    /**
     * Build the insurance item
     */
    private fun buildInsuranceItem(): CommonDrawerMenuItemDisplayModel? =
        // Shown only if Insurance versions button is different to Hidden
        if (featureFlipper.resolveState(FeatureFlag.INSURANCE) == FeatureState.HIDDEN) {
            null
        } else {
            createMenuItem(DrawerMenuItem.INSURANCE)
        }

    /**
     * Get contact menu item type from local feature flipper and repository
     *
     * @return
     */
    private fun getContactMenuItemType(): DrawerMenuItem =
        when {
            // BPF_E_PRIVATE segment takes priority over the locked-profile contact rule.
            repository.segment == ProfileType.BPF_E_PRIVATE && !featureFlipper.isDisabled(
                FeatureFlag.BPF_E_PRIVATE
            ) -> {
                DrawerMenuItem.CONTACT_BPF_E_PRIVATE
            }

            featureFlipper.isEnabled(FeatureFlag.ROI_CONTACT_MENU) && repository.isLocked -> {
                DrawerMenuItem.CONTACT_AND_HELP
            }
            else -> {
                DrawerMenuItem.CONTACT
            }
        }


    /**
     * Build the business assistant item
     */
    private fun buildBusinessAssistantItem(): CommonDrawerMenuItemDisplayModel? =
        if (!featureFlipper.isDisabled(FeatureFlag.MY_BUSINESS_ASSISTANT)) {
            createMenuItem(DrawerMenuItem.MY_BUSINESS_ASSISTANT)
        } else {
            null
        }


    /**
     * Build the PayLib item
     */
    private fun buildPayLibItem(): CommonDrawerMenuItemDisplayModel? {

        // Shown only if UcPayLib feature is enabled and the current device is NOT a tablet

        val profile = repository.profile
        // Hidden for guests, representatives, tablets, or when the PAYLIB flag is not enabled.
        return if (!profile.isGuest &&
            featureFlipper.isEnabled(FeatureFlag.PAYLIB) && !deviceManager.isTablet && !profile.isRepresentative) {

            // LYF_PAY only chooses the variant; both variants need the PAYLIB conditions above.
            if (featureFlipper.isEnabled(FeatureFlag.LYF_PAY)) {
                createMenuItem(
                    DrawerMenuItem.PAYLIB_WITH_LYFPAY
                )
            } else createMenuItem(
                DrawerMenuItem.PAYLIB)

        } else null
    }


    /**
     * Build the hub products item
     */
    private fun buildHubProductsItem(): CommonDrawerMenuItemDisplayModel? {
        return if (!featureFlipper.isDisabled(FeatureFlag.HUB_PRODUCTS)) {
            // The "new" label text is always set; the Boolean decides whether it is shown.
            CommonDrawerMenuItemDisplayModel(
                DrawerMenuItem.HUB_PRODUCT,
                "",
                offersNewDrawerIndicatorInteractor.isEligible(repository.segment),
                resources.getString(R.string.drawer_item_new)
            )
        } else null
    }

    /**
     * Build the RIB item: RIB for underage clients, RIB and checks otherwise
     */
    private fun buildRibItem(): CommonDrawerMenuItemDisplayModel? {
        // if client has INFOS data means it is an underage client
        return if (underAgeCheckerInteractor.hasClientInfos()) {
            createMenuItem(DrawerMenuItem.RIB)
        } else {
            createMenuItem(DrawerMenuItem.RIB_CHECKS)
        }
    }

    /*
    * Get Saving Item if savings are enabled
    * @param callWS
    */
    private fun buildSavingItem(callWS: Boolean): CommonDrawerMenuItemDisplayModel? =
        // Shown only if Saving versions button is different to Hidden
        if (!callWS || featureFlipper.resolveState(FeatureFlag.SAVING_HUB) == FeatureState.HIDDEN) {
            null
        } else {
            createMenuItem(DrawerMenuItem.SAVING)
        }


    /**
     * Build the sponsorship item
     */
    private fun buildSponsorshipItem(): CommonDrawerMenuItemDisplayModel? {
        // Expired sessions never show sponsorship.
        return if (featureFlipper.isEnabled(FeatureFlag.SPONSORSHIP) && !repository.isExpired)
            createMenuItem(DrawerMenuItem.SPONSORSHIP) else null
    }

    /**
     * Build the tailored advice item
     */
    private fun buildTailoredAdviceItem(): CommonDrawerMenuItemDisplayModel? =
        // Shown only if UcTailoredAdvice is enabled
        if (!featureFlipper.isDisabled(FeatureFlag.TAILORED_ADVICE)) {
            createMenuItem(DrawerMenuItem.TAILORED_ADVICE)
        } else {
            null
        }

    /**
     * Build the tip section item
     */
    private fun buildTipSectionItem(): CommonDrawerMenuItemDisplayModel? =
        if (featureFlipper.isEnabled(FeatureFlag.TIPSECTION2)) {
            createMenuItem(DrawerMenuItem.TIPSECTION)
        } else {
            null
        }




    /**
     * Load profile
     */
    private fun loadProfileDisplayModel(): UserDisplayModel? = try {
        // A missing session yields a null profile display model instead of an exception.
        val connectedProfile = repository.profile
        userPresenter.createDisplayModel(connectedProfile)
    } catch (sessionException: SessionException) {
        null
    }

    override fun showProfile() {
        view.showProfile(loadProfileDisplayModel())
    }

    override fun openProfileAndParameters() {
        view.showMenuItemSelected(createMenuItem(DrawerMenuItem.PROFILE_AND_PARAMETER))
    }

    /**
     * Plain item with an empty second field and no indicator.
     */
    private fun createMenuItem(menuItem: DrawerMenuItem) = CommonDrawerMenuItemDisplayModel(
        menuItem,
        "",
        false
    )
}
