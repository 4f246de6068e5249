/*
 * Hosts the screen shown before sign-in: it picks an enrolled, guest or anonymous login fragment
 * for the shared container and cross-fades the window background between screens. onCreate injects
 * the activity, registers it in the versioning and user-list value holders, restores the displayed
 * user id and calls setupView. setupView reads redirect extras from the optional message bundle,
 * loads the user list and builds the toolbar menu presenter. The presenter callbacks then swap
 * fragments based on shared state: the redirect intent or intents, the redirect flags,
 * displayedUserId and currentBackground. The holders are cleared in onDestroy, so the activity is
 * only reachable through them between onCreate and onDestroy.
 */
package net.norvemex.mescomptes.authentication.prehome.better

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetDialog
import fr.lorveto.android.common.authentication.prehome.PreHomeView
import fr.lorveto.android.common.authentication.prehome.displayModel.MultiProfileListDisplayModel
import fr.lorveto.android.common.authentication.prehome.enrolled.EnrolledDependencyFactory
import fr.lorveto.android.common.authentication.prehome.enrolled.EnrolledModule
import fr.lorveto.android.common.authentication.prehome.userList.UserListPresenter
import fr.lorveto.android.common.authentication.prehome.userList.UserListView
import fr.lorveto.android.common.authentication.prehome.versionning.VersioningNavigator
import fr.lorveto.android.common.authentication.prehome.versionning.VersioningView
import fr.lorveto.android.common.developer.DeveloperCallbacks
import fr.lorveto.android.common.managers.ScopeManager
import fr.lorveto.android.common.paylib.PaylibService
import fr.lorveto.batch.BatchManager
import fr.lorveto.batch.BatchScreen
import fr.lorveto.onetrust.ConsentManager
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import javax.inject.Inject
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.SessionExpiredHandler
import net.norvemex.mescomptes.authentication.grid.PreHomeComponent
import net.norvemex.mescomptes.authentication.grid.PreHomeComponentHolder
import net.norvemex.mescomptes.authentication.prehome.better.anonymous.PreHomeFragment
import net.norvemex.mescomptes.authentication.prehome.better.enrolled.EnrolledMembersInjector
import net.norvemex.mescomptes.authentication.prehome.better.enrolled.EnrolledPreHomeFragment
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginFragment
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginFragmentConsumer
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.authentication.prehome.better.userlist.UserListComponentHolder
import net.norvemex.mescomptes.authentication.prehome.better.userlist.UserListModule
import net.norvemex.mescomptes.databinding.BetterPrehomeBinding
import net.norvemex.mescomptes.emergency.atmfinder.AtmFinderActivity
import net.norvemex.mescomptes.fingerprint.LoginModule
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.paylib.activation.PaylibActivity
import net.norvemex.mescomptes.splashscreen.SplashActivity

