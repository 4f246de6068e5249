/*
 * Shows the pre-home screen for a user whose profile is already on the device, and routes its
 * login paths: a biometric prompt, strong-authentication activities and the regular login
 * controller. The injected presenters call back into this fragment through the view interfaces it
 * implements, and the fragment puts itself into the three view holders in onStart and clears them
 * in onStop. showDisplayModel stores the display model that openAccounts, showEnrolledScreen and
 * the delete-profile dialog later read, so those need it to have run first. Activity results come
 * back through onActivityResult request codes or the two registered launchers, and end in
 * finishing or recreating the activity or in resuming or restarting the login.
 */
package net.norvemex.mescomptes.authentication.prehome.better.enrolled

import android.annotation.SuppressLint
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.CancellationSignal
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import fr.lorveto.android.common.BaseActivity
import fr.lorveto.android.common.authentication.login.LoginActions
import fr.lorveto.android.common.authentication.login.threatmetrix.ThreatMetrixSession
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeUserDisplayModel
import fr.lorveto.android.common.authentication.prehome.enrolled.EnrolledPresenter
import fr.lorveto.android.common.authentication.prehome.enrolled.EnrolledView
import fr.lorveto.android.common.fingerprint.login.FingerprintLoginActions
import fr.lorveto.android.common.fingerprint.login.FingerprintLoginView
import fr.lorveto.authentication.infrastructure.strongauthentication.StrongAuthenticationView
import fr.lorveto.core.entity.fingerprint.FingerprintCryptoRequest
import fr.lorveto.shared.android.authentication.ProfileNotificationDisplayModel
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.accountlist.AccountsAndCardsFragment
import net.norvemex.mescomptes.authentication.prehome.better.PrehomeFragment
import net.norvemex.mescomptes.authentication.prehome.better.af90.init.Af90ScaInitActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.Af90ScaRequiredNoOptionAvailableActivity
import net.norvemex.mescomptes.authentication.prehome.better.enrolled.account.EnrolledAccountFragment
import net.norvemex.mescomptes.authentication.prehome.better.enrolled.userinfo.EnrolledUserInfoFragment
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.StrongAuthenticationActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.oppodebit.step1.OpposedDebitStep1Activity

class EnrolledPreHomeFragment : PrehomeFragment(), EnrolledView, FingerprintLoginView, StrongAuthenticationView {

    /**
     * Set to this fragment in onStart and to null in onStop, like the two holders below, so the
     * holders reference the fragment only while it is started.
     */
    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<EnrolledView>

    @Inject
    lateinit var fingerprintLoginViewDecorator: com.elnovex.executordecorator.ValueHolder<FingerprintLoginView>

    @Inject
    lateinit var strongAuthenticationLoginViewDecorator: com.elnovex.executordecorator.ValueHolder<StrongAuthenticationView>

    @Inject
    lateinit var preHomePresenter: EnrolledPresenter

    @Inject
    lateinit var fingerprintLoginPresenter: FingerprintLoginActions

    @Inject
    lateinit var commonLoginController: LoginActions

    @Inject
    lateinit var threatMetrixController: ThreatMetrixSession

    @Inject
    lateinit var loginFactory: LoginNavigator

    /**
     * Set when showDisplayModel makes the host visible, so any later display model on the same
     * instance takes the fingerprint branch instead.
     */
    private var displayStarted = false
    /**
     * Read from the arguments in onCreate; it is true only for instances built by
     * createWithAccountInfo.
     */
    private var showAccountInfo: Boolean = false
    /**
     * Becomes true in hideProgress and is passed to host.setLoading in showUser; nothing here sets
     * it back to false.
     */
    private var loginRequested = false
    /**
     * Assigned in showDisplayModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preHomeUserDisplayModel: PreHomeUserDisplayModel
    /**
     * Both launchers are registered in onCreate, because AndroidX only accepts
     * registerForActivityResult calls made before the fragment reaches the created state.
     */
    private lateinit var af90ScaInitLauncher: ActivityResultLauncher<Intent>
    private lateinit var af90ScaNoOptionLauncher: ActivityResultLauncher<Intent>

    /**
     * Set when a strong-authentication result resumes the login, so every later onStart skips
     * preHomePresenter.stop(); nothing here clears it.
     */
    private var skipOnResume = false

