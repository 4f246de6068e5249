/*
 * Receives an incoming link, either a URL string extra or the launching intent's data URI, along
 * with an optional nested Bundle, and passes both to an injected DeeplinkRouter each time the
 * activity starts. RouterActivity implements DeeplinkRouterView, so the router calls back one
 * display method per destination. Most display methods only build a target Intent and hand it back
 * to the router through routeIntent, routeWithSegments, routeWithLogoutCheck or routeDefault. The
 * router then calls one of the route* view methods here, which start the activity, sometimes
 * wrapped in a splash or pre-home screen and a segment check. Injection must happen in onCreate
 * before the link fields are parsed; onStart fills the view holder, calls handleLaunch and then
 * reports referrer and campaign to analytics.
 */
package net.norvemex.mescomptes.deeplink

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import fr.lorveto.android.common.deeplink.DeeplinkRouter
import fr.lorveto.android.common.deeplink.PerfOriginExtractor
import fr.lorveto.android.common.emergency.helpemergency.infrastructure.HelpEmergencyDeeplink
import fr.lorveto.onetrust.preferencemarketing.dashboard.presentation.MarketingEmailType
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.oidc.OidcRepositoryFactory
import fr.lorveto.shared.android.oidc.infrastructure.OidcNavigator
import fr.lorveto.shared.android.oidc.infrastructure.OidcView
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.AccountActivity
import net.norvemex.mescomptes.account.card.ceiling.update.smsauthentication.CardCeilingSmsAuthWaitingActivity
import net.norvemex.mescomptes.accountlist.AccountsAndCardsFragment
import net.norvemex.mescomptes.aggregation.chooseBank.AggregationChooseBankActivity
import net.norvemex.mescomptes.app2app.aisp.preparation.App2AppPreparationActivity
import net.norvemex.mescomptes.assistance.categories.AssistanceCategoriesActivity
import net.norvemex.mescomptes.aurore.comparateur.InsuranceComparatorActivity
import net.norvemex.mescomptes.authentication.password.ChangePasswordActivity
import net.norvemex.mescomptes.authentication.password.forgotten.ForgottenPasswordActivity
import net.norvemex.mescomptes.authentication.prehome.better.PreHomeActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.sms.Af90ScaOtpSmsActivity
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.cardupgrade.CardUpgradeRouterActivity
import net.norvemex.mescomptes.cashback.enlisted.rubric.CashbackRubricActivity
import net.norvemex.mescomptes.cashback.subscription.checkpfm.CashbackCheckPFMBeforeSubscriptionActivity
import net.norvemex.mescomptes.celebrus.pokamodal.CelebrusPokaModalActivity
import net.norvemex.mescomptes.checkopposition.CheckOppositionActivity
import net.norvemex.mescomptes.checksegment.CheckSegmentActivity
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.contact.ContactFragment
import net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter
import net.norvemex.mescomptes.contact.chatbot.ChatbotOnboardingActivity
import net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivity
import net.norvemex.mescomptes.contact.customerjourneymecontent.presentation.CjMecontentPresentationActivity
import net.norvemex.mescomptes.contact.inbox.write.WriteMessageActivity
import net.norvemex.mescomptes.demat.DocumentsFragment
import net.norvemex.mescomptes.demat.check.onboarding.GreenCheckScanOnboardingActivity
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.DocsStmtsNewFragment
import net.norvemex.mescomptes.digitizedpin.DigitizedPinActivity
import net.norvemex.mescomptes.emergency.atmfinder.AtmFinderActivity
import net.norvemex.mescomptes.emergency.soscard.CardSOSActivity
import net.norvemex.mescomptes.extrabankingservices.hub.ExtraBankingServicesHubActivity
import net.norvemex.mescomptes.fingerprint.FingerprintActivationActivity
import net.norvemex.mescomptes.gedeo.inquiry.GedeoInquiriesActivity
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevStepsActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteRedirectActivity
import net.norvemex.mescomptes.keypassrewrite.enrolment.step2.KeypassRewriteActivationStep2Activity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobilepayments.lyfpay.DiscoverLyfPayActivity
import net.norvemex.mescomptes.mobilepayments.lyfpay.subscription.LyfPaySubscriptionActivity
import net.norvemex.mescomptes.mobilepayments.paypal.PaypalReadyActivity
import net.norvemex.mescomptes.mobilepayments.paypal.paypalEligibility.PaypalEligibilityCheckActivity
import net.norvemex.mescomptes.notificationcenter.list.NotificationCenterListActivity
import net.norvemex.mescomptes.notifications.BnpNotificationPopupActivity
import net.norvemex.mescomptes.oppodebit.step1.OpposedDebitStep1Activity
import net.norvemex.mescomptes.papernest.PapernestIntroductionActivity
import net.norvemex.mescomptes.paylib.activation.PaylibActivity
import net.norvemex.mescomptes.personalloan.catalog.PersonalLoanCatalogActivity
import net.norvemex.mescomptes.personalloan.universallink.MyMobilityUniversalLinkActivity
import net.norvemex.mescomptes.phonenumber.verification.PhoneNumberRouterActivity
import net.norvemex.mescomptes.pisp.accounts.PispAccountActivity
import net.norvemex.mescomptes.preferencesmarketing.PreferencesMarketingActivity
import net.norvemex.mescomptes.preferencesmarketing.detail.PreferencesMarketingDetailRouterActivity
import net.norvemex.mescomptes.producthub.applink.ProductHubApplinkActivity
import net.norvemex.mescomptes.profile.accountsituation.balance.BalanceActivity
import net.norvemex.mescomptes.profile.accountsituation.weather.WeatherActivity
import net.norvemex.mescomptes.profile.aggregation.AggregationProfileActivity
import net.norvemex.mescomptes.profile.categorisationdata.CategorisationDataOffersActivity
import net.norvemex.mescomptes.profile.info.webview.WebViewProfileActivity
import net.norvemex.mescomptes.profile.internationaltransfer.settings.InternationalTransferSettingsActivity
import net.norvemex.mescomptes.profile.notification.NewProfileNotificationActivity
import net.norvemex.mescomptes.profile.pfmAutoCateg.ProfilePfmAutoCategActivity
import net.norvemex.mescomptes.profile.transfer.ProfileTransferActivity
import net.norvemex.mescomptes.smartcontestation.SmartContestationIntroductionActivity
import net.norvemex.mescomptes.splashscreen.SplashActivity
import net.norvemex.mescomptes.transfer.TransferPagerFragment
import net.norvemex.mescomptes.transfer.history.permanent.PermanentTransferHistoryActivity
import net.norvemex.mescomptes.user.DisplayConnectedUserActivity
import net.norvemex.mescomptes.webview.WebViewActivity
import net.norvemex.mescomptes.webview.chat.WebViewChatActivity
import net.norvemex.mescomptes.webview.helpandservices.WebViewHelpAndServicesActivity
import net.norvemex.mescomptes.webview.identifianttelematique.WebviewIdentifiantTelematiqueActivity
import net.norvemex.mescomptes.webview.profile.WebViewRiskProfileActivity