class PreHomeActivity
    : GreenLockedActivity(),
        UserListView,
        VersioningView,
        PreHomeView,
        PrehomeView {

    // Read lazily from the launch intent and cached on first read, so a later setIntent in
    // onNewIntent no longer changes it once it has been read.
    private val displayedUserIdExtra by lazy { intent.getStringExtra(EXTRA_DISPLAYED_USER_ID) }

    // region injected fields

    @Inject lateinit var sessionExpiredPopupController: SessionExpiredHandler

    @Inject lateinit var analytics: AnalyticsTracker2

    @Inject lateinit var paylibService: PaylibService

    @Inject lateinit var scopeManager: ScopeManager

    @Inject internal lateinit var sessionStore: SessionStore

    @Inject internal lateinit var oneTrustWrapperContract: ConsentManager

    @Inject internal lateinit var featureFlipper: FeatureFlipper

    @Inject internal lateinit var errorPresenter: ErrorPresenter

    @Inject internal lateinit var loginFactory: LoginNavigator
    // endregion

    private lateinit var binding: BetterPrehomeBinding

    // Created in setupView, which runs in onCreate, so it already exists when onCreateOptionsMenu
    // asks it to build the menu.
    private lateinit var toolbarMenuViewController: PrehomeMenuPresenter
    private lateinit var multiProfileBottomSheetViewController: MultiProfileBottomSheet

    // Zero means no background is pending; onBackPressed fades to a non-zero value first and then
    // resets it to zero.
    @DrawableRes
    private var pendingBackground: Int = 0

    // Holds the dialog from the last setLoading2(true); setLoading2(false) dismisses it but leaves
    // the reference in place.
    private var progressDialog: ProgressDialog? = null
    // Set by showUserItems, and non-null only on phones with multi-profile enabled and more than
    // one profile; while it is set, showFragment opens this sheet instead of the requested
    // fragment.
    private var bottomSheetDialog: BottomSheetDialog? = null

    // Restored from saved state in onCreate, replaced by showSelectedUser and written back in
    // onSaveInstanceState.
    private var displayedUserId: String? = null

    // Filled from the message bundle in setupView; without a bundle these keep their defaults, so
    // a login redirect is allowed and no redirect target exists.
    private var redirectLogin = true
    private var redirectToAddSecondaryProfile = false
    private var redirectIntent: Intent? = null
    private var redirectIntents: ArrayList<Intent>? = null

    // Given this activity in onCreate and null in onDestroy.
    @Inject
    internal lateinit var versioningViewDecorator: com.elnovex.executordecorator.ValueHolder<VersioningView>

    @Inject
    internal lateinit var connectionPresenter: VersioningNavigator

    @Inject
    internal lateinit var userListDecorator: com.elnovex.executordecorator.ValueHolder<UserListView>

    @Inject
    internal lateinit var userListPresenter: UserListPresenter

    @Inject
    lateinit var multiProfileTabletViewController: UserProfileListView

    @Inject
    lateinit var batchWrapper: BatchManager

    @Inject
    internal lateinit var appLauncher: DeveloperCallbacks

    // Tracks the drawable currently shown as the window background, so the next transition in
    // setSize starts from it.
    @DrawableRes
    private var currentBackground = R.drawable.bg_early_splashscreen

    // Runs from onCreate and again from onNewIntent on a restart request; each run inflates a new
    // binding and recreates the menu presenter.
    private fun setupView() {
        binding = BetterPrehomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        multiProfileTabletViewController.bind(this, binding.multiProfileTabletView)
        multiProfileBottomSheetViewController = MultiProfileBottomSheet(this, resources, analyticsWrapper)

        // Only applies when the launch intent carries the message bundle; otherwise the redirect
        // fields keep whatever values they already hold.
        intent.extras?.getBundle(EXTRA_MESSAGE_BUNDLE)?.apply {
            // A notification intent inside the bundle is started at once, before the prehome
            // itself is set up.
            getParcelable<Intent>(BNP_NOTIFICATION_INTENT)?.let { startActivity(it as Intent) }
            redirectLogin = getBoolean(EXTRA_REDIRECT_LOGIN, true)
            redirectToAddSecondaryProfile = getBoolean(EXTRA_REDIRECT_ADD_SECONDARY_PROFILE, false)

            // API 33 added the type-checked Bundle getters; older devices use the untyped,
            // deprecated overloads.
            if (SDK_INT >= TIRAMISU) {
                redirectIntent = getParcelable(EXTRA_REDIRECT_INTENT, Intent::class.java)
                redirectIntents = getParcelableArrayList(EXTRA_REDIRECT_INTENTS, Intent::class.java)
            } else {
                @Suppress("DEPRECATION")
                redirectIntent = getParcelable(EXTRA_REDIRECT_INTENT)

                @Suppress("DEPRECATION")
                redirectIntents = getParcelableArrayList(EXTRA_REDIRECT_INTENTS)
            }
        }

        sessionExpiredPopupController.start(this)

        // After recreation, the saved id rebuilds the per-user scoped components; on a first
        // launch the id is null and this is skipped.
        displayedUserId?.run(::showUserName)

        userListPresenter.load()

        oneTrustWrapperContract.applyConsentUpdates(this)
        oneTrustWrapperContract.showBanner(this)

        toolbarMenuViewController = PrehomeMenuPresenter(featureFlipper, deviceManager, errorPresenter, urlRepository, this).apply {
            checkDemoMode()
        }
    }

    // region userListView
    override fun showUserItems(userList: MultiProfileListDisplayModel) {
        // Tablets show the profiles inline, while phones get a selection bottom sheet.
        if (deviceManager.isTablet) {
            multiProfileTabletViewController.showProfiles(userList)
        } else {
            val isMutliProfileActivated = featureFlipper.isEnabled(FeatureFlag.MULTI_PROFIL)

            // With the flag on and three profiles, a sheet is built; with one profile or the flag
            // off the field becomes null and showFragment falls back to the container. Picking a
            // profile in the sheet opens the enrolled login fragment for that id.
            bottomSheetDialog = if (isMutliProfileActivated && userList.profileList.size > 1) {
                multiProfileBottomSheetViewController.createUserSelectionSheet(userList) {
                    showFragmentInContainer(fragmentFor(it, true))
                }
            } else null
        }
    }
    // endregion

    // region enrolled
    override fun setLoading2(isLoading: Boolean) {
        // true shows an indeterminate dialog that the user cannot cancel; false only dismisses the
        // dialog held in progressDialog, if there is one.
        when {
            isLoading -> progressDialog = ProgressDialog.show(this, null, getString(R.string.prehome_versioning_call), true, false)
            else -> progressDialog?.dismiss()
        }
    }

    override fun showLoading() = setLoading2(true)

    override fun hideLoading() = setLoading2(false)

    // A pending background is restored before normal back handling. Otherwise, when launched to
    // add a secondary profile or for one given user id, back is handed to appLauncher.onPause
    // instead of the dispatcher.
    override fun onBackPressed() {
        when {
            pendingBackground != 0 -> {
                setSize(pendingBackground, 0)
                pendingBackground = 0
                onBackPressedDispatcher.onBackPressed()
            }
            else -> if (redirectToAddSecondaryProfile || displayedUserIdExtra != null) {
                appLauncher.onPause(this)
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    // Does nothing unless the activity was started through newIdentifierIntent.
    private fun showDisplayedUserFragment() {
        displayedUserIdExtra?.let { displayedUserId ->
            showFragmentInContainer(LoginFragment.newInstanceForId(displayedUserId))
        }
    }

    // Builds a PreHomeComponent bound to this user id and registers it, together with its enrolled
    // and login subcomponents, in scopeManager under those three class keys.
    override fun showUserName(displayedUserId: String) {
        val component = PreHomeComponentHolder.builder()
                .setMainComponent(AppComponentHolder.component)
                .setEnrolledDependencyFactory(EnrolledDependencyFactory(displayedUserId))
                .setLoginModule(LoginModule(displayedUserId))
                .build()

        scopeManager.putComponent(PreHomeComponent::class.java, component)
        scopeManager.putComponent(EnrolledMembersInjector::class.java, component.createEnrolledPreHome(EnrolledModule(displayedUserId)))
        scopeManager.putComponent(LoginFragmentConsumer::class.java, component.getLoginPreHome())
    }
    // endregion

    private fun showFragmentInContainer(fragment: Fragment) {
        // The transaction is added to the back stack, so back returns to the previous fragment;
        // afterwards the tablet profile list is hidden and the background fades to bg_prehome.
        supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(null)
                .replace(binding.prehomeFragmentContainer.id, fragment)
                .commit()

        multiProfileTabletViewController.animateHideProfiles()
        setSize(R.drawable.bg_prehome, 0)
    }

    // region PrehomeView
    override fun showContent() {
        // Shows the unavailable-feature message through the versioning navigator.
        connectionPresenter.showMessage(resources.getString(R.string.error_unavailable_feature))
    }

    // Picks the launch target by precedence: a single redirect intent first, then the redirect
    // list, and otherwise home with the fingerprint flag.
    override fun setLoading(withFingerprint: Boolean) {
        val redirectIntent = this.redirectIntent
        val redirectIntents = this.redirectIntents
        when {
            redirectIntent != null -> startActivity(loginFactory.getRedirectIntent(this, redirectIntent))
            redirectIntents != null -> startActivity(loginFactory.getHomeIntentWithRedirects(this, redirectIntents))
            else -> startActivity(loginFactory.getHomeIntentWithFingerprint(this, withFingerprint))
        }
    }

    // Records the user id, then chooses: with redirectLogin true and any redirect present, the
    // enrolled fragment with account info; next, the secondary-profile login. Otherwise it shows
    // the given-id login or the enrolled prehome and tells the menu the user is enrolled. Example:
    // redirectLogin false with redirectIntents set skips the first branch.
    override fun showSelectedUser(userToDisplay: User) {
        displayedUserId = userToDisplay.identifier
        when {
            redirectLogin && (redirectIntent != null || redirectIntents != null) -> replacePrehomeFragment(EnrolledPreHomeFragment.createWithAccountInfo())

            redirectToAddSecondaryProfile -> showSecondaryProfile()

            else -> {
                if (displayedUserIdExtra != null) showDisplayedUserFragment()
                else replacePrehomeFragment(EnrolledPreHomeFragment.create())
                toolbarMenuViewController.onEnrolled()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_DISPLAYED_USER_ID, displayedUserId)
    }

    // The alpha follows progress directly, and the show animation starts for any non-zero value;
    // at 0 the profiles stay invisible.
    override fun setProgress(progress: Float) {
        binding.multiProfileTabletView.alpha = progress
        if (progress != 0f) multiProfileTabletViewController.animateShowProfiles()
    }

    override fun showEmptyState() = multiProfileTabletViewController.animateHideProfiles()

    // Falls back to the anonymous prehome on a bg_prehome background, using the auto-start variant
    // when a login redirect is pending.
    override fun showError() {
        setSize(R.drawable.bg_prehome, 0)
        if (redirectLogin && (redirectIntent != null || redirectIntents != null)) {
            replacePrehomeFragment(PreHomeFragment.newInstanceWithAutoStart())
        } else {
            replacePrehomeFragment(PreHomeFragment.newInstance())
        }
    }

    // Tracks two button events, then opens login redirecting to Paylib activation. A non-null
    // title selects the id variant and passes true; null passes false.
    override fun showTitle(title: String?) {
        trackButtonEvent("Envoyer de l'argent avec Paylib prehome")
        trackButtonEvent("Activer le paiement mobile prehome")

        val activityIntent = PaylibActivity.createIntent(this, true)
        connectionPresenter.replaceFragment(title?.let { LoginFragment.newInstanceWithRedirectAndId(activityIntent, it) } ?: LoginFragment.newInstanceWithRedirect(activityIntent), title != null, 0)
    }

    override fun hideKeyboard() = userListPresenter.refresh()

    override fun openUrl(url: String) = startActivity(Intent(ACTION_VIEW, Uri.parse(url)))

    override fun startActivity2(intent: Intent) = startActivity(intent)

    // The redirect is stored before fragmentFor runs, so the built fragment includes it; it also
    // stays stored for later calls such as setLoading.
    override fun startActivityForResult2(intentToRedirect: Intent, isEnrolled: Boolean) {
        redirectIntent = intentToRedirect
        val fragment = fragmentFor(displayedUserId, isEnrolled)
        connectionPresenter.replaceFragment(fragment, isEnrolled, 0)
    }

    override fun showMessage(userId: String) {
        val intent = KeyPassFragmentActivity.newHomeIntent(this)
        connectionPresenter.replaceFragment(LoginFragment.newInstanceWithRedirectAndId(intent, userId), true, 0)
    }

    // A known user gets the auto-enrollment login for their id; with no id, the plain login is
    // used.
    override fun showProgress() {
        val fragment = displayedUserId?.let { LoginFragment.newInstanceWithAutoEnrollmentForId(it) } ?: LoginFragment.newInstance()
        connectionPresenter.replaceFragment(fragment, true, 0)
    }

    override fun showText(userId: String) {
        connectionPresenter.replaceFragment(
                LoginFragment.newInstanceWithRedirectAndId(KeypassRewriteNotEnrolledActivity.buildIntent(this), userId),
                true,
                0
        )
    }

    override fun showError(userId: String) {
        connectionPresenter.showError(userId)
    }

    // visible serves as the enrolled flag, both for choosing the fragment and for the navigator
    // call.
    override fun setVisible(visible: Boolean) {
        connectionPresenter.replaceFragment(fragmentFor(displayedUserId, visible), visible, 0)
    }

    override fun dismissDialog() {
        connectionPresenter.replaceFragment(guestLoginFragment(), false, 0)
    }

    override fun hideProgress() {
        startActivity(AtmFinderActivity.createIntent(this))
    }

    override fun startActivity3(intent: Intent) {
        startActivity(intent)
    }

    // Restarts the flow from the splash screen and closes this activity.
    override fun finishActivity() {
        startActivity(SplashActivity.createIntent(this))
        finish()
    }

    override fun invalidateOptionsMenu2() {
        invalidateOptionsMenu()
    }

    // Unlike the other two error dialogs, this one cannot be cancelled and is not tracked.
    override fun showError3(errorDisplayModel: ErrorDisplayModel) {
        AlertDialog.Builder(this)
                .setMessage(errorDisplayModel.message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    // The warning is tracked as a popin error before showing; the action button opens the system
    // wireless settings.
    fun showAirplaneModeWarning() {
        val message = getString(R.string.splashscreen_air_plane_mode_on_warning_message)
        analytics.trackPopinError(ErrorDisplayModel(message))
        AlertDialog.Builder(this)
                .setTitle(R.string.splashscreen_air_plane_mode_on_warning_title)
                .setMessage(message)
                .setPositiveButton(R.string.splashscreen_air_plane_mode_on_warning_action) { _, _ ->
                    startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                }
                .show()
    }

    // Same dialog as showError(ErrorDisplayModel), but without analytics tracking.
    override fun showError2(errorDisplayModel: ErrorDisplayModel) {
        AlertDialog.Builder(this)
                .setMessage(errorDisplayModel.message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        analytics.trackPopinError(errorDisplayModel)
        AlertDialog.Builder(this)
                .setMessage(errorDisplayModel.message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    // endregion

    override fun onStart() {
        super.onStart()

        batchWrapper.trackScreen(BatchScreen.PREHOME)
    }

    // Injection happens before super.onCreate, so every injected field is already set during the
    // superclass setup. The fresh-versioning flag defaults to true when the extra is absent.
    override fun onCreate(savedInstanceState: Bundle?) {
        val isFreshVersioning = intent.getBooleanExtra(KEY_HAS_FRESH_VERSIONING, true)
        UserListComponentHolder.builder()
                .setActivityModule(UserListModule(isFreshVersioning, ApplicationName.MESCOMPTES))
                .setMainComponent(AppComponentHolder.component)
                .build()
                .inject(this)

        super.onCreate(savedInstanceState)

        // Registered after injection; onDestroy clears both holders again.
        versioningViewDecorator.setValue(this)
        userListDecorator.setValue(this)

        // Must be restored before setupView, which reads displayedUserId to rebuild the scoped
        // components.
        displayedUserId = savedInstanceState?.getString(KEY_DISPLAYED_USER_ID)
        setupView()
    }

    // If the redirect variant yields null, the plain guest instance is used instead.
    private fun guestLoginFragment(): LoginFragment {
        val redirectIntent = this.redirectIntent
        return if (redirectIntent != null) LoginFragment.newGuestInstanceWithRedirect(redirectIntent) ?: LoginFragment.newGuestInstance()
        else LoginFragment.newGuestInstance()
    }

    // Only an enrolled request with a known id gets the id-bound fragment. Example: id "A" with
    // isEnrolled false still produces defaultLoginFragment.
    private fun fragmentFor(displayedUserId: String?, isEnrolled: Boolean) =
            if (isEnrolled && displayedUserId != null) enrolledLoginFragment(displayedUserId)
            else defaultLoginFragment()

    // A single redirect intent takes precedence over the redirect list, matching setLoading.
    private fun enrolledLoginFragment(displayedUserId: String): LoginFragment {
        val redirectIntent = this.redirectIntent
        val redirectIntents = this.redirectIntents
        return when {
            redirectIntent != null -> LoginFragment.newInstanceWithRedirectAndId(redirectIntent, displayedUserId)
            redirectIntents != null -> LoginFragment.newInstanceWithRedirectsAndId(redirectIntents, displayedUserId)
            else -> LoginFragment.newInstanceForId(displayedUserId)
        }
    }

    // Same precedence as enrolledLoginFragment, without a user id.
    private fun defaultLoginFragment(): LoginFragment {
        val redirectIntent = this.redirectIntent
        val redirectIntents = this.redirectIntents
        return when {
            redirectIntent != null -> LoginFragment.newInstanceWithRedirect(redirectIntent)
            redirectIntents != null -> LoginFragment.newInstanceWithRedirects(redirectIntents)
            else -> LoginFragment.newInstance()
        }
    }

    // Unlike showFragmentInContainer, this skips the back stack, so back does not return to the
    // replaced prehome fragment.
    private fun replacePrehomeFragment(fragment: PrehomeFragment) {
        supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(binding.prehomeFragmentContainer.id, fragment)
                .commit()
    }

    private fun showSecondaryProfile() {
        connectionPresenter.replaceFragment(secondaryProfileFragment(), false, 0)
    }

    private fun secondaryProfileFragment(): LoginFragment = LoginFragment.newSecondaryProfileInstance()

    // Holders are cleared before super.onDestroy, so the activity is removed from them before it
    // is torn down.
    override fun onDestroy() {
        userListDecorator.setValue(null)
        versioningViewDecorator.setValue(null)
        super.onDestroy()
    }

    // Cross-fades over 300 ms from currentBackground to newBackground and then records the new
    // one; flags is not read. Example: the first call fades from bg_early_splashscreen to
    // bg_prehome.
    override fun setSize(@DrawableRes newBackground: Int, flags: Int) {
        val transitionDrawable = TransitionDrawable(arrayOf(ContextCompat.getDrawable(this, currentBackground), ContextCompat.getDrawable(this, newBackground)))
        window.setBackgroundDrawable(transitionDrawable)
        transitionDrawable.startTransition(PREHOME_BACKGROUND_TRANSITION_DURATION)
        currentBackground = newBackground
    }

    // region AppBar
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        setIntent(intent)

        if (intent.getBooleanExtra(EXTRA_SHOULD_RESTART, false)) {
            supportFragmentManager.popBackStackImmediate()
            setupView()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return toolbarMenuViewController.createMenu(menuInflater, menu)
    }

    // Every selection is tracked as quick access; the discover item also gets its own event before
    // the helper and the menu presenter handle it.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        trackQuickAccess("Prehome/quick access")
        if (item.itemId == R.id.action_discover_app) {
            trackButtonEvent("Prehome - decouvrir l'app")
        }

        PrehomeMenuHelper.checkMenuItem(item, this)

        return toolbarMenuViewController.onMenuItemSelected(item)
    }

    // While a multi-profile sheet exists, the sheet is shown and tracked instead of the given
    // fragment.
    override fun showFragment(fragment: Fragment, addToBackStack: Boolean, transition: Int) {
        if (bottomSheetDialog != null) {
            trackScreen("Multi profil", "Prehome/choix du profil")
            bottomSheetDialog?.show()
        } else showFragmentInContainer(fragment)
    }

    override fun addFragment(fragment: Fragment, addToBackStack: Boolean, transition: Int) {
        showFragmentInContainer(fragment)
    }
    // endregion

    companion object IntentFactory {

        /**
         * Saved-state key for displayedUserId.
         */
        private const val KEY_DISPLAYED_USER_ID = "KEY_DISPLAYED_USER_ID"

        private const val KEY_HAS_FRESH_VERSIONING = "EXTRA_HAS_FRESH_VERSIONING"

        /**
         * Intent extra read by displayedUserIdExtra and written by newIdentifierIntent.
         */
        private const val EXTRA_DISPLAYED_USER_ID = "PARAM#00"

        /**
         * Key of the nested bundle that setupView reads for the redirect flags, redirect intents
         * and notification intent.
         */
        private const val EXTRA_MESSAGE_BUNDLE = "EXTRA_BUNDLE"

        private const val BNP_NOTIFICATION_INTENT = "BNP_NOTIFICATION_INTENT"

        private const val EXTRA_REDIRECT_LOGIN = "EXTRA_REDIRECT_LOGIN"

        private const val EXTRA_REDIRECT_ADD_SECONDARY_PROFILE = "EXTRA_REDIRECT_ADD_SECONDARY_PROFILE"

        private const val EXTRA_REDIRECT_INTENT = "EXTRA_REDIRECT_INTENT"

        private const val EXTRA_REDIRECT_INTENTS = "EXTRA_REDIRECT_INTENTS"

        private const val EXTRA_SHOULD_RESTART = "EXTRA_SHOULD_RESTART"

        /**
         * Background cross-fade duration in milliseconds, used by setSize.
         */
        private const val PREHOME_BACKGROUND_TRANSITION_DURATION = 300

        /**
         * Sets the flag that makes onNewIntent pop the back stack and rerun setupView.
         */
        fun newRestartIntent(context: Context): Intent = newIntent(context).putExtra(EXTRA_SHOULD_RESTART, true)

        /**
         * Defaults the fresh-versioning flag to true.
         */
        fun newIntent(context: Context): Intent = newIntent(context, true)

        fun newIntent(context: Context, isFreshVersioning: Boolean): Intent {
            return Intent(context, PreHomeActivity::class.java)
                    .putExtra(KEY_HAS_FRESH_VERSIONING, isFreshVersioning)
        }

        /**
         * The message bundle carries the redirect settings and notification intent that setupView
         * reads.
         */
        fun newIntent(context: Context, message: Bundle, isFreshVersioning: Boolean): Intent {
            return newIntent(context, isFreshVersioning)
                    .putExtra(EXTRA_MESSAGE_BUNDLE, message)
        }

        /**
         * Launching with an identifier sends back presses to appLauncher and makes
         * showSelectedUser open login for that id.
         */
        fun newIdentifierIntent(context: Context, identifier: String): Intent {
            return newIntent(context)
                    .putExtra(EXTRA_DISPLAYED_USER_ID, identifier)
        }
    }
}