    /**
     * Pending request from showFingerprintPrompt; BiometricCallback clears it on error and uses it
     * once on success, so a success with no pending request does nothing.
     */
    private var cryptoRequest: FingerprintCryptoRequest? = null
    /**
     * Cancelled and dropped by cancelFingerprintListening when the fragment stops.
     */
    private var cancellationSignal: CancellationSignal? = null

    /**
     * Built in onCreate, before the fragment is started.
     */
    private lateinit var biometricPrompt: BiometricPrompt

    /**
     * Hides the full-screen loader, then shows an alert with a title and message but no buttons,
     * which the user closes with back or by tapping outside it.
     */
    override fun onFingerprintReset() {
        binding.loaderFullScreen.root.visibility = View.GONE
        val alert = AlertDialog.Builder(requireContext())
                .setTitle(R.string.fingerprint_removed_title)
                .setMessage(R.string.fingerprint_removed_content)
                .create()
        alert.show()
    }

    /**
     * Stores the request for BiometricCallback, then opens the prompt only while the presenter's
     * enabled flag is false and sets the flag right away. A second request that arrives before
     * showUser or a non-lockout error clears the flag only replaces the stored request and opens
     * no second prompt.
     */
    override fun showFingerprintPrompt(cryptoRequest: FingerprintCryptoRequest) {
        this.cryptoRequest = cryptoRequest

        if (!fingerprintLoginPresenter.isFingerprintEnabled()) {
            val baseActivity = requireActivity() as BaseActivity
            val promptInfo = baseActivity.buildBiometricPromptInfo()
            val cryptoObject = BiometricPrompt.CryptoObject(cryptoRequest.cipher)
            biometricPrompt.authenticate(promptInfo, cryptoObject)
            fingerprintLoginPresenter.setFingerprintEnabled(true)
        }

    }

    /**
     * Does nothing when no signal is held; otherwise cancels it and drops the reference, so a
     * second call is a no-op.
     */
    private fun cancelFingerprintListening() {
        cancellationSignal?.apply {
            cancel()
            cancellationSignal = null
        }
    }

    /**
     * Runs post-login, clears the fingerprint flag so a later request can open the prompt again,
     * and shows the host loading state only if hideProgress ran before.
     */
    override fun showUser(user: User) {
        commonLoginController.postLogin()
        fingerprintLoginPresenter.setFingerprintEnabled(false)
        host?.setLoading(loginRequested)
    }

    override fun openContact() {
        host?.startActivityForResult2(OpposedDebitStep1Activity.newIntent(requireContext()), true)
    }

    override fun openDocuments() {
        host?.showContent()
    }

    /**
     * PRO users go straight to CARDS; any other segment opens ACCOUNTS_AND_CARDS with an extra
     * that asks that screen to redirect to cards.
     */
    override fun openAccounts() {
        host?.apply {
            if (preHomeUserDisplayModel.userSegment == ProfileType.PRO) {
                openHomeScreen(DrawerMenuItem.CARDS, null)
            } else {
                val bundle = Bundle().apply {
                    putBoolean(AccountsAndCardsFragment.REDIRECT_TO_CARDS_EXTRA, true)
                }
                openHomeScreen(DrawerMenuItem.ACCOUNTS_AND_CARDS, bundle)
            }
        }
    }

    override fun showEnrolledScreen() {
        host?.showError(preHomeUserDisplayModel.userId)
    }

    /**
     * The launcher registered in onCreate handles the return from the no-option activity.
     */
    override fun showCancelled() {
        binding.loaderFullScreen.root.visibility = View.GONE
        af90ScaNoOptionLauncher.launch(Af90ScaRequiredNoOptionAvailableActivity.createIntent(requireContext()))
    }

    override fun onPaylibSelected() {
        preHomePresenter.start()
    }