/**
 * Most display* methods never start an activity themselves; they pass an Intent to presenter. The
 * exceptions are displayAgencies, displayAgenciesFallback, displayForgottenClientId,
 * displayForgottenPassword, showMessage, loadUrl and showNotificationDialog, which start screens
 * directly without any router check.
 */
class RouterActivity : AppCompatActivity(), DeeplinkRouterView, OidcView {

    /**
     * Holds the DeeplinkRouterView. onStart stores this activity in it and onStop stores null, so
     * it points at this activity only while the activity is started.
     */
    @Inject
    lateinit var view: com.elnovex.executordecorator.ValueHolder<DeeplinkRouterView>

    /**
     * Receives handleLaunch and checkReferrer from the lifecycle code, and the route* requests
     * built by the display methods.
     */
    @Inject
    lateinit var presenter: DeeplinkRouter

    /**
     * Used only by trackCampaign to add referrer and campaign parameters and to send the
     * redirection screen event.
     */
    @Inject
    lateinit var analyticsWrapper: AnalyticsTracker2

    /**
     * Called once in onCreate with the link's string form; its result becomes campaign.
     */
    @Inject
    lateinit var campaignUtils: PerfOriginExtractor

    /**
     * Used only by displayOidcRedirect, which calls it off the main thread.
     */
    @Inject
    lateinit var oidcAppLinkController: OidcNavigator

    /**
     * Supplies the launch Intent for displayAppointment; that intent is then routed like any
     * other.
     */
    @Inject
    lateinit var appointmentActivityRouter: AppointmentEntryRouter

    /**
     * Builds the Intent for a DrawerMenuItem plus an optional arguments Bundle. Callers pass null
     * when the item needs no arguments, or a Bundle that selects a tab or sub-entry.
     */
    @Inject
    lateinit var loginFactory: LoginNavigator

    /**
     * Read only for its deeplinkUrl, which displayHelp passes to the help web view.
     */
    @Inject
    internal lateinit var helpEmergencyController: HelpEmergencyDeeplink

    /**
     * Nested Bundle stored under BUNDLE_KEY by newIntentWithBundle. It is null for intents built
     * any other way, and it is passed to handleLaunch unchanged on every onStart.
     */
    private var extraBundle: Bundle? = null
    /**
     * Set in onCreate. The EXTRA_URL string wins over the intent's data URI; the value stays null
     * when neither is present.
     */
    private var linkUri: Uri? = null
    /**
     * Set in onCreate from getReferrer(). Kotlin's toString on a null value yields the text
     * "null", so this field ends up non-null after onCreate and the referrer parameter in
     * trackCampaign is added every time.
     */
    private var referrer: String? = null
    /**
     * Whatever PerfOriginExtractor returned for the link string; a null result skips the campaign
     * parameter in trackCampaign.
     */
    private var campaign: String? = null

    /**
     * Bound to this activity's lifecycle at construction time. loadUrl and dismiss use it to reach
     * the main thread, and displayOidcRedirect uses it to run work in the background.
     */
    private val lifecycleSwitcher: LifecycleCoroutineContextSwitcher =
        LifecycleCoroutineContextSwitcher.createForActivity(this)

    /**
     * Nests the target under EXTRA_REDIRECT_INTENT with EXTRA_REDIRECT_LOGIN set to false.
     * routeWithVersionCheck builds the same bundle but omits the login flag.
     */
    override fun redirectWithoutLogin(intent: Intent, forceSplash: Boolean) {
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_REDIRECT_INTENT", intent)
        bundle.putBoolean("EXTRA_REDIRECT_LOGIN", false)

        // forceSplash picks the entry screen: true goes through SplashActivity's bundle intent,
        // false opens PreHomeActivity directly with its boolean argument set to true.
        if (forceSplash) {
            startActivity(SplashActivity.createBundleIntent(this, bundle))
        } else {
            startActivity(PreHomeActivity.newIntent(this, bundle, true))
        }
    }

    /**
     * Starts nothing; the router screen simply closes.
     */
    override fun showDefaultScreen() {
        finish()
    }

