/*
 * The connected user's main screen: a toolbar, a drawer, tabs and a content container. onCreate
 * builds the injection graph, binds the views and hands the drawer controller the launch intent's
 * item. The drawer controller calls handleItemClick, which maps each drawer item to a fragment
 * placed in home_container. Extras carried by the launch intent (item, bundle, redirect intents,
 * fingerprint request) are removed from the intent once used, so they are acted on only once. The
 * markets item runs a presenter on a background thread. Its results come back through the
 * AppLinkView methods, which switch to the main thread before touching the UI.
 */
package net.norvemex.mescomptes.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import com.google.android.material.tabs.TabLayout
import fr.bellaren.gtea.home.infrastructure.GteaHomeFacade
import fr.lorveto.android.common.developer.DeveloperCallbacks
import fr.lorveto.android.common.managers.ScopeManager
import fr.lorveto.android.common.profile.notification.smswarning.SmsWarningDialog
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkeypopin.PopInSessionController
import fr.lorveto.bourse.newmarket.C2MarketsViewRedirectHolder
import fr.lorveto.bourse.newmarket.infrastructure.webview.AppLinkView
import fr.lorveto.bourse.newmarket.infrastructure.webview.SimplePresenter
import fr.lorveto.celebrus.interstitial.InterstitialModule
import fr.lorveto.celebrus.interstitial.infrastructure.FeatureFlagController
import fr.lorveto.celebrus.interstitial.infrastructure.RefreshableView
import fr.lorveto.multiprofile.MultiProfileUsersHelper
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.accountlist.AccountsAndCardsFragment
import net.norvemex.mescomptes.accountlist.cards.pro.header.ProCardsHeaderFragment
import net.norvemex.mescomptes.advice.AdviceHubFragment
import net.norvemex.mescomptes.aurore.list.AuroreContractListFragment
import net.norvemex.mescomptes.authentication.prehome.better.PreHomeActivity
import net.norvemex.mescomptes.bourse.newmarket.NewMarketFragment
import net.norvemex.mescomptes.carbon.CarbonFootprintFragment
import net.norvemex.mescomptes.contact.ContactFragment
import net.norvemex.mescomptes.dashboard.DashboardFragment
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.DocsStmtsNewFragment
import net.norvemex.mescomptes.demat.rib.RibFragment
import net.norvemex.mescomptes.emergency.HelpEmergencyFragment
import net.norvemex.mescomptes.fingerprint.FingerprintActivationActivity
import net.norvemex.mescomptes.home.displaymodel.CommonDrawerMenuItemDisplayModel
import net.norvemex.mescomptes.hubsavings.division.SavingHubFragment
import net.norvemex.mescomptes.legalnotice.LegalNoticeFragment
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobilepayments.MobilePayFragment
import net.norvemex.mescomptes.onboarding.OnBoardingController
import net.norvemex.mescomptes.producthub.newhub.ProductHubNewFragment
import net.norvemex.mescomptes.profile.info.ProfileAndParametersFragment
import net.norvemex.mescomptes.transfer.TransferPagerFragment

/**
 * The home of a connected user: the drawer's menu on the left and, in the content area, the screen
 * of the drawer item selected (the item and its arguments may come with the launching intent).
 * Intents to open over the home once it is shown (redirects) and a fingerprint activation request
 * may come with it too.
 */
class HomeActivity : GreenActivity(), HomeView, DashboardNavigator, AppLinkView, RefreshableView {