    /**
     * Builds the device data sent with the delete-profile request: the secure Android ID, a
     * form-factor label chosen by deviceManager.isTablet, the app label, Build.MODEL and the SDK
     * level as a string, for example "33" on an API 33 device.
     */
    private fun buildDeviceInfo(): ProfileNotificationDisplayModel {
        // Silences the lint warning about reading a hardware identifier for this ANDROID_ID
        // lookup.
        @SuppressLint("HardwareIds")
        val uuid = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)
        val formFactor = if (deviceManager.isTablet) {
            getString(R.string.profile_notification_tablet)
        } else {
            getString(R.string.profile_notification_smartphone)
        }
        val application = getString(R.string.profile_notification_mes_comptes)
        val deviceName = Build.MODEL
        val deviceOsVersion = Build.VERSION.SDK_INT.toString()
        val versionCode = "4.58.1"
        val isCertified = false
        // Arguments are positional, with isCertified before versionCode, so their order must match
        // the model's constructor.
        return ProfileNotificationDisplayModel(uuid, formFactor, application, deviceName, deviceOsVersion, isCertified, versionCode)
    }

    override fun onConnectionSelected() {
        host?.setVisible(true)
    }

    override fun showError() {
        // Recreating the activity rebuilds this fragment and its presenters' views from scratch.
        requireActivity().recreate()
    }

    /**
     * Installs a new pager adapter on each call, with one or two pages from canShowAccountInfo.
     * For an account-info instance the first call shows the host and sets displayStarted; every
     * other call asks the presenter to launch fingerprint login if enrolled. Example: with
     * showAccountInfo true, call one shows the host and call two launches fingerprint; with it
     * false, every call launches fingerprint.
     */
    override fun showDisplayModel(displayModel: PreHomeUserDisplayModel) {
        preHomeUserDisplayModel = displayModel
        setHelpAdapter(EnrolledPagerAdapter(childFragmentManager, displayModel.canShowAccountInfo), displayModel.isPaylibActivated)
        if (showAccountInfo && !displayStarted) {
            displayStarted = true
            host?.setVisible(true)
        } else {
            fingerprintLoginPresenter.launchFingerprintIfEnrolled()
        }
    }

    /**
     * Only RESULT_OK recreates; RESULT_CANCELED or any other code leaves the screen as it is.
     */
    private fun recreateIfOk(resultCode: Int) {
        if (resultCode == RESULT_OK) {
            requireActivity().recreate()
        }
    }

    /**
     * Hides the loader and shows a non-cancelable message that the feature is not activated; its
     * OK button only closes the dialog.
     */
    override fun showProgress() {
        binding.loaderFullScreen.root.visibility = View.GONE
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.strong_authentication_90j_pop_up_feature_not_activated)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    /**
     * Opens strong authentication with options; its result comes back under
     * REQUEST_CODE_SCA_NOT_DEFINED and goes to handleAuthRetryResult.
     */
    override fun showSuccess() {
        binding.loaderFullScreen.root.visibility = View.GONE
        startActivityForResult(StrongAuthenticationActivity.createWithOptionIntent(requireContext()), REQUEST_CODE_SCA_NOT_DEFINED)
    }

    /**
     * Tracks the error before showing the base class dialog, then hides the loader.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        trackError(errorDisplayModel)
        super.showErrorDialog(errorDisplayModel)
        binding.loaderFullScreen.root.visibility = View.GONE
    }

    private fun startLogin() {
        host?.showProgress()
    }

    private fun restartLogin() {
        addPageChangeListener()
    }

    /**
     * Opens strong authentication without options; REQUEST_CODE_SCA routes its result to
     * handleAuthResult.
     */
    override fun navigateBack() {
        binding.loaderFullScreen.root.visibility = View.GONE
        startActivityForResult(StrongAuthenticationActivity.createWithoutOptionIntent(requireContext()), REQUEST_CODE_SCA)
    }

    /**
     * Marks a login as requested, which showUser later passes to host.setLoading, then asks the
     * host to show progress.
     */
    override fun hideProgress() {
        loginRequested = true
        startLogin()
    }

    /**
     * The launcher callback refreshes the fingerprint state on RESULT_OK and falls back to the
     * regular login for any other result.
     */
    override fun showFingerprintUnavailable() {
        af90ScaInitLauncher.launch(Af90ScaInitActivity.createIntent(requireContext()))
    }

    /**
     * Delegates to showUser, so external callers get the same post-login steps.
     */
    fun onUserAuthenticated(user: User) {
        showUser(user)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the session start run before super.onCreate. An IllegalArgumentException
        // from the scope lookup, injection or session start finishes the activity, but the rest of
        // onCreate still runs.
        try {
            AppComponentHolder.component.scopeManager
                    .get(EnrolledMembersInjector::class.java)
                    .injectPreHome(this)
            threatMetrixController.startSession(THREATMETRIX_ORG_ID)
        } catch (e: IllegalArgumentException) {
            requireActivity().finish()
        }
        super.onCreate(savedInstanceState)
        biometricPrompt = createBiometricPrompt()
        // A missing arguments bundle or key yields false.
        showAccountInfo = arguments?.getBoolean(PARAM_SHOW_USER_ACCOUNT_INFO) ?: false

        registerActivityLaunchers()
    }

    private fun registerActivityLaunchers() {
        af90ScaInitLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                fingerprintLoginPresenter.refreshFingerprintState()
            } else {
                commonLoginController.startLogin()
            }
        }

        // Whatever the result, the screen is recreated once this activity returns
        af90ScaNoOptionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _: ActivityResult ->
            recreateIfOk(RESULT_OK)
        }
    }

    /**
     * The main executor makes the callbacks run on the UI thread, where they change binding views.
     */
    private fun createBiometricPrompt(): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(requireContext())
        return BiometricPrompt(this, executor, BiometricCallback())
    }

    /**
     * Attaches this fragment to the three view holders, calls preHomePresenter.stop() unless a
     * strong-authentication result already resumed the login, and ends the session started in
     * onCreate.
     */
    override fun onStart() {
        super.onStart()
        viewDecorator.setValue(this)
        fingerprintLoginViewDecorator.setValue(this)
        strongAuthenticationLoginViewDecorator.setValue(this)
        if (!skipOnResume) {
            preHomePresenter.stop()
        }
        threatMetrixController.endSession()
    }

    /**
     * Detaches the view holders and cancels fingerprint listening before the base class stops.
     */
    override fun onStop() {
        viewDecorator.setValue(null)
        fingerprintLoginViewDecorator.setValue(null)
        strongAuthenticationLoginViewDecorator.setValue(null)
        cancelFingerprintListening()
        super.onStop()
    }

    /**
     * Routes results by request code and passes unknown codes to the base class. The logged-out
     * result finishes the activity, and the compatibility request recreates it only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_ANALYTICS_ACTIVITY2 -> if (resultCode == RESULT_LOGGED_OUT) requireActivity().finish()
            REQUEST_CODE_COMPATIBILITY_ERROR -> recreateIfOk(resultCode)
            REQUEST_CODE_SCA -> handleAuthResult(resultCode)
            REQUEST_CODE_SCA_NOT_DEFINED -> handleAuthRetryResult(resultCode)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Only the strong-auth-done code resumes the login, after setting skipOnResume; any other
     * result restarts it, for example RESULT_CANCELED leads to startLogin.
     */
    private fun handleAuthResult(resultCode: Int) {
        when (resultCode) {
            REQUEST_SCA_STRONG_AUTH_DONE -> {
                skipOnResume = true
                commonLoginController.resumeLogin()
            }
            6789, 6790 -> commonLoginController.startLogin()
            else -> commonLoginController.startLogin()
        }
    }

    /**
     * Unlike handleAuthResult, RESULT_OK also counts as done here, so both it and the
     * strong-auth-done code resume the login.
     */
    private fun handleAuthRetryResult(resultCode: Int) {
        when (resultCode) {
            RESULT_OK, REQUEST_SCA_STRONG_AUTH_DONE -> {
                skipOnResume = true
                commonLoginController.resumeLogin()
            }
            RESULT_CANCELED, 6789, 6790 -> commonLoginController.startLogin()
            else -> commonLoginController.startLogin()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_delete_profile -> {
                showDeleteProfileDialog()
                true
            }
            R.id.action_switch_account -> {
                // The switch-account item is reported as handled even without a host; in that case
                // nothing is tracked or dismissed.
                host?.let {
                    trackScreen("Prehome", "Mode invite prehome")
                    it.dismissDialog()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Tracks the popup screen, then on yes adds the deletion parameter and passes the user id and
     * device info to the presenter's logIn; no does nothing beyond closing.
     */
    private fun showDeleteProfileDialog() {
        analytics.newContent("Prehome")
                .withScreen("Prehome/popin de suppression de profil")
                .send()
        val alertBuilder = AlertDialog.Builder(requireContext())
                .setTitle(R.string.delete_profile_popup_title)

        // Takes the name from the stored display model, so this needs showDisplayModel to have
        // run.
        val message = resources.getString(R.string.delete_profile_popup_message, preHomeUserDisplayModel.name)
        alertBuilder.setMessage(message)
                .setPositiveButton(R.string.common_yes) { _, _ ->
                    analytics.addParam("User.supp", "1")
                    preHomePresenter.logIn(preHomeUserDisplayModel.userId, buildDeviceInfo())
                }
                .setNegativeButton(R.string.common_no, null).show()
    }

    /**
     * Adds the same deletion parameter as the yes button, clears the stored session and hides the
     * keyboard.
     */
    override fun showProfileNotificationSuccess() {
        analytics.addParam("User.supp", "1")
        commonLoginController.clearAf90Session()
        host?.hideKeyboard()
    }

    /**
     * Does nothing when no host is attached.
     */
    private fun openHomeScreen(target: DrawerMenuItem, targetExtras: Bundle?) {
        host?.let {
            val targetIntent = loginFactory.getHomeIntentForItem(context, target, targetExtras)
            it.startActivityForResult2(targetIntent, true)
        }
    }

    /**
     * Only the visible page is resumed. Page 0 is the user-info fragment and page 1, present only
     * when canShowAccountInfo is true, is the account fragment; with false, getCount returns 1 and
     * only position 0 is asked for.
     */
    private class EnrolledPagerAdapter(fm: FragmentManager, private val canShowAccountInfo: Boolean) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return if (canShowAccountInfo) 2 else 1
        }

        override fun getItem(position: Int): Fragment {
            return if (position == 0) EnrolledUserInfoFragment.newInstance(canShowAccountInfo) else EnrolledAccountFragment()
        }
    }

    private inner class BiometricCallback : BiometricPrompt.AuthenticationCallback() {
        /**
         * Tracks the same event as a failed match, hides the loader and drops the pending request
         * before choosing by error code.
         */
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            trackEvent("Connexion/identification/empreinte/empreinte non reconnue")
            binding.loaderFullScreen.root.visibility = View.GONE
            cryptoRequest = null
            when (errorCode) {
                // Any other error code also clears the enabled flag so a later request can show the prompt again.
                BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                    // Too many failed attempts: fall back to the regular login
                    fingerprintLoginPresenter.disableFingerprint()
                    // Shows host progress as the regular login path.
                    startLogin()
                }
                else -> fingerprintLoginPresenter.setFingerprintEnabled(false)
            }
        }

        /**
         * Beyond tracking, it acts only when a request is pending: it shows the loader while the
         * presenter handles the request, then clears it so it is used once.
         */
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            trackEvent("Connexion/identification/empreinte/empreinte reconnue")
            cryptoRequest?.let {
                binding.loaderFullScreen.root.visibility = View.VISIBLE
                fingerprintLoginPresenter.handleCryptoRequest(it)
                cryptoRequest = null
            }
        }

        /**
         * Called for each attempt that is not recognized while the prompt stays open; it only
         * tracks and changes no state.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            trackEvent("Connexion/identification/empreinte/empreinte non reconnue")
        }
    }

    companion object {
        /**
         * Argument key read in onCreate and written by createWithAccountInfo.
         */
        private const val PARAM_SHOW_USER_ACCOUNT_INFO = "PARAM#1"

        private const val THREATMETRIX_ORG_ID = "YOUR_THREATMETRIX_ORG_ID"

        /**
         * Request codes used to route results in onActivityResult; each must differ from the
         * others.
         */
        private const val REQUEST_CODE_ANALYTICS_ACTIVITY2 = 1789
        private const val REQUEST_CODE_SCA_NOT_DEFINED = 2387
        private const val REQUEST_CODE_SCA = 3732
        private const val REQUEST_CODE_COMPATIBILITY_ERROR = 4532

        /**
         * Custom result codes compared in onActivityResult and in the two strong-authentication
         * handlers.
         */
        private const val RESULT_LOGGED_OUT = 1998
        private const val REQUEST_SCA_STRONG_AUTH_DONE = 9876

        @JvmStatic
        fun create() = EnrolledPreHomeFragment()

        @JvmStatic
        fun createWithAccountInfo() = create().apply {
            arguments = Bundle().apply {
                putBoolean(PARAM_SHOW_USER_ACCOUNT_INFO, true)
            }
        }
    }
}