    /**
     * Same target as refreshScreen: the PROFILE_AND_PARAMETER home item with no arguments and no
     * segment restriction.
     */
    override fun displayProfileInfo() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER, null))
    }

    override fun displayPartnerBanks() {
        presenter.routeIntent(WebViewActivity.newIntent(this, ServiceEndpoint.PARTNER_BANKS, null))
    }

    override fun displaySimulation() {
        presenter.routeIntent(WebViewActivity.newIntent(this, ServiceEndpoint.SIMU_PRODUCTS, null))
    }

    /**
     * Sends the argument true and allows only PART, BPF and BPF_E_PRIVATE profiles. navigateBack
     * routes to the same activity with false.
     */
    override fun showHomeScreen() {
        presenter.routeWithSegments(CashbackCheckPFMBeforeSubscriptionActivity.createIntent(this, true),
            ProfileType.PART, ProfileType.BPF, ProfileType.BPF_E_PRIVATE)
    }

    /**
     * Opens DOCUMENTS_AND_STATEMENTS with createArguments(0). PRO is allowed here, on top of the
     * three other segments.
     */
    override fun showWelcome() {
        presenter.routeWithSegments(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.DOCUMENTS_AND_STATEMENTS,
            DocsStmtsNewFragment.createArguments(0)      ), ProfileType.PART, ProfileType.BPF, ProfileType.BPF_E_PRIVATE, ProfileType.PRO)
    }

    override fun displayCheckOpposition() {
        presenter.routeIntent(CheckOppositionActivity.newIntent(this))
    }

    /**
     * Same intent as displayRib, except that this one restricts the profile segments while
     * displayRib does not.
     */
    override fun displayRibAndDocuments() {
        presenter.routeWithSegments(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.RIB_CHECKS, DocumentsFragment.createArguments(0)), ProfileType.PART, ProfileType.BPF, ProfileType.BPF_E_PRIVATE)
    }

    /**
     * Sets both card flags. displayMesComptes sets only REDIRECT_TO_CARDS_EXTRA, and
     * displayProfileParameters sets the same single flag but limits it to BPF segments.
     */
    override fun displayMyCards() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.ACCOUNTS_AND_CARDS,
            Bundle().apply {
                putBoolean(AccountsAndCardsFragment.REDIRECT_TO_CARDS_EXTRA, true)
                putBoolean(AccountsAndCardsFragment.SHOW_CARDS_EXTRA, true)
            }))
    }

    override fun displayMyAccounts() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.ACCOUNTS, null))
    }

    override fun displayAccountsAndContracts() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.ACCOUNTS_AND_CARDS, null))
    }

    /**
     * Phone-number variants share PhoneNumberRouterActivity and differ only in the segments: this
     * one allows PRO, displayPhoneNumberPart allows PART, displayPhoneNumberBpf allows both BPF
     * types, and displayAnr has no restriction.
     */
    override fun displayPhoneNumberPro() {
        presenter.routeWithSegments(PhoneNumberRouterActivity.createIntent(this), ProfileType.PRO)
    }

    override fun displayAnr() {
        presenter.routeIntent(PhoneNumberRouterActivity.createIntent(this))
    }

    override fun displayProfileBpf() {
        presenter.routeWithSegments(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER, null), ProfileType.BPF, ProfileType.BPF_E_PRIVATE)
    }

    /**
     * displayCardSosBpf builds the identical HELP_EMERGENCY intent; neither variant passes a
     * segment list.
     */
    override fun displayCardSosPart() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.HELP_EMERGENCY, null))
    }

    /**
     * Same intent as displayContestCardOperation: the introduction screen with argument 0.
     */
    override fun displayRoiOperationDispute() {
        presenter.routeIntent(SmartContestationIntroductionActivity.createIntent(this, 0))
    }

    override fun displayParrainage() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.SPONSORSHIP, null))
    }

    /**
     * Sets the redirect-to-cards and cards-limits flags together, and only PART profiles may
     * follow this route.
     */
    override fun displayCardsLimits() {
        presenter.routeWithSegments(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.ACCOUNTS_AND_CARDS,
            Bundle().apply {
            putBoolean(AccountsAndCardsFragment.REDIRECT_TO_CARDS_EXTRA, true)
            putBoolean(AccountsAndCardsFragment.REDIRECT_TO_CARDS_LIMITS_EXTRA, true)
        }), ProfileType.PART)
    }

    override fun displayPersonalLoanCatalog() {
        presenter.routeIntent(PersonalLoanCatalogActivity.newIntent(this))
    }

    /**
     * displayCardOpposition routes to this same CardSOSActivity intent.
     */
    override fun displayCardSos() {
        presenter.routeIntent(CardSOSActivity.createIntent(this))
    }

    override fun displayPaylibRoot() {
        presenter.routeIntent(PaylibActivity.createIntent(this))
    }

    /**
     * Bypasses presenter and starts the finder at once through routeWithIntent. The fallback
     * variant below goes through the splash redirect instead.
     */
    override fun displayAgencies() {
        routeWithIntent(AtmFinderActivity.createIntent(this))
    }

    /**
     * Starts the splash redirect intent that carries the finder, so the finder is reached only via
     * SplashActivity.
     */
    override fun displayAgenciesFallback() {
        startSplashRedirect(AtmFinderActivity.createIntent(this))
    }

    override fun displayStocksNewsletter() {
        presenter.routeIntent(WebViewActivity.newIntent(this, ServiceEndpoint.URL_WEBVIEW_BOURSE_NEWSLETTER_MC, null))
    }

    /**
     * Uses the router's logout-check route. The pre-home intent carries
     * EXTRA_REDIRECT_ADD_SECONDARY_PROFILE set to true and its boolean argument set to true.
     */
    override fun displayAddSecondaryProfile() {
        presenter.routeWithLogoutCheck(PreHomeActivity.newIntent(this,
            Bundle().apply {
                putBoolean("EXTRA_REDIRECT_ADD_SECONDARY_PROFILE", true)
            }, true))
    }

    /**
     * data may be null and is passed through untouched.
     */
    override fun displayCrmPokaModal(data: String?) {
        presenter.routeIntent(CelebrusPokaModalActivity.createIntent(this, data))
    }

    /**
     * Passes a null account to intentForAccount.
     */
    override fun displayRop() {
        presenter.routeIntent(AccountActivity.intentForAccount(this, null))
    }

    /**
     * The otp string from the link is handed to the waiting screen's OTP intent as given;
     * displayDigitizedPin does the same for its own screen.
     */
    override fun displayUpdateCardCeilingOtp(otp: String) {
        presenter.routeIntent(CardCeilingSmsAuthWaitingActivity.createOtpIntent(this, otp))
    }

    override fun displayDigitizedPin(otp: String) {
        presenter.routeIntent(DigitizedPinActivity.createOtpIntent(this, otp))
    }

    override fun displayCashbackHub() {
        presenter.routeIntent(CashbackRubricActivity.createIntent(this))
    }

    override fun displayPersonalLoanWebview() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PRODUCTS_SIMULATORS, null))
    }

    override fun displayProfileRisk() {
        // The screen title comes from a string resource rather than the link.
        presenter.routeIntent(WebViewRiskProfileActivity.newIntent(this, getString(R.string.profile_risk_profile_title)))
    }

    override fun displayPaylibP2p() {
        presenter.routeIntent(PaylibActivity.createIntent(this, true))
    }

    override fun displayInsurely() {
        presenter.routeWithSegments(InsuranceComparatorActivity.createIntent(this), ProfileType.PART, ProfileType.BPF)
    }

    override fun displayPaylibHome() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PAYLIB, null))
    }

    /**
     * Keypass variants all use KeypassRewriteRedirectActivity. This one allows BPF and
     * BPF_E_PRIVATE, displayKeyPassPart allows PART, displayKeyPassPro allows PRO, and
     * displayKeypass has no restriction.
     */
    override fun displayKeyPassBpf() {
        presenter.routeWithSegments(KeypassRewriteRedirectActivity.newIntent(this), ProfileType.BPF, ProfileType.BPF_E_PRIVATE)
    }

    override fun displayKeypass() {
        presenter.routeIntent(KeypassRewriteRedirectActivity.newIntent(this))
    }

    override fun displayMarket() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.MARKETS, null))
    }

    /**
     * The settingsExtraEntryToShow key names the settings entry to open. This value is shared with
     * displayEmailPart, which allows PART instead of the BPF segments.
     */
    override fun displayEmailBpf() {
        presenter.routeWithSegments(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER, Bundle().apply {
            putString("settingsExtraEntryToShow", "settingsEntryToShowAutoProfileEmail")
        }), ProfileType.BPF, ProfileType.BPF_E_PRIVATE)
    }

    override fun displayEmailPart() {
        presenter.routeWithSegments(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER, Bundle().apply {
            putString("settingsExtraEntryToShow", "settingsEntryToShowAutoProfileEmail")
        }), ProfileType.PART)
    }

    override fun displayProfilePro() {
        presenter.routeWithSegments(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER, null), ProfileType.PRO)
    }

    /**
     * The web profile intent points at the CLIENT_PROFILE_BPF endpoint and is limited to the two
     * BPF segments.
     */
    override fun displayFinancialProfileBpf() {
        presenter.routeWithSegments(WebViewProfileActivity.newIntent(this, ServiceEndpoint.CLIENT_PROFILE_BPF), ProfileType.BPF, ProfileType.BPF_E_PRIVATE)
    }

    /**
     * The URL from the link goes to step 2 of activation. displayLegacyKeypassOtpActivation sends
     * the same URL to the older KeyPass screen.
     */
    override fun displayKeypassOtpActivation(url: String) {
        presenter.routeIntent(KeypassRewriteActivationStep2Activity.createDeepLinkIntent(this, url))
    }

    /**
     * Opens TRANSFER with the fragment's own history arguments. displayBeneficiaries instead
     * writes the raw key extra_page_to_show with value 1.
     */
    override fun displayHistorical() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.TRANSFER,
            TransferPagerFragment.createHistoryArgs()))
    }

    override fun displayBeneficiaries() {
        val bundle = Bundle()
        bundle.putInt("extra_page_to_show", 1)
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.TRANSFER, bundle))
    }

    /**
     * OtpRouter builds the intent from the link URL.
     */
    override fun displaySmsOtp(url: String) {
        presenter.routeIntent(OtpRouter.createIntent(this, url))
    }

    override fun displayMobilePaymentHub() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PAYLIB_WITH_LYFPAY, null))
    }

    override fun displayPhoneNumberPart() {
        presenter.routeWithSegments(PhoneNumberRouterActivity.createIntent(this), ProfileType.PART)
    }

    override fun displayCardSosBpf() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.HELP_EMERGENCY, null))
    }

    /**
     * Another settings entry selected through settingsExtraEntryToShow; there is no segment
     * restriction here.
     */
    override fun displayCategorizationSettings() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER,
            Bundle().apply {
                putString("settingsExtraEntryToShow", "settingsEntryToShowAutoCateg")
            }))
    }

    override fun displaySavingsAccount() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.SAVING, null))
    }

    /**
     * origin becomes the partnerAuthorizationCode argument and may be null.
     */
    override fun displayPaypalAddCard(origin: String?) {
        presenter.routeWithSegments(PaypalEligibilityCheckActivity.createIntent(this, partnerAuthorizationCode = origin),
            ProfileType.PART, ProfileType.BPF, ProfileType.BPF_E_PRIVATE)
    }

    override fun displayKeyPassPart() {
        presenter.routeWithSegments(KeypassRewriteRedirectActivity.newIntent(this), ProfileType.PART)
    }

    override fun displayLyfpay() {
        presenter.routeIntent(DiscoverLyfPayActivity.createIntent(this))
    }

    /**
     * createArguments(2) on DOCUMENTS_AND_STATEMENTS is shared by displayContractsPart (PART),
     * displayContractsBpf (BPF), displayRoiInitiateAClaim (PRO) and showSplash (no restriction).
     */
    override fun displayContractsPro() {
        presenter.routeWithSegments(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.DOCUMENTS_AND_STATEMENTS,
            DocsStmtsNewFragment.createArguments(2)), ProfileType.PRO)
    }

    override fun displayLegacyKeypassOtpActivation(url: String) {
        presenter.routeIntent(KeyPassFragmentActivity.newOtpIntent(this, url))
    }

    override fun displayTransfer() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.TRANSFER, null))
    }

    /**
     * encodedQuery is forwarded unchanged to the subscription screen.
     */
    override fun displayLyfpaySubscription(encodedQuery: String) {
        presenter.routeIntent(LyfPaySubscriptionActivity.createIntent(this, encodedQuery))
    }

    override fun displayPaypalReady() {
        presenter.routeWithSegments(PaypalReadyActivity.newIntent(this), ProfileType.PART, ProfileType.BPF, ProfileType.BPF_E_PRIVATE)
    }

    override fun displayCJmeContent() {
        presenter.routeIntent(CjMecontentActivity.createIntent(this))
    }

    /**
     * Opens the CONTACT item at its INBOX target for BPF profiles only. displayInbox builds the
     * same intent without the segment check.
     */
    override fun displayInboxBpf() {
        presenter.routeWithSegments(
            loginFactory.getHomeIntentForItem(
                this, DrawerMenuItem.CONTACT,
                ContactFragment.argsFor(ContactFragment.ContactTarget.INBOX)
            ), ProfileType.BPF, ProfileType.BPF_E_PRIVATE,
        )
    }

    /**
     * The two email-preference routes differ only in the MarketingEmailType passed: BNPP_EMAIL
     * here, PARTNER_EMAIL below.
     */
    override fun displayBankOffersEmailPreferences() {
        presenter.routeIntent(
             PreferencesMarketingDetailRouterActivity.createIntent(this, MarketingEmailType.BNPP_EMAIL),
        )
    }

    override fun displayPartnersOffersEmailPreferences() {
        presenter.routeIntent(
             PreferencesMarketingDetailRouterActivity.createIntent(this, MarketingEmailType.PARTNER_EMAIL),
        )
    }

    override fun displayNativeChatbot() {
        presenter.routeIntent(ChatbotOnboardingActivity.createIntent(this))
    }

    /**
     * Selects the online-statements entry of the settings screen.
     */
    override fun displayOnlineStatementsSettings() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER, Bundle().apply {
            putString("settingsExtraEntryToShow", "settingsEntryToShowOnlineStatements")
        }))
    }

    override fun displayAdvisorChatbot() {
        presenter.routeIntent(WebViewChatActivity.createIntent(this))
    }

    override fun displayDebitOpposition() {
        presenter.routeIntent(OpposedDebitStep1Activity.newIntent(this))
    }

    override fun displayRib() {
        presenter.routeIntent(
            loginFactory.getHomeIntentForItem(
                this, DrawerMenuItem.RIB_CHECKS,
                DocumentsFragment.createArguments(0)
            )
        )
    }

    override fun displayEprivateContact() {
        presenter.routeIntent(ContactActivity.createIntent(this))
    }

    override fun displayOnePrev(url: String) {
        presenter.routeIntent(OnePrevStepsActivity.createIntent(this, url))
    }

    /**
     * Routes to MARKETS, exactly like displayMarket.
     */
    override fun displayAccount() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.MARKETS, null))
    }

    override fun displayInbox() {
        presenter.routeIntent(
            loginFactory.getHomeIntentForItem(
                this, DrawerMenuItem.CONTACT,
                ContactFragment.argsFor(ContactFragment.ContactTarget.INBOX)))
    }

    /**
     * Opens the applink screen with the link URL.
     */
    override fun showWarning(url: String) {
        presenter.routeIntent(ProductHubApplinkActivity.newIntent(this, url))
    }

    override fun displayCategorizationBasedOffers() {
        presenter.routeWithSegments(CategorisationDataOffersActivity.createIntent(this),
            ProfileType.PART, ProfileType.BPF)
    }

    override fun displayPapernest() {
        presenter.routeWithSegments(PapernestIntroductionActivity.createIntent(this),
            ProfileType.PART, ProfileType.BPF, ProfileType.BPF_E_PRIVATE)
    }

    override fun displayInternationalTransferSettings() {
        presenter.routeWithSegments(InternationalTransferSettingsActivity.createIntent(this),
            ProfileType.PART, ProfileType.BPF, ProfileType.BPF_E_PRIVATE)
    }

    override fun displayProfileNotification() {
        presenter.routeWithSegments(NewProfileNotificationActivity.createIntent(this),
            ProfileType.PART, ProfileType.BPF, ProfileType.BPF_E_PRIVATE)
    }

    /**
     * Sets only the redirect-to-cards flag, and only BPF and BPF_E_PRIVATE profiles may follow.
     */
    override fun displayProfileParameters() {
        presenter.routeWithSegments(
            loginFactory.getHomeIntentForItem(this, DrawerMenuItem.ACCOUNTS_AND_CARDS,
                Bundle().apply {
                    putBoolean(AccountsAndCardsFragment.REDIRECT_TO_CARDS_EXTRA, true)
                }), ProfileType.BPF, ProfileType.BPF_E_PRIVATE
        )

    }

    override fun displayLegalNotice() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.INFORMATION_LEGAL_NOTICE, null))
    }

    override fun displayContractsPart() {
        presenter.routeWithSegments(
            loginFactory.getHomeIntentForItem(
                this,
                DrawerMenuItem.DOCUMENTS_AND_STATEMENTS,
                DocsStmtsNewFragment.createArguments(2)),
            ProfileType.PART
        )
    }

    /**
     * Skips the router and goes through the splash redirect, like displayAgenciesFallback.
     */
    override fun displayForgottenClientId() {
        startSplashRedirect(WebviewIdentifiantTelematiqueActivity.newIntent(this))
    }

    override fun displayProfilePart() {
        presenter.routeWithSegments(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER, null),
            ProfileType.PART)
    }

    override fun displayBpfAdviseSpace() {
        presenter.routeWithSegments(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.ADVISE_SPACE, null),
            ProfileType.BPF, ProfileType.BPF_E_PRIVATE)
    }

    override fun displayBpfMagazineAdvice() {
        presenter.routeWithSegments(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.MAGAZINE, null),
            ProfileType.BPF, ProfileType.BPF_E_PRIVATE)
    }

    override fun displayRoiNewMessage() {
        presenter.routeIntent(WriteMessageActivity.newIntent(this))
    }

    override fun displayPhoneNumberBpf() {
        presenter.routeWithSegments(PhoneNumberRouterActivity.createIntent(this), ProfileType.BPF, ProfileType.BPF_E_PRIVATE)
    }

    override fun displayCarbonFootprint() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CARBON_FOOTPRINT, null))
    }

    override fun displayMarketingPreferences() {
        presenter.routeIntent(PreferencesMarketingActivity.createIntent(this))
    }

    override fun displayBpfTailoredAdvice() {
        presenter.routeWithSegments(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.TAILORED_ADVICE, null),
            ProfileType.BPF, ProfileType.BPF_E_PRIVATE)
    }

    override fun displayCheckScan() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.RIB_CHECKS,
            DocumentsFragment.createArguments(1)))
    }

    override fun displayRoiAssistance(url: String) {
        presenter.routeWithSegments(AssistanceCategoriesActivity.createIntent(this, url),
            ProfileType.PART, ProfileType.BPF, ProfileType.BPF_E_PRIVATE)
    }

    override fun displayContractsBpf() {
        presenter.routeWithSegments(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.DOCUMENTS_AND_STATEMENTS,
            DocsStmtsNewFragment.createArguments(2)), ProfileType.BPF)
    }

    override fun displayInternationalPermanentTransfers() {
        presenter.routeIntent(PermanentTransferHistoryActivity.createIntent(this))
    }

    override fun displayCardUpgrade() {
        presenter.routeIntent(CardUpgradeRouterActivity.createIntent(this))
    }

    override fun displayProfileBalance() {
        presenter.routeIntent(BalanceActivity.createIntent(this))
    }

    /**
     * In this class only displayPisp and displayApp2App use routeDefault; both pass the link URL
     * into the target intent.
     */
    override fun displayPisp(url: String) {
        presenter.routeDefault(PispAccountActivity.createIntent(this, url))
    }

    override fun displayCardOpposition() {
        presenter.routeIntent(CardSOSActivity.createIntent(this))
    }

    override fun displayMyMobilitySimulation(url: String) {
        presenter.routeWithSegments(MyMobilityUniversalLinkActivity.createIntent(this, url),
            ProfileType.PART, ProfileType.BPF, ProfileType.BPF_E_PRIVATE)
    }

    /**
     * displayOnlineTransfer has the same body: tab argument 1, restricted to PART and both BPF
     * segments.
     */
    override fun displayOperations() {
        presenter.routeWithSegments(
            loginFactory.getHomeIntentForItem(this, DrawerMenuItem.DOCUMENTS_AND_STATEMENTS,
                DocsStmtsNewFragment.createArguments(1)), ProfileType.PART, ProfileType.BPF,
            ProfileType.BPF_E_PRIVATE)
    }

    override fun displayOnlineTransfer() {
        presenter.routeWithSegments(
            loginFactory.getHomeIntentForItem(this, DrawerMenuItem.DOCUMENTS_AND_STATEMENTS,
                DocsStmtsNewFragment.createArguments(1)), ProfileType.PART, ProfileType.BPF,
            ProfileType.BPF_E_PRIVATE)
    }

    /**
     * The injected appointment router chooses the intent; it is then routed without a segment
     * check.
     */
    override fun displayAppointment() {
        presenter.routeIntent(appointmentActivityRouter.getLaunchIntent(this))
    }

    override fun displayFingerprint() {
        presenter.routeIntent(FingerprintActivationActivity.createIntent(this))
    }

    override fun displayRoiInitiateAClaim() {
        presenter.routeWithSegments(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.DOCUMENTS_AND_STATEMENTS,
            DocsStmtsNewFragment.createArguments(2)), ProfileType.PRO)
    }

    override fun displayInternationalTransfers() {
        presenter.routeIntent(InternationalTransferSettingsActivity.createIntent(this))
    }

    override fun displayApp2App(url: String) {
        presenter.routeDefault(App2AppPreparationActivity.createIntent(this, url))
    }

    override fun showAccountsAction() {
        presenter.routeIntent(AggregationChooseBankActivity.createIntent(this))
    }

    override fun displayProfileAggregation() {
        presenter.routeIntent(AggregationProfileActivity.createIntent(this))
    }

    /**
     * Sets only the redirect flag; the show-cards flag that displayMyCards adds is left out.
     */
    override fun displayMesComptes() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.ACCOUNTS_AND_CARDS, Bundle().apply {
            putBoolean(AccountsAndCardsFragment.REDIRECT_TO_CARDS_EXTRA, true)
        }))
    }

    /**
     * Opens the CONTACT item with the FAQ arguments built by ContactFragment.
     */
    override fun displayFaq() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CONTACT,
            ContactFragment.faqArgs()))
    }

    override fun displayRoiTechnicalIssue() {
        presenter.routeIntent(CjMecontentPresentationActivity.createIntent(this))
    }

    /**
     * Opens CONTACT at its APPOINTMENTS target, for PART profiles only.
     */
    override fun displayContactAppointments() {
        presenter.routeWithSegments(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CONTACT,
            ContactFragment.argsFor(ContactFragment.ContactTarget.APPOINTMENTS)), ProfileType.PART)
    }

    override fun displayContact() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CONTACT, null))
    }

    override fun displayProfileWeather() {
        presenter.routeIntent(WeatherActivity.createIntent(this))
    }

    override fun displayRoiTrackCreditRequest() {
        presenter.routeIntent(GedeoInquiriesActivity.createIntent(this))
    }

    /**
     * Same activity and segments as showHomeScreen, but with the argument false.
     */
    override fun navigateBack() {
        presenter.routeWithSegments(CashbackCheckPFMBeforeSubscriptionActivity.createIntent(this, false),
            ProfileType.PART, ProfileType.BPF, ProfileType.BPF_E_PRIVATE)
    }

    /**
     * The URL comes from the help controller and the title from a string resource, not from the
     * incoming link.
     */
    override fun displayHelp() {
        presenter.routeIntent(WebViewHelpAndServicesActivity.createIntent(this, helpEmergencyController.deeplinkUrl, getString(R.string.prehome_menu_assistance)))
    }

    override fun showSplash() {
        presenter.routeIntent(
                loginFactory.getHomeIntentForItem(
                    this, DrawerMenuItem.DOCUMENTS_AND_STATEMENTS,
                    DocsStmtsNewFragment.createArguments(2)
                )
        )
    }

    /**
     * Opens the URL in an external app through ACTION_VIEW, posted to the main thread by the
     * lifecycle switcher. Uri.parse does not validate the text.
     */
    override fun loadUrl(url: String) {
        lifecycleSwitcher.runOnMain {
            // When no installed app handles the URL, ActivityNotFoundException is swallowed.
            // Nothing is shown and this activity stays open.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // there is no application to handle url
            }
        }
    }

    override fun displaySearchAgency() {
        presenter.routeIntent(WebViewActivity.newIntent(this, ServiceEndpoint.AGENCY_SEARCH, null))
    }

    override fun displayChangePassword() {
        // The two boolean arguments are false then true.
        presenter.routeIntent(ChangePasswordActivity.newIntent(this, false, true))
    }

    override fun displayCheckScanOnboarding() {
        presenter.routeIntent(GreenCheckScanOnboardingActivity.createIntent(this))
    }
    /**
     * Goes through the splash redirect with an intent fixed to the PART segment, without calling
     * presenter.
     */
    override fun displayForgottenPassword() {
        startSplashActivity(ForgottenPasswordActivity.newIntentForSegment(this, ProfileType.PART))
    }

    override fun displayTransferSettings() {
        presenter.routeIntent(ProfileTransferActivity.createIntent(this))
    }

    /**
     * Starts the given intent as is, with no wrapping.
     */
    override fun routeToPortal(intent: Intent) {
        startActivity(intent)
    }

    override fun displayServices() {
        presenter.routeIntent(ExtraBankingServicesHubActivity.createIntent(this))
    }

    override fun displayContestCardOperation() {
        presenter.routeIntent(SmartContestationIntroductionActivity.createIntent(this, 0))
    }

    /**
     * Wraps the target in DisplayConnectedUserActivity's intent, which carries it.
     */
    override fun routeToSettings(intent: Intent) {
        startActivity(DisplayConnectedUserActivity.newIntent(this, intent))
    }

    /**
     * Same as redirectWithoutLogin minus the EXTRA_REDIRECT_LOGIN flag. Splash is used when
     * forceSplash is true; otherwise pre-home opens with its boolean argument set to true.
     */
    override fun routeWithVersionCheck(intent: Intent, forceSplash: Boolean) {
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_REDIRECT_INTENT", intent)

        if (forceSplash) {
            startActivity(SplashActivity.createBundleIntent(this, bundle))
        } else {
            startActivity(PreHomeActivity.newIntent(this, bundle, true))
        }
    }

    /**
     * Starts the intent directly. displayAgencies and showMessage call this themselves instead of
     * going through presenter.
     */
    override fun routeWithIntent(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Nests the target two deep: a CheckSegmentActivity intent holding the target and the segment
     * list, placed under EXTRA_REDIRECT_INTENT. For a list of [PART], splash or pre-home opens
     * first, carrying that check intent.
     */
    override fun routeWithSegmentsAndBack(intent: Intent, segmentList: ArrayList<ProfileType>, forceSplash: Boolean) {
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_REDIRECT_INTENT", CheckSegmentActivity.newIntent(this, intent, segmentList))

        // forceSplash selects SplashActivity; otherwise PreHomeActivity opens with its boolean
        // argument set to true.
        if (forceSplash) {
            startActivity(SplashActivity.createBundleIntent(this, bundle))
        } else {
            startActivity(PreHomeActivity.newIntent(this, bundle, true))
        }
    }

    /**
     * Starts the segment check at once, with no splash or pre-home in front of it.
     */
    override fun routeWithSegmentsOnly(intent: Intent, segmentList: ArrayList<ProfileType>) {
        startActivity(CheckSegmentActivity.newIntent(this, intent, segmentList))
    }

    /**
     * Same PROFILE_AND_PARAMETER intent as displayProfileInfo.
     */
    override fun refreshScreen() {
        presenter.routeIntent(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER, null))
    }

    /**
     * Starts the SMS OTP screen directly with the credential URI, skipping presenter.
     */
    override fun showMessage(credentialUri: String) {
        routeWithIntent(Af90ScaOtpSmsActivity.newDeepLinkIntent(this, credentialUri))
    }

    /**
     * Injection runs before super.onCreate and before the link fields are read, so every lateinit
     * field is set by the time onStart uses view, presenter and analyticsWrapper. The OIDC module
     * gets this activity through OidcRepositoryFactory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerDeeplinkComponent.builder()
                .setAppComponent(AppComponentHolder.getComponent())
                .setOidcModule(OidcRepositoryFactory(this))
                .build().inject(this)

        super.onCreate(savedInstanceState)

        // Null unless the intent came from newIntentWithBundle.
        extraBundle = intent?.extras?.getBundle(BUNDLE_KEY)

        val stringExtra = intent?.getStringExtra(EXTRA_URL)

        // EXTRA_URL takes precedence over the data URI. For example, newIntentWithUrl(context,
        // "x") gives Uri.parse("x") even when the intent also carries data.
        linkUri = stringExtra?.run { Uri.parse(this) } ?: intent?.data

        // getReferrer() can return null; toString then stores the text "null" rather than a null
        // value.
        referrer = getReferrer().toString()

        // If linkUri is null, the extractor receives the text "null".
        campaign = campaignUtils.extractPerfOrigin(linkUri.toString())
    }

    /**
     * Opens the popup activity with the dialog id and message as given.
     */
    override fun showNotificationDialog(dialogId: Int, message: String) {
        startActivity(BnpNotificationPopupActivity.newIntent(this, dialogId, message))
    }

    override fun onStart() {
        super.onStart()

        // The holder is filled before handleLaunch so the view is in place for the whole call.
        view.setValue(this)

        // Runs on every onStart with the same stored bundle and link, because onCreate is the only
        // place that sets them. Coming back to this activity therefore routes again.
        presenter.handleLaunch(this, extraBundle, linkUri)

        // Tracking runs after routing has been requested, once per onStart.
        trackCampaign()
    }

    override fun onStop() {
        // Cleared before super.onStop, so the holder no longer refers to this activity once it
        // stops.
        view.setValue(null)

        super.onStop()
    }

    /**
     * Adds referrer and campaign as analytics parameters when they are non-null. When
     * checkReferrer rejects the referrer, it also sends the Prehome redirection screen event.
     */
    private fun trackCampaign() {
        referrer?.let {
            analyticsWrapper.addParam("mc.referrer", it)
        }

        campaign?.let {
            analyticsWrapper.addParam("mc.campaign", it)
        }

        // checkReferrer receives the stored string, which may be the text "null" when the system
        // gave no referrer.
        if (!presenter.checkReferrer(referrer)) {
            analyticsWrapper.newContent("Prehome")
                    .withScreen("Prehome/redirection universal link")
                    .send()
        }
    }

    /**
     * Closes the dialog first, then the activity, so the error dialog is not left attached to a
     * finishing activity.
     */
    private fun closeOnDismiss(dialog: DialogInterface) {
        dialog.dismiss()
        finish()
    }

    /**
     * Shows a generic error dialog on the main thread. It cannot be cancelled by back or outside
     * taps, so OK is the only way out, and OK finishes the activity.
     */
    override fun dismiss() {
        lifecycleSwitcher.runOnMain {
            AlertDialog.Builder(this@RouterActivity)
                    .setMessage(R.string.common_ws_generic_error_message_fallback)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> closeOnDismiss(dialog) }
                    .create().show()
        }
    }

    override fun displayKeyPassPro() {
        presenter.routeWithSegments(KeypassRewriteRedirectActivity.newIntent(this),
                ProfileType.PRO)
    }

    override fun displayPfmAutoCategSettings() {
        presenter.routeIntent(ProfilePfmAutoCategActivity.createIntent(this))
    }

    override fun displayNotificationCenter() {
        presenter.routeIntent(NotificationCenterListActivity.createIntent(this))
    }

    /**
     * Reads intent.data directly, so an EXTRA_URL link is ignored here. The string template turns
     * a missing URI into "null".
     */
    override fun displayOidcRedirect() {
        val uri = intent.data

        // openUrl is run through runOnBackground instead of on the main thread.
        lifecycleSwitcher.runOnBackground {
            oidcAppLinkController.openUrl("$uri")
        }
    }

    /**
     * Hands the target to SplashActivity's redirect intent; the effect is the same as
     * startSplashActivity.
     */
    private fun startSplashRedirect(intent: Intent) {
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_SPLASH_REDIRECT_INTENT", intent)
        startActivity(SplashActivity.createRedirectIntent(this, intent))
    }

    /**
     * Public counterpart of startSplashRedirect; used here by displayForgottenPassword.
     */
    fun startSplashActivity(intent: Intent) {
        startActivity(SplashActivity.createRedirectIntent(this, intent))
    }

    companion object {
        /**
         * Key under which newIntentWithBundle stores the nested Bundle that onCreate reads back.
         */
        private const val BUNDLE_KEY = "BUNDLE"

        /**
         * Key for the URL string that onCreate prefers over the intent's data URI.
         */
        private const val EXTRA_URL = "extra-url"

        /**
         * The Bundle reaches presenter.handleLaunch as extraBundle; linkUri stays null unless data
         * is set on the intent elsewhere.
         */
        @JvmStatic
        fun newIntentWithBundle(context: Context, extraBundle: Bundle): Intent {
            return Intent(context, RouterActivity::class.java).putExtra(BUNDLE_KEY, extraBundle)
        }

        /**
         * With no extras and no data, onCreate leaves extraBundle and linkUri null, and
         * handleLaunch receives both as null.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, RouterActivity::class.java)
        }

        /**
         * The URL string is parsed in onCreate and takes priority over any data URI on the intent.
         */
        @JvmStatic
        fun newIntentWithUrl(context: Context, url: String): Intent {
            return newIntent(context).putExtra(EXTRA_URL, url)
        }
    }

}