    /**
     * Keys of the launch intent's extras. Each is read back from getIntent and removed once
     * consumed.
     */
    companion object {
        private const val EXTRA_ITEM = "EXTRA_ITEM"
        private const val EXTRA_BUNDLE = "EXTRA_BUNDLE"
        private const val EXTRA_INTENTS = "EXTRA_INTENTS"
        private const val EXTRA_ENABLE_FINGERPRINT_REQUEST = "EXTRA_ENABLE_FINGERPRINT_REQUEST"

        @JvmStatic
        fun newIntent(context: Context?): Intent = Intent(context, HomeActivity::class.java)

        /**
         * When the list is null, openRedirects finds no list and starts nothing.
         */
        @JvmStatic
        fun getHomeIntentWithRedirects(context: Context, intentsToRedirect: ArrayList<Intent>?): Intent =
            newIntent(context).putExtra(EXTRA_INTENTS, intentsToRedirect)

        /**
         * A single redirect is wrapped in a one-element list, so it takes the same path as
         * several.
         */
        @JvmStatic
        fun getRedirectIntent(context: Context, intentToRedirect: Intent): Intent =
            getHomeIntentWithRedirects(context, arrayListOf(intentToRedirect))

        /**
         * The flag is read once, after the redirects, in openRedirects.
         */
        @JvmStatic
        fun getHomeIntentWithFingerprint(context: Context, attemptFingerprintEnrollmentAfterLogin: Boolean): Intent =
            newIntent(context).putExtra(EXTRA_ENABLE_FINGERPRINT_REQUEST, attemptFingerprintEnrollmentAfterLogin)
    }

    // Set by HomeActivityInjector (DaggerHomeComponent).
    lateinit var af90KeypassToastHelper: PopInSessionController
    lateinit var appLauncher: DeveloperCallbacks
    lateinit var celebrusInterstitialController: FeatureFlagController
    lateinit var controller: SimplePresenter
    /**
     * Keeps the current drawer item, opens and closes the drawer, and can restore the previous
     * selection on back.
     */
    lateinit var drawerMenuViewController: GreenDrawerMenuViewController
    lateinit var gteaController: GteaHomeFacade
    lateinit var multiProfileUsersHelper: MultiProfileUsersHelper
    lateinit var notificationSmsWarningViewController: SmsWarningDialog
    lateinit var onBoardingController: OnBoardingController
    lateinit var scopeManager: ScopeManager

    // Set by HomeActivity_ViewBinding.
    lateinit var toolbar: Toolbar
    /**
     * Hidden by onDataReset each time the screen changes, and shown again only when a screen hands
     * over a pager.
     */
    lateinit var tabs: TabLayout
    lateinit var drawerLayout: DrawerLayout

    /**
     * Gives runOnMain and runOnBackground, tied to this activity's lifecycle. Callbacks that can
     * arrive off the main thread use it.
     */
    private val switcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes after super.onCreate and before any injected field is used below.
        DaggerHomeComponent.builder()
            .mainComponent(AppComponentHolder.component)
            .newMarketModule(C2MarketsViewRedirectHolder(this))
            .interstitialModule(InterstitialModule(this))
            .build()
            .inject(this)
        setContentView(R.layout.activity_home)
        // Must follow setContentView; it fills toolbar, tabs and drawerLayout, which are used
        // right after.
        ButterKnife.bind(this)
        setupToolbar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The navigation icon toggles the drawer instead of navigating up.
        toolbar.setNavigationOnClickListener {
            if (drawerMenuViewController.isDrawerOpen()) drawerMenuViewController.closeDrawer()
            else drawerMenuViewController.openDrawer()
        }
        appLauncher.onInit(this)

        drawerMenuViewController.currentMenuType = intent.serializable(EXTRA_ITEM)
        drawerMenuViewController.bindHomeViews(this, this, this, logoutViewController)
        drawerMenuViewController.refreshProfileSection()

        // Only on a fresh start. A recreated activity could still carry the extras, so this check
        // keeps redirects from opening twice.
        if (savedInstanceState == null) {
            openRedirects()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces getIntent, so openRedirects and handleItemClick read the new intent's extras.
        setIntent(intent)
        // The selection changes only when the new intent names an item; the redirects are opened
        // either way.
        intent.serializable<DrawerMenuItem>(EXTRA_ITEM)?.let { item ->
            drawerMenuViewController.currentMenuType = item
            drawerMenuViewController.refreshProfileSection()
        }
        openRedirects()
    }

    override fun onResume() {
        super.onResume()
        appLauncher.onResume(this)
    }

