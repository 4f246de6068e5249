/*
 * Turns an incoming deep link into a call on DeeplinkRouterView, building on the shared
 * DeeplinkHandler base. handleUri first marks the session as remembered. It then tests the URI
 * against an ordered chain of path and host values taken from GreenDeeplinkProvider and calls the
 * view method of the first branch that matches. A link that matches nothing is checked against a
 * list of dynamic-content paths, and otherwise ends on the default screen with the remembered flag
 * cleared. routeDefault, showNotification and checkReferrer cover launches without a recognised
 * link, notification popups routed through the splash screen, and referrer filtering.
 */
package net.norvemex.mescomptes.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import fr.lorveto.android.common.deeplink.DeeplinkHandler
import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.core.interactors.LogoutInteractor
import fr.lorveto.core.interactors.versionning.VersioningInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.notifications.BnpNotificationPopupActivity
import net.norvemex.mescomptes.splashscreen.SplashActivity

/**
 * featureFlipper and sessionRepository are plain constructor parameters handed to the base class.
 * Kotlin does not let member functions see plain constructor parameters, so the uses of these
 * names inside the methods below resolve to the members inherited from DeeplinkHandler. The other
 * five parameters are stored as private properties of this class.
 */
class DeeplinkRouter(
    featureFlipper: FeatureFlipper,
    sessionRepository: SessionStore,
    private val versioningInteractor: VersioningInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val routerView: DeeplinkRouterView,
    private val deviceManager: DeviceInfoManager,
    private val deeplinkProvider: GreenDeeplinkProvider
) : DeeplinkHandler(versioningInteractor, logoutInteractor, routerView, sessionRepository, featureFlipper) {

    /**
     * When the session store reports a verified phone, the intent goes to settings. Otherwise it
     * goes through the redirect that needs no login. The boolean passed to that redirect is true
     * exactly when the versioning interactor reports no versioning URLs.
     */
    override fun routeDefault(intent: Intent) = when {
        sessionRepository.isPhoneVerified -> {
            routerView.routeToSettings(intent)
        }
        else -> routerView.redirectWithoutLogin(intent, !versioningInteractor.hasVersioningUrls())
    }

    /**
     * The when branches are tried from top to bottom, and only the first one whose test holds
     * runs. Many branches use suffix, prefix, host-bound or query-aware tests rather than plain
     * equality. Because of this, moving a branch can change which screen a link opens when an
     * earlier, broader test also matches it. Several different provider paths deliberately lead to
     * the same view method.
     */
    override fun handleUri(uri: Uri) {
        // The flag is set before any test runs, so it stays true for every branch that matches,
        // including branches that end up showing nothing. Only the final else branch and the
        // tablet path of runUnlessLocked set it back to false.
        sessionRepository.setRemembered(true)
        when {
            pathEquals(uri, deeplinkProvider.pathRop) -> routerView.displayRop()
            // matchesHostAndPath is handed both a host and a path, so this branch and the one
            // below depend on the host the link arrived on as well as on its path.
            matchesHostAndPath(uri, deeplinkProvider.host, deeplinkProvider.pathProfilePart) -> routerView.displayProfilePart()
            matchesHostAndPath(uri, deeplinkProvider.proHost, deeplinkProvider.pathProfilePro) -> routerView.displayProfilePro()
            pathEquals(uri, deeplinkProvider.pathProfileBpf) -> routerView.displayProfileBpf()
            pathEquals(uri, deeplinkProvider.pathProfileRisk) -> routerView.displayProfileRisk()
            pathEquals(uri, deeplinkProvider.pathInboxBpf) -> routerView.displayInboxBpf()
            pathEquals(uri, deeplinkProvider.pathProfileBalance) -> routerView.displayProfileBalance()
            pathEquals(uri, deeplinkProvider.pathParrainage) -> routerView.displayParrainage()
            pathEquals(uri, deeplinkProvider.pathSimulation) -> routerView.displaySimulation()
            // These five tests use pathEndsWith rather than pathEquals. The activation path in
            // this group opens the same P2p screen as the P2p path.
            pathEndsWith(uri, deeplinkProvider.pathProfileWeather) -> routerView.displayProfileWeather()
            pathEndsWith(uri, deeplinkProvider.pathBeneficiaries) -> routerView.displayBeneficiaries()
            pathEndsWith(uri, deeplinkProvider.pathPaylib) -> routerView.displayPaylibHome()
            pathEndsWith(uri, deeplinkProvider.pathPaylibP2p) -> routerView.displayPaylibP2p()
            pathEndsWith(uri, deeplinkProvider.pathPaylibActivation) -> routerView.displayPaylibP2p()

            pathEquals(uri, deeplinkProvider.pathKeyPassPart) -> routerView.displayKeyPassPart()
            matchesHostAndPath(uri, deeplinkProvider.proHost, deeplinkProvider.pathKeyPassPro) ->
                routerView.displayKeyPassPro()
            // The BPF key-pass screen can be reached two ways: through this host-bound test, or
            // through the plain path comparison on the next branch.
            matchesHostAndPath(
                uri,
                deeplinkProvider.bpfHost,
                deeplinkProvider.pathKeyPassBpf1
            ) -> routerView.displayKeyPassBpf()
            pathEquals(uri, deeplinkProvider.pathKeyPassBpf2) -> routerView.displayKeyPassBpf()
            pathEquals(uri, deeplinkProvider.pathKeypass) -> routerView.displayKeypass()
            pathEquals(uri, deeplinkProvider.pathCleDigitale) -> {
                routerView.displayKeypass()
            }
            // displayBeneficiaries is also reached by the pathEndsWith test above, and that test
            // is tried first.
            pathEquals(uri, deeplinkProvider.pathMyBeneficiaries) -> routerView.displayBeneficiaries()
            pathEquals(uri, deeplinkProvider.pathCheckScanOnboarding) -> routerView.displayCheckScanOnboarding()
            pathEquals(uri, deeplinkProvider.pathMyCards) -> routerView.displayMyCards()
            pathEquals(uri, deeplinkProvider.pathCheckScan) -> routerView.displayCheckScan()
            pathEquals(uri, deeplinkProvider.pathAggregation) -> routerView.showAccountsAction()
            pathEquals(uri, deeplinkProvider.pathToolsAggregation) -> routerView.showAccountsAction()
            pathEquals(uri, deeplinkProvider.pathProfileAggregation) -> routerView.displayProfileAggregation()
            pathEndsWith(uri, deeplinkProvider.pathFingerprint) -> routerView.displayFingerprint()
            pathEquals(uri, deeplinkProvider.pathMyAccounts) -> routerView.displayMyAccounts()
            pathEquals(uri, deeplinkProvider.pathContact) -> routerView.displayContact()
            pathEquals(uri, deeplinkProvider.pathContactAppointments) -> routerView.displayContactAppointments()
            pathEquals(uri, deeplinkProvider.pathAccount) -> routerView.displayAccount()
            pathEquals(uri, deeplinkProvider.pathMarket) -> {
                routerView.displayMarket()
            }
            pathEquals(uri, deeplinkProvider.pathProfileMyCards) -> routerView.displayMyCards()
            pathEquals(uri, deeplinkProvider.pathRibAndDocuments) -> routerView.displayRibAndDocuments()
            pathEquals(uri, deeplinkProvider.pathEConsentementList) -> {
                routerView.displayRibAndDocuments()
            }
            pathEquals(uri, deeplinkProvider.pathDematerialisationPART) -> {
                routerView.displayRibAndDocuments()
            }
            pathEquals(uri, deeplinkProvider.pathDematerialisationBPF) -> {
                routerView.displayRibAndDocuments()
            }
            pathEquals(uri, deeplinkProvider.pathServices) -> routerView.displayServices()
            pathEquals(uri, deeplinkProvider.pathSearchAgencie) -> routerView.displaySearchAgency()
            pathEquals(uri, deeplinkProvider.pathInbox) -> routerView.displayInbox()
            pathEquals(uri, deeplinkProvider.pathAppointment) -> routerView.displayAppointment()
            pathEquals(uri, deeplinkProvider.pathHelp) -> {
                routerView.displayHelp()
            }
            pathEquals(uri, deeplinkProvider.pathTransfer) -> routerView.displayTransfer()
            pathEquals(uri, deeplinkProvider.pathRib) -> routerView.displayRib()
            pathEquals(uri, deeplinkProvider.pathOidcRedirect) -> routerView.displayOidcRedirect()
            // On a phone the notification profile screen opens. On a tablet runUnlessLocked drops
            // the link to the default screen instead.
            pathEquals(uri, deeplinkProvider.pathProfileNotification) -> runUnlessLocked(routerView::displayProfileNotification)
            pathEquals(uri, deeplinkProvider.pathProfileInfo) -> {
                routerView.displayProfileInfo()
            }
            // This test is not a pathEquals call. It compares the string returned by
            // getPathWithQuery with the provider value using exact equality, so it matches only
            // when that whole string is identical.
            getPathWithQuery(uri) ==
                deeplinkProvider.pathProfileInfoOther -> routerView.displayProfileInfo()
            pathEquals(uri, deeplinkProvider.pathProfilPhoneNumberBpf) -> {
                routerView.displayPhoneNumberBpf()
            }
            pathEquals(uri, deeplinkProvider.pathProfilPhoneNumberPro) -> {
                routerView.displayPhoneNumberPro()
            }
            pathEquals(uri, deeplinkProvider.pathProfilPhoneNumberPart) -> {
                routerView.displayPhoneNumberPart()
            }
            pathEquals(uri, deeplinkProvider.pathProfilEmailPart) -> {
                routerView.displayEmailPart()
            }
            pathEquals(uri, deeplinkProvider.pathProfilEmailBpf) -> {
                routerView.displayEmailBpf()
            }
            pathEquals(uri, deeplinkProvider.pathSettingsOnlineStatements) -> {
                routerView.displayOnlineStatementsSettings()
            }
            // whenFeatureEnabled receives the flag together with two view methods as function
            // references. It chooses between the hub screen and the home screen from that flag, so
            // this prefix can open either screen.
            pathStartsWith(uri, deeplinkProvider.pathMobilePayment) -> whenFeatureEnabled(
                FeatureFlag.LYF_PAY,
                routerView::displayMobilePaymentHub,
                routerView::displayPaylibHome
            )
            pathEquals(uri, deeplinkProvider.pathLyfpaySubscription) -> {
                // The encoded query string is forwarded as is, or an empty string when the link has
                // no query part.
                routerView.displayLyfpaySubscription(uri.encodedQuery.orEmpty())
            }
            pathEquals(uri, deeplinkProvider.pathLyfpay) -> routerView.displayLyfpay()
            pathEquals(uri, deeplinkProvider.pathLyfPayActivation) -> routerView.displayLyfpay()
            // uri.toString() is the full link, including any query and fragment. The argument is
            // therefore everything after the first occurrence of the marker. For example, a link
            // ending in otp/pin/recuperation/ABC?x=1 passes "ABC?x=1".
            pathStartsWith(uri, deeplinkProvider.pathDigitizedPin) -> routerView.displayDigitizedPin(
                extractAfter(uri.toString(), "otp/pin/recuperation/")
            )
            // Same extraction as the branch above, using a different marker. A link ending in
            // otp/mpc/XYZ passes "XYZ".
            pathStartsWith(uri, deeplinkProvider.pathUpdateCardCeilingOtp) ->
                routerView.displayUpdateCardCeilingOtp(extractAfter(uri.toString(), "otp/mpc/"))
            pathEquals(uri, deeplinkProvider.pathNativeChatbot) -> routerView.displayNativeChatbot()
            pathEquals(uri, deeplinkProvider.pathAdvisorChatbot) -> routerView.displayAdvisorChatbot()
            pathEquals(uri, deeplinkProvider.pathCJmeContent) -> routerView.displayCJmeContent()
            pathEquals(uri, deeplinkProvider.pathFaq) -> routerView.displayFaq()
            pathEquals(uri, deeplinkProvider.pathStocksNewsletter) -> {
                routerView.displayStocksNewsletter()
            }
            pathEquals(uri, deeplinkProvider.pathEprivateContact) -> {
                routerView.displayEprivateContact()
            }
            pathEquals(uri, deeplinkProvider.pathLegalNotice) -> routerView.displayLegalNotice()
            pathEquals(uri, deeplinkProvider.pathAnr) -> routerView.displayAnr()
            pathEquals(uri, deeplinkProvider.pathPartnerBanks) -> {
                routerView.displayPartnerBanks()
            }
            pathEquals(uri, deeplinkProvider.pathCardSos) -> routerView.displayCardSos()
            pathEquals(uri, deeplinkProvider.pathCardSosPart) -> routerView.displayCardSosPart()
            pathEquals(uri, deeplinkProvider.pathCardSosBPF) -> {
                routerView.displayCardSosBpf()
            }
            pathEndsWith(uri, deeplinkProvider.pathPersonalLoanCatalog) -> routerView.displayPersonalLoanCatalog()
            pathEndsWith(uri, deeplinkProvider.pathPersonalLoanCatalogOther) -> routerView.displayPersonalLoanCatalog()
            pathEquals(uri, deeplinkProvider.pathExpense) -> routerView.displayMyAccounts()
            pathEquals(uri, deeplinkProvider.pathCarbonFootprint) -> routerView.displayCarbonFootprint()
            pathEquals(uri, deeplinkProvider.pathCarbonFootprintAlternative) -> routerView.displayCarbonFootprint()
            pathEquals(uri, deeplinkProvider.pathPersonalLoanWebview) -> routerView.displayPersonalLoanWebview()
            pathEquals(uri, deeplinkProvider.pathSavingsAccount) -> routerView.displaySavingsAccount()
            pathEquals(uri, deeplinkProvider.pathPaylibRoot) -> routerView.displayPaylibRoot()
            pathEquals(uri, deeplinkProvider.pathNotificationCenter) -> {
                routerView.displayNotificationCenter()
            }
            pathEquals(uri, deeplinkProvider.pathContractsPart) -> {
                routerView.displayContractsPart()
            }
            pathEquals(uri, deeplinkProvider.pathContractsBpf) -> {
                routerView.displayContractsBpf()
            }
            pathEquals(uri, deeplinkProvider.pathContractsBpfOther) -> {
                routerView.displayContractsBpf()
            }
            pathEquals(uri, deeplinkProvider.pathContractsPro) -> {
                routerView.displayContractsPro()
            }
            // This branch and those below it up to the accounts-and-contracts branch open no
            // dedicated screen. Each contract-list path calls either showSplash or showWelcome,
            // and the choice depends on the exact path matched.
            pathEquals(uri, deeplinkProvider.pathContractList) -> routerView.showSplash()
            pathEquals(uri, deeplinkProvider.pathContractToSignList) -> {
                routerView.showWelcome()
            }
            pathEquals(uri, deeplinkProvider.pathEconsentementContractList) -> routerView.showWelcome()
            pathEquals(uri, deeplinkProvider.pathReleveContractList) -> routerView.showSplash()
            pathEquals(uri, deeplinkProvider.pathWaitingContracts) -> {
                routerView.showWelcome()
            }
            pathEquals(uri, deeplinkProvider.pathAccountsAndContracts) -> {
                routerView.displayAccountsAndContracts()
            }
            pathEquals(uri, deeplinkProvider.pathWaitingContractsOther) -> {
                routerView.showWelcome()
            }
            pathStartsWith(uri, deeplinkProvider.pathApp2App) ->
                routerView.displayApp2App(uri.toString())
            // The safe call runs showMessage only when Af90Session.authId is non-null. The block
            // returns Unit, which is not null, so the elvis part runs displaySmsOtp only when
            // authId is null. Both calls receive the complete link string.
            pathStartsWith(uri, deeplinkProvider.pathSmsOtp) ->
                Af90Session.authId
                    ?.run { routerView.showMessage(uri.toString()) }
                    ?: run {
                        routerView.displaySmsOtp(uri.toString())
                    }
            pathStartsWith(uri, deeplinkProvider.pathPisp) -> routerView.displayPisp(
                uri.toString()
            )
            // With the flag on, the new activation screen receives only the text after the first
            // "act/", or the whole link if that marker is absent. With the flag off, the legacy
            // screen receives the full link string.
            pathStartsWith(uri, deeplinkProvider.pathKeypassOtpActivation) -> when {
                featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022) -> routerView.displayKeypassOtpActivation(
                    extractAfter(uri.toString(), "act/")
                )
                else -> routerView.displayLegacyKeypassOtpActivation(uri.toString())
            }
            pathEndsWith(uri, deeplinkProvider.pathServiceRib) -> routerView.displayRib()
            // The same versioning check used by routeDefault decides between the regular agencies
            // screen and its fallback.
            pathEquals(uri, deeplinkProvider.pathAgencies) -> routerView.run {
                if (versioningInteractor.hasVersioningUrls()) displayAgencies() else displayAgenciesFallback()
            }
            pathEquals(uri, deeplinkProvider.pathOperations) -> routerView.displayOperations()
            pathEquals(uri, deeplinkProvider.pathBpfAdviseSpace) -> routerView.displayBpfAdviseSpace()
            pathEquals(uri, deeplinkProvider.pathBpfTailoredAdvice) -> routerView.displayBpfTailoredAdvice()
            pathEquals(uri, deeplinkProvider.pathBpfMagazineAdvice) -> routerView.displayBpfMagazineAdvice()
            pathEquals(uri, deeplinkProvider.pathProfileParameters) -> routerView.displayProfileParameters()
            pathEquals(uri, deeplinkProvider.pathProfileTools) -> routerView.displayProfileParameters()
            // getQueryParameter returns the decoded value of the first "montant" parameter, or
            // null when the link has none. That null is passed straight to the view.
            pathEquals(uri, deeplinkProvider.pathCrmPokaModal) -> routerView.displayCrmPokaModal(uri.getQueryParameter("montant"))
            // This is a suffix test, so it is reached only if no earlier branch claimed the link.
            pathEndsWith(uri, deeplinkProvider.pathMesComptes) -> {
                // When the validation session id parameter is present, the branch does nothing. No
                // screen is shown, and the remembered flag set at the top of handleUri stays true.
                if (uri.getQueryParameter("adb_validation_sessionid") == null) {
                    routerView.displayMesComptes()
                }
                // links carrying a validation session id are not routed here
            }
            pathEquals(uri, deeplinkProvider.pathChangePassword) -> routerView.displayChangePassword()
            pathEquals(uri, deeplinkProvider.pathForgottenPassword) -> routerView.displayForgottenPassword()
            pathEquals(uri, deeplinkProvider.pathContestCardOperation) -> {
                routerView.displayContestCardOperation()
            }
            pathEquals(uri, deeplinkProvider.pathCategorizationOperationSettings) -> {
                routerView.displayCategorizationSettings()
            }
            pathEquals(uri, deeplinkProvider.pathTransferSettings) -> routerView.displayTransferSettings()
            pathEquals(uri, deeplinkProvider.pathInternationalTransferSettings) -> routerView.displayInternationalTransferSettings()
            pathEquals(uri, deeplinkProvider.pathCardsLimits) -> routerView.displayCardsLimits()
            pathEquals(uri, deeplinkProvider.pathOnePrev) -> routerView.displayOnePrev(uri.toString())
            pathEquals(uri, deeplinkProvider.pathDematConsultation) -> routerView.showSplash()
            pathEquals(uri, deeplinkProvider.pathMarketingPreferences) -> routerView.displayMarketingPreferences()
            pathEquals(uri, deeplinkProvider.pathMarketingPreferencesPartnersOffersEmail) -> routerView.displayPartnersOffersEmailPreferences()
            pathEquals(uri, deeplinkProvider.pathMarketingPreferencesBnppOffersEmail) -> routerView.displayBankOffersEmailPreferences()
            // The cashback paths here lead to generic navigation calls: going back, the home
            // screen, the hub, or a refresh of the current screen. Only the two hub paths open a
            // dedicated view.
            pathEquals(uri, deeplinkProvider.pathCashbackSubscribeWithOnBoarding) -> {
                routerView.navigateBack()
            }
            pathEquals(uri, deeplinkProvider.pathCashbackSubscribeSkipOnBoarding) -> routerView.showHomeScreen()
            pathEquals(uri, deeplinkProvider.pathCashbackRubric) -> routerView.displayCashbackHub()
            pathEquals(uri, deeplinkProvider.pathCashbackSettings) -> routerView.refreshScreen()
            pathEquals(uri, deeplinkProvider.pathCashbackHub) -> routerView.displayCashbackHub()
            pathEndsWith(uri, deeplinkProvider.pathPapernest) -> routerView.displayPapernest()
            pathEquals(uri, deeplinkProvider.pathOppositionCard) -> routerView.displayCardOpposition()
            pathEquals(uri, deeplinkProvider.pathContactPart) -> routerView.displayContact()
            pathEquals(uri, deeplinkProvider.pathContactBpf) -> routerView.displayContact()
            pathEquals(uri, deeplinkProvider.pathContactPro) -> routerView.displayContact()
            pathEquals(uri, deeplinkProvider.pathVirements) -> routerView.displayTransfer()
            pathEquals(uri, deeplinkProvider.pathPaylibFriends) -> routerView.displayPaylibHome()
            pathEquals(uri, deeplinkProvider.pathExtraBankingServices) -> routerView.refreshScreen()
            pathEquals(uri, deeplinkProvider.pathGlobalAllianceCard) -> routerView.displayPartnerBanks()

            pathEquals(uri, deeplinkProvider.pathAddSecondaryProfile) -> routerView.displayAddSecondaryProfile()
            // As with the amount parameter above, a missing "code" parameter reaches the view as
            // null.
            pathEquals(uri, deeplinkProvider.pathPaypalAddCard) -> routerView.displayPaypalAddCard(uri.getQueryParameter("code"))
            pathEquals(uri, deeplinkProvider.pathPaypalReady) -> routerView.displayPaypalReady()
            pathEquals(uri, deeplinkProvider.pathCategorizationBasedOffers) -> routerView.displayCategorizationBasedOffers()
            pathEquals(uri, deeplinkProvider.pathCardUpgrade) -> routerView.displayCardUpgrade()

            pathEquals(uri, deeplinkProvider.pathForgottenClientId) -> routerView.displayForgottenClientId()
            pathEquals(uri, deeplinkProvider.pathForgottenClientIdPro) -> routerView.displayForgottenClientId()
            pathEquals(uri, deeplinkProvider.pathFinancialProfilBpf) -> routerView.displayFinancialProfileBpf()
            pathEquals(uri, deeplinkProvider.pathInsurelyPart) -> routerView.displayInsurely()
            pathEquals(uri, deeplinkProvider.pathInsurelyBpf) -> routerView.displayInsurely()
            // The assistance screen receives the full link string, so it sees any query or
            // fragment the link carries.
            pathStartsWith(uri, deeplinkProvider.pathRoiAssistance) -> routerView.displayRoiAssistance(uri.toString())
            pathEquals(uri, deeplinkProvider.pathPersonalLoanMyMobilitySimulation) -> {
                routerView.displayMyMobilitySimulation(uri.toString())
            }
            pathEquals(uri, deeplinkProvider.pathPersonalLoanMyMobilitySimulationBpf) -> {
                routerView.displayMyMobilitySimulation(uri.toString())
            }
            pathEquals(uri, deeplinkProvider.pathRoiNewMessage) -> routerView.displayRoiNewMessage()
            // These four suffix tests run after the exact new-message comparison, so a link equal
            // to that message path is never checked against them.
            pathEndsWith(uri, deeplinkProvider.pathRoiOperationDispute) -> routerView.displayRoiOperationDispute()
            pathEndsWith(uri, deeplinkProvider.pathRoiTechnicalIssue) -> routerView.displayRoiTechnicalIssue()
            pathEndsWith(uri, deeplinkProvider.pathRoiTrackCreditRequest) -> routerView.displayRoiTrackCreditRequest()
            pathEndsWith(uri, deeplinkProvider.pathRoiInitiateAClaim) -> routerView.displayRoiInitiateAClaim()
            pathEquals(uri, deeplinkProvider.pathOppositionDebit) -> routerView.displayDebitOpposition()
            pathEquals(uri, deeplinkProvider.pathHistorical) -> routerView.displayHistorical()
            pathEquals(uri, deeplinkProvider.pathOppositionCheck) -> routerView.displayCheckOpposition()
            pathEquals(uri, deeplinkProvider.pathInternationalTransfers) -> routerView.displayInternationalTransfers()
            pathEquals(uri, deeplinkProvider.pathInternationalPermanentTransfers) -> routerView.displayInternationalPermanentTransfers()
            pathEquals(uri, deeplinkProvider.pathOnLineTransfer) -> routerView.displayOnlineTransfer()
            pathEquals(uri, deeplinkProvider.pathSettingsPfmAutoCateg) -> routerView.displayPfmAutoCategSettings()

            // The dynamic-content check runs only after every explicit branch has failed. A link
            // matching both an explicit branch and a dynamic path is therefore handled by the
            // explicit branch, and showWarning receives the complete link.
            isDynamicPath(uri) -> routerView.showWarning(uri.toString())
            else -> {
                // Reverting the flag set at the top keeps an unrecognised link from leaving the
                // session marked as remembered.
                sessionRepository.setRemembered(false)
                routerView.showDefaultScreen()
            }
        }
    }

    /**
     * The popup intent is built from the notification id and message, then stored in the bundle
     * under a fixed key. It is added before the bundle is passed to createBundleIntent, so the
     * splash intent is built from a bundle that already holds it. The portal route then starts
     * from that splash intent.
     */
    override fun showNotification(context: Context, bundle: Bundle, notificationId: Int, notificationMessage: String) {
        bundle.putParcelable(
            "BNP_NOTIFICATION_INTENT", BnpNotificationPopupActivity.newIntent(
                context,
                notificationId,
                notificationMessage
            )
        )
        routerView.routeToPortal(SplashActivity.createBundleIntent(context, bundle))
    }

    /**
     * Whether the uri matches one of the dynamic content paths.
     */
    private fun isDynamicPath(uri: Uri): Boolean = listOf<String>(
        deeplinkProvider.pathDynamicEmprunter,
        deeplinkProvider.pathDynamicEmprunterBpf,
        deeplinkProvider.pathDynamicEmprunterPro,
        deeplinkProvider.pathDynamicInvestissementBpf,
        deeplinkProvider.pathDynamicPatrimoineBpf,
        deeplinkProvider.pathBusinessAssistantPro,
        deeplinkProvider.pathDynamicEpargner,
        deeplinkProvider.pathDynamicAssurer,
        deeplinkProvider.pathDynamicGerer,
        deeplinkProvider.pathDynamicSouscriptionBpf,
        deeplinkProvider.pathDynamicSouscriptionPro,
        deeplinkProvider.pathDynamicNotreOffrePro,
        deeplinkProvider.pathDynamicNosApplications,
        deeplinkProvider.pathAdosMybs,
        deeplinkProvider.pathProductPageAssuranceMobileo,
        deeplinkProvider.pathProductPageCreditExpense,
        deeplinkProvider.pathSousHubProFinancer,
        deeplinkProvider.pathSousHubProGestionQuotidien,
        deeplinkProvider.pathSousHubProProteger,
        deeplinkProvider.pathProductPagePersonalLoan,
        deeplinkProvider.pathProductPageSavingsChild,
        deeplinkProvider.pathOfferEnfant,
        deeplinkProvider.pathIntroPrivatisationPart,
        deeplinkProvider.pathIntroPrivatisationPro,
        deeplinkProvider.pathIntroPrivatisationBpf,
        deeplinkProvider.pathBourse,
        deeplinkProvider.pathProductHomiris
    ).firstOrNull { pathContains(uri, it) } != null

    /**
     * The action runs only when the device manager reports a non-tablet device. On a tablet the
     * outcome is the same as for an unmatched link: the remembered flag is cleared and the default
     * screen is shown.
     */
    private fun runUnlessLocked(action: () -> Unit) = when {
        !deviceManager.isTablet -> action()
        else -> {
            sessionRepository.setRemembered(false)
            routerView.showDefaultScreen()
        }
    }

    /**
     * A null referrer yields false through the elvis operator. Any other referrer is accepted only
     * when it starts with the fixed android-app prefix written here.
     */
    override fun checkReferrer(referrer: String?): Boolean {
        return referrer?.startsWith("android-app://net.norvemex.mescomptes") ?: false
    }

    /**
     * Kotlin's substringAfter returns the part after the first occurrence of the marker. When the
     * marker is missing, it returns the whole input string unchanged, so callers then receive the
     * full link.
     */
    private fun extractAfter(string: String, afterValue: String) = string.substringAfter(afterValue)

    companion object
}