    override fun onPause() {
        // The launcher is paused before super.onPause, mirroring onResume, where it runs after
        // super.
        appLauncher.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        drawerMenuViewController.clearViewDecorator()
        appLauncher.onDestroy(this)
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Order matters: an open drawer is closed first, then a previous selection is restored,
        // and only then does the activity go back.
        when {
            drawerMenuViewController.isDrawerOpen() -> drawerMenuViewController.closeDrawer()
            // Back from another item goes to the item the user came from (the dashboard first).
            drawerMenuViewController.restoreSelection() -> Unit
            else -> @Suppress("DEPRECATION") super.onBackPressed()
        }
    }

    /**
     * Opens the intents the home was launched with (redirects), then the fingerprint activation
     * when it was asked for; each is read once.
     */
    private fun openRedirects() {
        // The extra is removed before the intents start, so a later call on the same intent opens
        // nothing again.
        intent.parcelableList(EXTRA_INTENTS)?.let { intents ->
            intent.removeExtra(EXTRA_INTENTS)
            // The intents are started in list order, each over the home.
            intents.forEach { startActivity(it) }
        }
        // Defaults to false when the extra is absent.
        if (intent.getBooleanExtra(EXTRA_ENABLE_FINGERPRINT_REQUEST, false)) {
            intent.removeExtra(EXTRA_ENABLE_FINGERPRINT_REQUEST)
            startActivity(FingerprintActivationActivity.createIntent(this))
        }
    }

    // region DashboardNavigator

    /**
     * Shows the screen of the drawer item; the launching intent's bundle goes to the item it came
     * with. An item with no screen in the home is refused (false).
     */
    override fun handleItemClick(dashboardItem: CommonDrawerMenuItemDisplayModel, bundle: Bundle?): Boolean {
        val item = dashboardItem.menuItem
        // The business assistant and the campus services open outside the home (the drawer
        // controller gives their intent/link); the selection stays where it was.
        when (item) {
            // Neither item has a case in createFragment. After the external intent or link opens
            // (or nothing opens, if it is null), the method returns false at the next line.
            DrawerMenuItem.MY_BUSINESS_ASSISTANT -> drawerMenuViewController.createBfmIntent()?.let { startActivity(it) }
            DrawerMenuItem.CAMPUS_SERVICES -> drawerMenuViewController.getBfmUri()?.let { startActivity(Intent(Intent.ACTION_VIEW, it)) }
        }
        val fragment = createFragment(item) ?: return false
        // Example: launched with item SAVING and bundle B. A SAVING click with a null bundle gives
        // the fragment B and removes both extras. A later SAVING click then finds no launch item,
        // and the arguments are null.
        val launchItem = intent.serializable<DrawerMenuItem>(EXTRA_ITEM)
        // A bundle passed by the caller always takes priority over the intent's bundle.
        fragment.arguments = bundle ?: if (item == launchItem) intent.getBundleExtra(EXTRA_BUNDLE) else null
        if (item == launchItem) {
            intent.removeExtra(EXTRA_ITEM)
            intent.removeExtra(EXTRA_BUNDLE)
        }
        // Tabs are hidden before each new screen; a screen with a pager shows them again through
        // setupViewPager.
        onDataReset()
        title = getString(item.menuTitleRes)
        // The item's name tags the fragment. Allowing state loss lets the switch happen even after
        // the state is saved, but the transaction can then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.home_container, fragment, item.toString())
            .commitAllowingStateLoss()
        // Only markets starts the presenter. It answers through openBrowser, openRedirect or
        // showRedirectError.
        if (item == DrawerMenuItem.MARKETS) {
            switcher.runOnBackground { controller.execute() }
        }
        return true
    }

    /**
     * Any item without a case here has no home screen and gives null.
     */
    private fun createFragment(item: BadgeCounter): Fragment? = when (item) {
        DrawerMenuItem.DASHBOARD -> DashboardFragment()
        DrawerMenuItem.ACCOUNTS_AND_CARDS -> AccountsAndCardsFragment()
        DrawerMenuItem.CARDS -> ProCardsHeaderFragment.newInstance()
        DrawerMenuItem.TRANSFER -> TransferPagerFragment()
        DrawerMenuItem.DOCUMENTS_AND_STATEMENTS -> DocsStmtsNewFragment()
        DrawerMenuItem.RIB -> RibFragment()
        // The three contact variants share one screen, as the two mobile-payment variants do
        // below.
        DrawerMenuItem.CONTACT, DrawerMenuItem.CONTACT_AND_HELP, DrawerMenuItem.CONTACT_BPF_E_PRIVATE -> ContactFragment()
        DrawerMenuItem.PAYLIB, DrawerMenuItem.PAYLIB_WITH_LYFPAY -> MobilePayFragment()
        DrawerMenuItem.CARBON_FOOTPRINT -> CarbonFootprintFragment()
        DrawerMenuItem.HELP_EMERGENCY -> HelpEmergencyFragment()
        DrawerMenuItem.MARKETS -> NewMarketFragment()
        DrawerMenuItem.HUB_PRODUCT -> ProductHubNewFragment()
        DrawerMenuItem.ADVISE_SPACE -> AdviceHubFragment()
        DrawerMenuItem.INFORMATION_LEGAL_NOTICE -> LegalNoticeFragment()
        DrawerMenuItem.SAVING -> SavingHubFragment()
        DrawerMenuItem.INSURANCE -> AuroreContractListFragment()
        DrawerMenuItem.PROFILE_AND_PARAMETER -> ProfileAndParametersFragment()
        else -> null
    }

    /**
     * Called after switching to another profile (the user is logged out): the prehome opens on
     * that profile.
     */
    override fun openRoute(route: String) {
        // The new-task and clear-task flags drop this home and every activity under it before the
        // prehome opens.
        switcher.runOnMain {
            startActivity(PreHomeActivity.newIdentifierIntent(this@HomeActivity, route)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
    }

    // endregion

    // region HomeView

    override fun setupViewPager(favoriteViewPager: ViewPager?) {
        // The tabs follow the favourites pager handed over by the current screen.
        tabs.setupWithViewPager(favoriteViewPager)
        tabs.visibility = View.VISIBLE
    }

    override fun onDataReset() {
        tabs.visibility = View.GONE
    }

    // endregion

    // region AppLinkView (the markets item's redirect)

    /** The trading app is not installed: the markets redirect opens in the device's browser. */
    override fun openBrowser() {
        switcher.runOnMain {
            // When no URI is configured for the endpoint, nothing opens.
            serviceUri(ServiceEndpoint.C2_APPLINK_REDIRECT)?.let {
                val browserIntent = Intent(Intent.ACTION_VIEW, it)
                // The selector limits resolution to a browser-category app, so the link is not
                // handed back to an app that claims it.
                browserIntent.selector = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
                startActivity(browserIntent)
            }
        }
    }

    /** The redirect is a universal link, which the trading app opens. */
    override fun openRedirect(redirectUrl: ServiceEndpoint) {
        switcher.runOnMain {
            // A null URI is skipped without any message.
            serviceUri(redirectUrl)?.let { startActivity(Intent(Intent.ACTION_VIEW, it)) }
        }
    }

    override fun showRedirectError() {
        switcher.runOnMain {
            // The OK button only dismisses the dialog; nothing else follows.
            AlertDialog.Builder(this@HomeActivity)
                .setMessage(R.string.error_unavailable_feature)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    override fun showLoading() {
        // The markets screen shows its own loader.
    }

    // endregion

    /** The Celebrus interstitial asks for the current screen to be drawn again. */
    override fun render() {
        // Runs on the main thread because the interstitial may call it from elsewhere.
        switcher.runOnMain { drawerMenuViewController.reselectCurrent() }
    }

    /**
     * The value may be null; each caller skips the launch in that case.
     */
    private fun serviceUri(endpoint: ServiceEndpoint): Uri? =
        AppComponentHolder.component.dataSourceFactory.serviceUriFor(endpoint)

    @Suppress("DEPRECATION")
    private inline fun <reified T : java.io.Serializable> Intent.serializable(key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializableExtra(key, T::class.java)
        else getSerializableExtra(key) as? T

    @Suppress("DEPRECATION")
    private fun Intent.parcelableList(key: String): ArrayList<Intent>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArrayListExtra(key, Intent::class.java)
        else getParcelableArrayListExtra(key)
}
