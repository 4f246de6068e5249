/*
 * Runs the login screen, where the user types an identifier, enters a code on a grid keypad, or
 * signs in with a fingerprint. Once the identifier is long enough the grid appears. A completed
 * code is packed into LoginInputs and sent to the login controller on a background coroutine. The
 * outcome comes back through the view interface methods this fragment implements, which show
 * dialogs, open strong-authentication or SCA activities, or start the home screen. Dependencies
 * are injected in onAttach. Each onStart puts this fragment into the injected ValueHolder fields
 * and starts the login, and onStop takes most of it back out. The companion object builds
 * instances whose arguments are read in onCreate.
 */
package net.norvemex.mescomptes.authentication.prehome.better.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import fr.lorveto.android.common.BaseActivity
import fr.lorveto.android.common.authentication.displayModel.AuthDisplayModel
import fr.lorveto.android.common.authentication.login.LoginActions
import fr.lorveto.android.common.authentication.login.LoginDisplayListener
import fr.lorveto.android.common.authentication.login.LoginView
import fr.lorveto.android.common.authentication.login.threatmetrix.ThreatMetrixSession
import fr.lorveto.android.common.fingerprint.login.FingerprintLoginActions
import fr.lorveto.android.common.fingerprint.login.FingerprintLoginView
import fr.lorveto.android.common.grid.GridController
import fr.lorveto.android.common.managers.ScopeManager
import fr.lorveto.authentication.infrastructure.android.grid.GridDisplayModel
import fr.lorveto.authentication.infrastructure.android.grid.GridLoginDisplayModel
import fr.lorveto.authentication.infrastructure.android.grid.GridView
import fr.lorveto.authentication.infrastructure.strongauthentication.StrongAuthenticationView
import fr.lorveto.core.entity.fingerprint.FingerprintCryptoRequest
import fr.lorveto.flagship.config.FlagshipInitializer
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.android.authentication.LoginInputs
import fr.lorveto.shared.android.authentication.ProfileNotificationDisplayModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.dpToPxInt
import fr.lorveto.shared.android.ui.view.hideKeyboard
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.entity.nosecure.BankSpace
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.exhaustive
import javax.inject.Inject
import fr.lorveto.shared.android.BaseFragment
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.grid.ResizingGridView
import net.norvemex.mescomptes.authentication.grid.PreHomeComponent
import net.norvemex.mescomptes.authentication.password.ChangePasswordActivity
import net.norvemex.mescomptes.authentication.password.forgotten.ForgottenPasswordActivity
import net.norvemex.mescomptes.authentication.prehome.better.PreHomeActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.init.Af90ScaInitActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.Af90ScaRequiredNoOptionAvailableActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.StrongAuthenticationActivity
import net.norvemex.mescomptes.databinding.BottomSheetForgottenCodeBinding
import net.norvemex.mescomptes.databinding.FragmentLoginBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.MultiProfileConfirmationActivity
import net.norvemex.mescomptes.webview.WebViewActivity
import net.norvemex.mescomptes.webview.identifianttelematique.WebviewIdentifiantTelematiqueActivity

/**
 * Implements the login, form, grid, fingerprint and strong-authentication callbacks itself. The
 * injected collaborators are handed this fragment, or the grid controller, only through the
 * ValueHolder fields filled in onStart.
 */
class LoginFragment : BaseFragment(), LoginView, LoginDisplayListener, GridController.GridListener,
    FingerprintLoginView, StrongAuthenticationView {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private var binding: FragmentLoginBinding by viewBinding()
    /**
     * Created with the fragment itself. Every background or main-thread hop in this class goes
     * through it.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)
    /**
     * Built lazily on first show: from the sheet's client-number button, or from the help icon
     * when the identifier field is empty. It cannot be cancelled, so the user has to pick one of
     * its buttons.
     */
    private val wrongIdDialog: AlertDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.authentication_forgotten_dialog_title)
            .setMessage(R.string.authentication_forgotten_dialog_content)
            .setCancelable(false)
            .setPositiveButton(R.string.authentication_forgotten_dialog_positive_cta) { _, _ ->
                trackButton("Connexion popin - redirection recuperer num client")
                // Request code 1664 has no branch in onActivityResult, so its result goes to
                // super.
                startActivityForResult(
                    WebviewIdentifiantTelematiqueActivity.newIntent(context),
                    1664
                )
            }
            .setNegativeButton(R.string.authentication_forgotten_dialog_negative_cta) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
    }
    /**
     * Built once on first access and then reused. onStop dismisses it if it is still showing.
     */
    private val forgottenSheet: BottomSheetDialog by lazy {
        BottomSheetDialog(requireContext()).apply {
            setCanceledOnTouchOutside(true)

            // Inside this apply block, this local binding hides the fragment's binding, so binding
            // here means the sheet's layout.
            val binding = BottomSheetForgottenCodeBinding.inflate(this@LoginFragment.layoutInflater)
            binding.forgottenPasswordModalTitleCtaClientNumber.setOnClickListener {
                trackButton("Connexion - recuperer mon num client")
                // Opens the identifier dialog on top of the sheet, which stays open underneath.
                wrongIdDialog.show()
            }
            binding.forgottenPasswordModalCtaPassword.setOnClickListener {
                trackButton("Connexion - recuperer mon code secret")
                // Uses the same request code 1664 as the dialog, and its result also falls through
                // to super.
                startActivityForResult(
                    ForgottenPasswordActivity.newIntent(activity),
                    1664
                )
            }

            // The sheet shows the inflated layout only after both click listeners are attached.
            setContentView(binding.root)
        }
    }
    /**
     * Assigned in registerActivityLaunchers from onViewCreated. Launching before that throws,
     * because these are lateinit.
     */
    private lateinit var af90ScaInitLauncher: ActivityResultLauncher<Intent>
    private lateinit var af90FingerprintScaInitLauncher: ActivityResultLauncher<Intent>
    private lateinit var af90ScaNoOptionLauncher: ActivityResultLauncher<Intent>

    /**
     * Receives the grid controller in onStart and is emptied in onStop.
     */
    @Inject
    lateinit var gridViewDecorator: com.elnovex.executordecorator.ValueHolder<GridView>

    @Inject
    lateinit var fingerprintLoginViewDecorator: com.elnovex.executordecorator.ValueHolder<FingerprintLoginView>

    @Inject
    lateinit var fingerprintLoginPresenter: FingerprintLoginActions

    /**
     * Filled with this fragment in onStart but emptied only in onDestroy, so it still holds the
     * fragment between onStop and onDestroy.
     */
    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<LoginView>

    /**
     * Same lifecycle as viewDecorator: set in onStart, cleared only in onDestroy.
     */
    @Inject
    lateinit var formViewDecorator: com.elnovex.executordecorator.ValueHolder<LoginDisplayListener>

    @Inject
    lateinit var commonLoginController: LoginActions

    @Inject
    lateinit var flagShipWrapperInterface: FlagshipInitializer

    @Inject
    lateinit var threatMetrixController: ThreatMetrixSession

    /**
     * Asked in onStart to show the user for loginId.
     */
    @Inject
    lateinit var formPresenter: LoginUserView

    @Inject
    lateinit var scopeManager: ScopeManager

    /**
     * Attached to the grid container in onViewCreated. Its listener is this fragment from onStart
     * until onStop.
     */
    @Inject
    lateinit var gridViewController: ResizingGridView

    @Inject
    lateinit var loginFactory: LoginNavigator

    @Inject
    lateinit var strongAuthenticationLoginViewDecorator: com.elnovex.executordecorator.ValueHolder<StrongAuthenticationView>

    /**
     * Read from the arguments in onCreate. It sets the memorize flag, the guest label, the
     * fingerprint calls and whether the identifier may be memorized.
     */
    private var guestMode = false
    /**
     * An empty value means no preset identifier. A non-empty one shows the grid at once and is
     * used at code completion when the field is empty.
     */
    private var loginId: String = ""

    /**
     * False when the fragment has no arguments or the key is missing.
     */
    private val isSecondaryProfileRegistration: Boolean by lazy {
        arguments?.getBoolean(EXTRA_SECONDARY_PROFILE_REGISTRATION_MODE, false) ?: false
    }
    /**
     * When true, the memorize switch and its label are hidden. It is set in onCreate for guest or
     * secondary-profile mode, and again in showDisplayModel for a registered profile.
     */
    private var memorizeIdShown = false
    // whether the shown user is one of several profiles on the device (the display model's user name flag)
    private var isMultiProfile = false
    /**
     * Comes from the arguments or from enableFingerprintAutoEnrollment. It is read only when
     * openHome falls back to the default home intent.
     */
    private var fingerprintAutoEnrollment = false
    /**
     * Created in onCreate, after super.onCreate.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    /**
     * Holds the pending request between showFingerprintPrompt and the callback. It is cleared on
     * success or error, but kept when one attempt is not recognised, so a later attempt in the
     * same prompt can still use it.
     */
    private var cryptoRequest: FingerprintCryptoRequest? = null
    /**
     * Takes precedence over redirectIntents in openHome.
     */
    private var redirectIntent: Intent? = null
    private var redirectIntents: ArrayList<Intent>? = null
    /**
     * The visibility the grid should have. animateGridVisibility moves the real view toward it.
     */
    private var gridVisibility = View.INVISIBLE
    /**
     * Created on first use with a listener attached, and reused for every later transition.
     */
    private var autoTransition: Transition? = null
    /**
     * True from the start of a transition until its end callback, so only one visibility change is
     * animated at a time.
     */
    private var transitionDone = false
    /**
     * Kept so that onStop can remove exactly the watcher that onStart added.
     */
    private var loginTextWatcher: TextWatcher? = null

    /**
     * Injects this fragment through the scope manager. If the component lookup throws
     * IllegalArgumentException, the injected fields stay uninitialised, so the prehome flow is
     * restarted and the host activity finished. The ThreatMetrix session starts on a background
     * coroutine.
     */
    override fun onAttach(context: Context) {
        try {
            AppComponentHolder.component.scopeManager.get(LoginFragmentConsumer::class.java).accept(this)
            coroutineSwitcher.runOnBackground {
                threatMetrixController.startSession("THREATMETRIX_ORG_ID")
            }
        } catch (e: IllegalArgumentException) {
            startActivity(PreHomeActivity.newRestartIntent(requireContext()))
            requireActivity().finish()
        }
        super.onAttach(context)
    }

    /**
     * Reads the arguments before super.onCreate. With no arguments, every field keeps its default:
     * not guest, no preset id, no redirects.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.run {
            guestMode = getBoolean(EXTRA_GUEST_MODE, false)
            // Guest and secondary-profile logins never offer to memorize the identifier.
            memorizeIdShown = guestMode || isSecondaryProfileRegistration
            // A missing id becomes the empty string, which the rest of the class treats as "no
            // preset identifier".
            loginId = getString(ID) ?: ""

            redirectIntent = getParcelable("REDIRECT_INTENT_BUNDLE_KEY")
            redirectIntents = getParcelableArrayList("REDIRECT_INTENTS_BUNDLE_KEY")
            fingerprintAutoEnrollment = getBoolean("EXTRA_FINGERPRINT_AUTOMATIC_ENROLLMENT", false)
        }

        super.onCreate(savedInstanceState)
        // Built here, after super.onCreate, from this fragment and the main executor.
        biometricPrompt = createBiometricPrompt()

        // Builds the screen-tracking parameters for the form start. A RuntimeException while
        // tracking restarts the prehome flow instead of crashing.
        try {
            val customsAccesViaForm = mapOf(
                "User.connect" to "Non",
                "HCE.elig" to "Non",
                "TouchID.activ" to "Non",
                "Form.start" to "1"
            )

            trackScreen(
                "Connexion",
                "Connexion/identification/sans empreinte",
                customsAccesViaForm,
                Form("Connexion", "Etape 1")
            )
        } catch (e: RuntimeException) {
            startActivity(PreHomeActivity.newRestartIntent(requireContext()))
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and not attached to the container. The
        // root is returned for the fragment to attach.
        binding = FragmentLoginBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // The toolbar back arrow hides the keyboard first, then delegates to the activity's back
        // handling.
        binding.toolbar.setNavigationOnClickListener { onNavigateBackClicked() }
        // Registered here, before onStart, because activity-result launchers must be registered
        // before the fragment reaches STARTED.
        registerActivityLaunchers()
        // The grid controller draws into this container, so attachView must run before onStart
        // uses the controller.
        gridViewController.attachView(binding.grid.loginGridContainer)

        // With a preset identifier, the grid is shown directly and a fingerprint attempt starts.
        // gridVisibility stays INVISIBLE until resetGridAndRefresh runs, which then also picks
        // VISIBLE because loginId is non-empty.
        if (loginId != "") {
            binding.grid.root.visibility = View.VISIBLE
            fingerprintLoginPresenter.authenticateWithFingerprint(guestMode)
        }
    }

    override fun onStart() {
        super.onStart()
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while the screen
        // is started. onStop clears it.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // All holders and the grid listener are filled before the presenter calls below, which
        // come after them in this method.
        gridViewController.listener = this
        viewDecorator.setValue(this)
        formViewDecorator.setValue(this)
        gridViewDecorator.setValue(gridViewController)
        fingerprintLoginViewDecorator.setValue(this)
        strongAuthenticationLoginViewDecorator.setValue(this)
        // Called on every start, not only the first.
        formPresenter.showUser(loginId)
        // Re-evaluated on each start, because fingerprint may have been disabled meanwhile.
        updateFingerprintAvailability()
        // Called on every start; what it draws is decided inside the grid controller.
        gridViewController.showIdleIfNotDisplayed()
        // the session's end call is the one that runs the ThreatMetrix profiling (ThreatMetrixWrapper.clearSession)
        threatMetrixController.endSession()

        // Reset on each start. This brings back the bottom sheet even if a showRecupId method
        // replaced the click action on an earlier start.
        binding.buttonAuthenticationForgottenCode.setOnClickListener { onForgottenClicked() }

        // A new watcher is added on each start and removed in onStop, so only one is active at a
        // time.
        loginTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // no operation
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text events that arrive while the fragment is detached are ignored, since
                // getString and the grid need an attached fragment.
                if (!isAdded) return

                // With text present, the icon becomes a clear button. With an empty field, it
                // becomes the help icon. onIdHelpClicked picks its action from the same emptiness
                // test.
                if (s != null && s.isNotEmpty()) {
                    with(binding.imagebuttonAuthenticationIdIcon) {
                        contentDescription =
                            getString(R.string.accessibility_login_delete_identifier)
                        setImageResource(R.drawable.ic_round_cancel)
                    }
                } else {
                    with(binding.imagebuttonAuthenticationIdIcon) {
                        contentDescription =
                            getString(R.string.accessibility_login_id_info)
                        setImageResource(R.drawable.ic_help)
                    }
                }

                // Every edit recomputes whether the grid should be shown.
                resetGridAndRefresh()
            }

            override fun afterTextChanged(s: Editable?) {
                // no operation
            }
        }.also { binding.edittextAuthenticationLogin.addTextChangedListener(it) }

        // One listener serves both icon states. onIdHelpClicked checks the text to decide what to
        // do.
        binding.imagebuttonAuthenticationIdIcon.setOnClickListener { onIdHelpClicked() }

        // Started last, on a background coroutine, after every holder has been filled.
        coroutineSwitcher.runOnBackground {
            commonLoginController.startLogin()
        }
    }

    /**
     * Undoes onStart. The view and form holders are left for onDestroy.
     */
    override fun onStop() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // The grid is reset while its holder still has the controller. The holder is emptied on
        // the next line.
        gridViewController.resetGrid()
        gridViewDecorator.setValue(null)
        fingerprintLoginViewDecorator.setValue(null)
        gridViewController.listener = null
        strongAuthenticationLoginViewDecorator.setValue(null)
        // Without this removal, each restart would stack one more watcher on the same field.
        loginTextWatcher?.let { binding.edittextAuthenticationLogin.removeTextChangedListener(it) }
        loginTextWatcher = null

        // Reading isShowing initialises the lazy sheet, so the sheet is built here even if it was
        // never shown.
        if (forgottenSheet.isShowing) {
            forgottenSheet.dismiss()
        }

        super.onStop()
    }

    /**
     * These fields are lateinit and are only set if injection in onAttach succeeded. The
     * isInitialized checks avoid an exception when it failed.
     */
    override fun onDestroy() {
        if (::viewDecorator.isInitialized) {
            viewDecorator.setValue(null)
        }

        if (::formViewDecorator.isInitialized) {
            formViewDecorator.setValue(null)
        }

        super.onDestroy()
    }

    /**
     * Dismisses the dialog fragment tagged FINGERPRINT_ENROLLED_PREHOME_TAG, if the activity's
     * fragment manager holds one and it is a DialogFragment.
     */
    override fun onPause() {
        super.onPause()
        val toBeDismissed =
            requireActivity().supportFragmentManager.findFragmentByTag("FINGERPRINT_ENROLLED_PREHOME_TAG")
                as? DialogFragment
        toBeDismissed?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Routes legacy results: 42 comes from the change-password screen, 666 from showSuccess,
        // 999 from navigateBack. Every other code, including 1664, goes to super.
        when {
            // Only a cancelled change-password result is handled. A 42 with any other result code
            // goes to super.
            requestCode == 42 && resultCode == Activity.RESULT_CANCELED -> {
                requireActivity().onBackPressed()
            }
            requestCode == 666 -> {
                handleStrongAuthRequiredResult(resultCode)
            }
            requestCode == 999 -> {
                handleStrongAuthNoOptionResult(resultCode)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A missing extra_rc reads as 0. In that case the PreHome component is disposed and the host
     * finished before the target starts. Any non-zero value keeps both.
     */
    fun openIntent(target: Intent) {
        if (target.getIntExtra("extra_rc", 0) == 0) {
            scopeManager.disposeComponent(PreHomeComponent::class.java)
            requireActivity().finish()
        }
        startActivity(target)
    }

    /**
     * Three launchers for the AF90 SCA screens. Each shows the grid's loading state as soon as its
     * result arrives.
     */
    private fun registerActivityLaunchers() {
        // RESULT_OK continues with the AF90 SCA login. Any other code, including a back press,
        // clears the AF90 session.
        af90ScaInitLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                gridViewController.showLoading()

                when (result.resultCode) {
                    Activity.RESULT_OK -> commonLoginController.loginWithAf90Sca()
                    else -> commonLoginController.clearAf90Session()
                }.exhaustive
            }

        // Same as the launcher above, except that success resumes the pending login instead of
        // starting the AF90 login.
        af90FingerprintScaInitLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                gridViewController.showLoading()

                when (result.resultCode) {
                    Activity.RESULT_OK -> commonLoginController.resumeLogin()
                    else -> commonLoginController.clearAf90Session()
                }.exhaustive
            }

        // The result is ignored: whatever the code, a fresh PreHomeActivity is started from the
        // host.
        af90ScaNoOptionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                gridViewController.showLoading()

                requireActivity().startActivity(
                    PreHomeActivity.newIntent(requireContext())
                )
            }
    }

    /**
     * Shows the bottom sheet whose two buttons lead to identifier recovery or code recovery.
     */
    private fun onForgottenClicked() {
        trackButton("connexion - num client ou code secret oubllie")
        forgottenSheet.show()
    }

    /**
     * A non-empty field is cleared, and the watcher then recomputes the grid. With an empty field,
     * the tooltip is tracked and the identifier dialog shown.
     */
    private fun onIdHelpClicked() {
        if (binding.edittextAuthenticationLogin.text.isNotEmpty()) {
            binding.edittextAuthenticationLogin.setText("")
        } else {
            analytics.newContent("Tooltip").withScreen("Connexion/identification/aide identifiant").send()
            binding.edittextAuthenticationLogin.hideKeyboard()
            wrongIdDialog.show()
        }
    }

    private fun onNavigateBackClicked() {
        binding.edittextAuthenticationLogin.hideKeyboard()
        requireActivity().onBackPressed()
    }

    /**
     * Fills the form from the display model. A registered profile shows its name and icon.
     * Otherwise the identifier field takes focus and the keyboard opens.
     */
    override fun showDisplayModel(formDisplayModel: AuthDisplayModel) {
        // These parameters go to analytics before any branch. User.access is "Oui" only when touch
        // exploration (a screen reader) is on.
        analytics
            .addParam("HCE.elig", "Non")
            .addParam("TouchID.elig", "Non")
            .addParam("TouchID.activ", "Non")
            .addParam("User.invite", "Non")
            .addParam(
                "User.access",
                if (deviceManager.isTouchExplorationEnabled()) "Oui" else "Non"
            )

        val userCredentials = formDisplayModel.profile

        // Both conditions are needed: isRegistered with a null profile takes the unregistered
        // path.
        if (formDisplayModel.isRegistered && userCredentials != null) {
            memorizeIdShown = true
            // Stored for the redirect adjustment in openHome and onChangePasswordConfirmed.
            isMultiProfile = formDisplayModel.isUserNameVisible

            binding.apply {
                showUserNameView()

                labelAuthenticationLogin.text = resources.getString(formDisplayModel.labelResId)
                // The user-name view is nullable in the binding. If a layout lacks it, these three
                // updates are skipped.
                userNameTextView?.text = userCredentials.name
                // A null iconResId becomes 0, which sets no left drawable.
                userNameTextView?.setCompoundDrawablesWithIntrinsicBounds(
                    formDisplayModel.iconResId ?: 0,
                    0,
                    0,
                    0
                )
                userNameTextView?.visibility =
                    if (formDisplayModel.isUserNameVisible)
                        View.VISIBLE
                    else
                        View.GONE
            }

            // Only the hashed identifier is sent to analytics, never the name.
            analytics
                .addParam("User.enrole", "Oui")
                .addParam("User.id", userCredentials.hashedId)
        } else {
            analytics.addParam("User.enrole", "Non")

            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            binding.edittextAuthenticationLogin.requestFocus()
            // SHOW_IMPLICIT asks for the keyboard without forcing it, right after the field takes
            // focus.
            inputMethodManager.showSoftInput(binding.edittextAuthenticationLogin, InputMethodManager.SHOW_IMPLICIT)
        }

        // INVISIBLE keeps the label's space. In the registered path, this overrides the GONE set
        // by showUserNameView, because memorizeIdShown is then true.
        binding.labelMemorizeId.visibility = if (memorizeIdShown) View.INVISIBLE else View.VISIBLE
        // The forgotten-code button is anchored under the login layout when the memorize row is
        // hidden or the grid is visible. Otherwise it sits under the memorize label.
        updateLayoutConstraints(
            memorizeIdShown || gridVisibility == View.VISIBLE
        )

        binding.switchMemorizeId.visibility = if (memorizeIdShown) View.INVISIBLE else View.VISIBLE

        // Guest mode wins over secondary-profile registration. With neither, the label is removed
        // from the layout.
        when {
            guestMode -> {
                binding.guestTextView.text = getString(R.string.authentication_guest_label)
                binding.guestTextView.visibility = View.VISIBLE
            }
            isSecondaryProfileRegistration -> {
                binding.guestTextView.text =
                    getString(R.string.authentication_multi_profile_registration_label)
                binding.guestTextView.visibility = View.VISIBLE
            }
            else -> binding.guestTextView.visibility = View.GONE
        }
    }

    /**
     * Its GONE on the memorize label lasts only until showDisplayModel sets that label again
     * further down.
     */
    private fun showUserNameView() = with(binding) {
        labelAuthenticationLogin.visibility = View.VISIBLE
        labelMemorizeId.visibility = View.GONE
    }

    /**
     * Example with loginId empty: at 6 characters the grid is hidden and reset; typing the 7th
     * shows it; at exactly 10 the keyboard also closes. With a preset loginId, the grid stays
     * visible even when the field is empty.
     */
    private fun resetGridAndRefresh() {
        val length = binding.edittextAuthenticationLogin.text.length
        when {
            length >= 7 || loginId != "" -> {
                if (length == 10) {
                    // The identifier is complete: the keyboard is no longer needed.
                    binding.edittextAuthenticationLogin.hideKeyboard()
                    binding.edittextAuthenticationLogin.clearFocus()
                }

                gridVisibility = View.VISIBLE
            }
            else -> {
                gridVisibility = View.INVISIBLE
                // Hiding the grid also resets it, so partly entered digits do not survive a
                // shortened identifier.
                gridViewController.resetGrid()
            }
        }

        // Only the target changed above. The animation applies it, or defers it if a transition is
        // running.
        animateGridVisibility()
    }

    /**
     * Runs on the main thread, because createBiometricPrompt passes the main executor.
     */
    private inner class FingerprintCallback : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            trackScreen("Connexion",
                "Connexion/identification/empreinte/empreinte reconnue")
            // A success with no pending request only tracks the screen. The request is cleared
            // after hand-off, so it is used once.
            cryptoRequest?.run {
                gridViewController.showLoading()
                fingerprintLoginPresenter.handleCryptoRequest(this)
                cryptoRequest = null
            }
        }

        /**
         * A single unrecognised touch leaves the prompt open and keeps cryptoRequest for the next
         * attempt.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            trackScreen("Connexion",
                "Connexion/identification/empreinte/empreinte non reconnue")
        }

        /**
         * The prompt has closed here. The grid is reset and the pending request dropped, whatever
         * the error code.
         */
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            trackScreen("Connexion",
                "Connexion/identification/empreinte/empreinte non reconnue")
            gridViewController.resetGrid()
            cryptoRequest = null

            // On either lockout code, fingerprint login is disabled and the confirm button
            // re-evaluated, so it reflects canLoginWithFingerprint afterwards.
            if (errorCode == BiometricPrompt.ERROR_LOCKOUT ||
                errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT
            ) {
                fingerprintLoginPresenter.disableFingerprint()
                updateFingerprintAvailability()
            }
        }
    }

    /**
     * With no arguments at all, the left side is false, so the confirm button stays hidden.
     * Example: newInstance() has no bundle and hides it, while newInstanceForId has a bundle
     * without the key, so getBoolean gives false, negated to true, and the presenter decides.
     */
    private fun updateFingerprintAvailability() {
        gridViewController.setConfirmVisible(
            (arguments?.getBoolean("EXTRA_DISABLE_FINGERPRINT")?.not() ?: false)
                && fingerprintLoginPresenter.canLoginWithFingerprint(guestMode)
        )
    }

    /**
     * Tablets keep their layout constraints untouched. On phones the button is switched between
     * two anchors.
     */
    private fun updateLayoutConstraints(anchorToLoginLayout: Boolean) {
        if (deviceManager.isTablet) {
            return
        }

        val params = binding.buttonAuthenticationForgottenCode.layoutParams as ConstraintLayout.LayoutParams
        if (anchorToLoginLayout) {
            params.bottomToBottom = R.id.loginLayout
            params.topToBottom = ConstraintLayout.LayoutParams.UNSET
        } else {
            params.topToBottom = R.id.labelMemorizeId
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            // The 12dp margin is set only in this branch. The anchored branch keeps whatever
            // margin the params already had.
            params.topMargin = 12.dpToPxInt()
        }
        params.endToEnd = R.id.loginLayout
        params.startToStart = R.id.loginLayout
        binding.buttonAuthenticationForgottenCode.layoutParams = params
    }

    private fun animateGridVisibility() {
        // The listener is attached only when the transition is first created. Later calls reuse
        // it.
        if (autoTransition == null) {
            autoTransition = AutoTransition()
            autoTransition!!.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}
                // Clears the busy flag and re-runs the check, so a visibility change requested
                // during the animation is applied once it ends.
                override fun onTransitionEnd(transition: Transition) {
                    transitionDone = false
                    // The visibility may have changed while the transition was running.
                    animateGridVisibility()
                }

                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            })
        }
        // Example: the grid fades in and transitionDone becomes true. The user deletes to 6
        // characters and gridVisibility turns INVISIBLE, but nothing starts until the end callback
        // re-runs this method and hides the grid.
        if (!transitionDone && gridVisibility != binding.grid.root.visibility) {
            // Layout changes made right after this call, inside contentFrame, are animated with
            // the shared transition.
            TransitionManager.beginDelayedTransition(binding.contentFrame, autoTransition)
            binding.grid.root.visibility = gridVisibility
            // The button anchor follows the grid, so it moves with it in the same transition.
            updateLayoutConstraints(gridVisibility == View.VISIBLE)
            transitionDone = true
        }
    }

    /**
     * Called by the grid once the code is complete. It shows loading and sends the login on a
     * background coroutine.
     */
    override fun onCodeComplete(displayModel: GridDisplayModel, password: String) {
        gridViewController.showLoading()

        var usedLogin = binding.edittextAuthenticationLogin.text.toString()
        val forcePasswordChangeNotify: Boolean
        // An empty field means the preset loginId is used. Only this path asks for the forced
        // password-change notice.
        if (usedLogin.isEmpty()) {
            usedLogin = loginId
            forcePasswordChangeNotify = true
        } else {
            forcePasswordChangeNotify = false
        }
        coroutineSwitcher.runOnBackground {
            commonLoginController.onGridLogin(
                LoginInputs(
                    usedLogin,
                    binding.switchMemorizeId.isChecked && !guestMode || isSecondaryProfileRegistration,
                    false,
                    createDeviceInfo()
                ),
                displayModel as GridLoginDisplayModel,
                BankSpace.MES_COMPTES,
                forcePasswordChangeNotify
            )
        }
    }

    /**
     * Asks whether to enable profile notifications. Each button calls the controller on a
     * background coroutine, and the dialog cannot be dismissed otherwise.
     */
    override fun onLoginFailed() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.login_notification_warning_title)
            .setMessage(R.string.login_notification_warning_message)
            .setPositiveButton(R.string.login_notification_warning_enable) { _, _ ->
                coroutineSwitcher.runOnBackground {
                    commonLoginController.enableProfileNotification(createDeviceInfo())
                }
            }
            .setNegativeButton(R.string.login_notification_warning_disable) { _, _ ->
                coroutineSwitcher.runOnBackground {
                    commonLoginController.showNotificationDisabledWarning()
                }
            }
            .setCancelable(false)
            .show()
    }

    /**
     * The grid is reset immediately while the dialog stays up. OK then refreshes the grid
     * visibility.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        trackError(errorDisplayModel)

        AlertDialog.Builder(requireContext())
            .setMessage(errorDisplayModel.message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onErrorConfirmed()
            }
            .show()
        gridViewController.resetGrid()
    }

    /**
     * Unlike showError, the grid is reset only when the user presses OK.
     */
    public override fun showErrorDialog(errorDisplayModel: ErrorDisplayModel) {
        trackError(errorDisplayModel)
        AlertDialog.Builder(requireContext())
            .setMessage(errorDisplayModel.message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                gridViewController.resetGrid()
                onErrorConfirmed()
            }
            .show()
    }

    /**
     * Shows the maximum-profiles message. OK resets the grid and goes back.
     */
    override fun showForgotPassword() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.authentication_error_max_profiles_reached)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onMaxProfilesDismissed()
            }
            .show()
    }

    /**
     * Returns early when EXTRA_DISABLE_FINGERPRINT is set. requireArguments throws if the fragment
     * was created without arguments. The host must be a BaseActivity, which builds the prompt
     * info.
     */
    override fun showFingerprintPrompt(cryptoRequest: FingerprintCryptoRequest) {
        if (requireArguments().getBoolean("EXTRA_DISABLE_FINGERPRINT")) {
            return
        }

        // Stored before the prompt opens, so the callback can hand it to the presenter.
        this.cryptoRequest = cryptoRequest
        biometricPrompt.authenticate(
            (requireActivity() as BaseActivity).buildBiometricPromptInfo(),
            BiometricPrompt.CryptoObject(cryptoRequest.cipher)
        )
    }

    /**
     * The grid is reset before the fingerprint-removed dialog appears.
     */
    override fun onFingerprintReset() {
        gridViewController.resetGrid()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.fingerprint_removed_title)
            .setMessage(R.string.fingerprint_removed_content)
            .create().show()
    }

    /**
     * A cancelled outcome starts a new fingerprint attempt, with the same guest flag.
     */
    override fun showCancelled() {
        fingerprintLoginPresenter.authenticateWithFingerprint(guestMode)
    }

    /**
     * Changes only the field, so it must run before openHome reaches the default home intent.
     */
    fun enableFingerprintAutoEnrollment() {
        fingerprintAutoEnrollment = true
    }

    /**
     * Relabels the forgotten button and makes it open ForgottenPasswordActivity directly, with no
     * result. The next onStart brings back the bottom sheet.
     */
    override fun showRecupIdTelematicScreen() {
        coroutineSwitcher.runOnMain {
            binding.buttonAuthenticationForgottenCode.text =
                getString(R.string.authentication_forgotten_secret_code)
            binding.buttonAuthenticationForgottenCode.setOnClickListener {
                startActivity(ForgottenPasswordActivity.newIntent(activity))
            }
        }
    }

    /**
     * Same effect as showRecupIdTelematicScreen: the label and the direct password-recovery
     * action.
     */
    override fun showRecupIdScreen() {
        coroutineSwitcher.runOnMain {
            binding.buttonAuthenticationForgottenCode.text =
                getString(R.string.authentication_forgotten_secret_code)
            binding.buttonAuthenticationForgottenCode.setOnClickListener {
                startActivity(ForgottenPasswordActivity.newIntent(activity))
            }
        }
    }

    fun unlockGrid() {
        gridViewController.resetGrid()
    }

    override fun hideProgress() {
        gridViewController.resetGrid()
    }

    override fun showLoading() {
        gridViewController.showLoading()
    }

    /**
     * Success only resets the grid. Navigation happens through showUser.
     */
    override fun onLoginSucceeded() {
        hideProgress()
    }

    override fun showCreateAccount() {
        startActivity(WebViewActivity.createIntent(requireContext(), ServiceEndpoint.BECOME_CLIENT))
    }

    /**
     * Every path to the home screen in this class ends in openHome.
     */
    override fun showUser(user: User) {
        openHome(user)
    }

    override fun onErrorShown(errorDisplayModel: ErrorDisplayModel) {
        trackError(errorDisplayModel)
    }

    /**
     * The rating bar shows one filled star per entered digit, for example 4 digits gives a rating
     * of 4.0.
     */
    override fun onDigitCountChanged(count: Int) {
        binding.grid.authenticationRatingBar.rating = count.toFloat()
    }

    /**
     * Public entry point; it moves to the main thread before openHome touches the activity.
     */
    fun onStrongAuthenticationSuccess(user: User) {
        coroutineSwitcher.runOnMain {
            openHome(user)
        }
    }

    /**
     * Starts a new PreHomeActivity from the host without finishing the current one.
     */
    override fun showError() {
        coroutineSwitcher.runOnMain {
            requireActivity().startActivity(
                PreHomeActivity.newIntent(requireContext())
            )
        }
    }

    /**
     * Handles request code 666. Only OK and CANCELED act; any other result code does nothing.
     */
    private fun handleStrongAuthRequiredResult(resultCode: Int) {
        coroutineSwitcher.runOnBackground {
            when (resultCode) {
                Activity.RESULT_OK -> commonLoginController.resumeLogin()
                Activity.RESULT_CANCELED -> commonLoginController.clearAf90Session()
            }
        }
    }

    /**
     * Handles request code 999 the same way: OK resumes the login, CANCELED clears the AF90
     * session.
     */
    private fun handleStrongAuthNoOptionResult(resultCode: Int) {
        coroutineSwitcher.runOnBackground {
            when (resultCode) {
                Activity.RESULT_OK -> commonLoginController.resumeLogin()
                Activity.RESULT_CANCELED -> commonLoginController.clearAf90Session()
            }
        }
    }

    /**
     * Opens the strong-authentication screen with its option available. The result comes back
     * under 666.
     */
    override fun showSuccess() {
        coroutineSwitcher.runOnMain {
            gridViewController.resetGrid()
            startActivityForResult(
                StrongAuthenticationActivity.createWithOptionIntent(requireContext()),
                666
            )
        }
    }

    /**
     * Opens the strong-authentication screen without an option. The result comes back under 999.
     */
    override fun navigateBack() {
        coroutineSwitcher.runOnMain {
            gridViewController.resetGrid()
            startActivityForResult(
                StrongAuthenticationActivity.createWithoutOptionIntent(requireContext()),
                999
            )
        }
    }

    /**
     * Shows the feature-not-activated message. OK resets the grid and refreshes its visibility.
     */
    override fun showProgress() {
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.strong_authentication_90j_pop_up_feature_not_activated)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    gridViewController.resetGrid()
                    onErrorConfirmed()
                }
                .show()
        }
    }

    /**
     * Launches AF90 SCA init on the fingerprint launcher, whose success resumes the login.
     */
    override fun showFingerprintUnavailable() {
        coroutineSwitcher.runOnMain {
            gridViewController.resetGrid()
            af90FingerprintScaInitLauncher.launch(Af90ScaInitActivity.createIntent(requireContext()))
        }
    }

    /**
     * Launches AF90 SCA init on the launcher whose success calls loginWithAf90Sca.
     */
    override fun displayAf90ScaRequired() {
        coroutineSwitcher.runOnMain {
            gridViewController.resetGrid()
            af90ScaInitLauncher.launch(Af90ScaInitActivity.createIntent(requireContext()))
        }
    }

    /**
     * Not part of any implemented interface, so it is called directly on the fragment. It needs
     * the launchers registered in onViewCreated.
     */
    fun displayAf90ScaRequiredNoOptionAvailable() {
        coroutineSwitcher.runOnMain {
            gridViewController.resetGrid()
            af90ScaNoOptionLauncher.launch(
                Af90ScaRequiredNoOptionAvailableActivity.createIntent(
                    requireContext()
                )
            )
        }
    }

    /**
     * Warns that the password expires or has expired. The positive button always leads to a
     * password change. The "later" button is added only when the change is not forced.
     */
    override fun showExpiredPasswordScreen(
        user: User,
        positiveButtonTitle: String,
        errorDisplayModel: ErrorDisplayModel,
        isLastChanceToLate: Boolean,
        isForceChange: Boolean
    ) {
        analytics
            .newContent("Connexion")
            .withScreen("Connexion/modifier code secret/avertissement seuil")
            .send()

        val builder = AlertDialog.Builder(requireContext())
            .setMessage(errorDisplayModel.message)
            .setCancelable(false)
            .setPositiveButton(positiveButtonTitle) { _, _ ->
                onChangePasswordConfirmed(isLastChanceToLate, user)
            }

        if (!isForceChange) {
            builder.setNegativeButton(R.string.common_later) { _, _ ->
                onLaterClicked(isLastChanceToLate, user)
            }
        }

        builder.show()
    }

    /**
     * Runs the pre-home setup first, then opens the password change under request code 42. A
     * redirect intent, adjusted for the profile, rides along if present. A cancelled result makes
     * onActivityResult go back.
     */
    private fun onChangePasswordConfirmed(
        isLastChanceToLate: Boolean,
        user: User
    ) {
        beforeStartHome()
        redirectIntent?.run {
            startActivityForResult(
                ChangePasswordActivity.newRedirectIntent(
                    requireContext(),
                    isLastChanceToLate,
                    fixItemForProfile(user, this)
                ),
                42
            )
        } ?: startActivityForResult(
            ChangePasswordActivity.newIntent(
                requireContext(),
                isLastChanceToLate,
                false
            ),
            42
        )
    }

    /**
     * On the last chance the user goes on to home as if the login had finished. Otherwise the
     * Prehome screen is tracked and the user goes back.
     */
    private fun onLaterClicked(
        isLastChanceToLate: Boolean,
        user: User
    ) {
        if (isLastChanceToLate) {
            showUser(user)
        } else {
            analytics
                .newContent("Prehome")
                .withScreen("Prehome")
                .send()
            requireActivity().onBackPressed()
        }
    }

    /**
     * Called from the max-profiles dialog. It uses the nullable activity, so it does nothing when
     * already detached.
     */
    private fun onMaxProfilesDismissed() {
        gridViewController.resetGrid()
        activity?.onBackPressed()
    }

    /**
     * Resets the grid, then recomputes its visibility from the current identifier length.
     */
    private fun onErrorConfirmed() {
        gridViewController.resetGrid()
        resetGridAndRefresh()
    }

    /**
     * Secondary-profile registration only opens the confirmation screen, with no pre-home setup.
     * Otherwise fingerprint is switched off and one target is picked in order: single redirect,
     * then redirect list, then the default home with the auto-enrollment flag.
     */
    private fun openHome(user: User) {
        if (isSecondaryProfileRegistration) {
            startActivity(MultiProfileConfirmationActivity.createIntent(activity))
        } else {
            beforeStartHome()
            fingerprintLoginPresenter.setFingerprintEnabled(false)
            redirectIntent?.run {
                // Each run block returns Unit, which is not null, so the following ?: branches run
                // only when the redirect field itself is null.
                startActivity(loginFactory.getRedirectIntent(requireContext(), fixItemForProfile(user, this)))
            } ?: redirectIntents?.run {
                startActivity(loginFactory.getHomeIntentWithRedirects(requireContext(), this))
            } ?: run {
                startActivity(loginFactory.getHomeIntentWithFingerprint(requireContext(), fingerprintAutoEnrollment))
            }
        }
    }

    /**
     * The host must be a BaseActivity for the Celebrus initialisation. Flagship setup and
     * postLogin run one after the other on a background coroutine. The grid timer stops on the
     * calling thread.
     */
    private fun beforeStartHome() {
        (requireActivity() as BaseActivity).celebrusWrapper.initialize(requireContext().applicationContext)
        coroutineSwitcher.runOnBackground {
            flagShipWrapperInterface.initialize(requireActivity().application)
            commonLoginController.postLogin()
        }
        gridViewController.stopTimer()
    }

    /**
     * Only for multi-profile users with a PRO segment: an ACCOUNTS_AND_CARDS drawer item becomes
     * CARDS. The given intent is changed in place and returned; every other case returns it
     * unchanged.
     */
    private fun fixItemForProfile(user: User, redirectToIntent: Intent): Intent {
        if (isMultiProfile) {
            redirectToIntent.extras?.let { extras ->
                val item = extras.get("EXTRA_ITEM")

                if (item is DrawerMenuItem) {
                    if (item == DrawerMenuItem.ACCOUNTS_AND_CARDS && user.segment == ProfileType.PRO) {
                        redirectToIntent.removeExtra("EXTRA_ITEM")
                        redirectToIntent.putExtra("EXTRA_ITEM", DrawerMenuItem.CARDS)
                    }
                }
            }
        }

        return redirectToIntent
    }

    /**
     * The main executor makes FingerprintCallback run on the UI thread, where it touches views.
     */
    private fun createBiometricPrompt(): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(requireContext())
        return BiometricPrompt(this, executor, FingerprintCallback())
    }

    /**
     * Collects the device details sent with logins and notification requests: Android ID, device
     * type label, app label, model, SDK level as text, a fixed true flag and a fixed version
     * string.
     */
    private fun createDeviceInfo(): ProfileNotificationDisplayModel {
        val androidId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
        val deviceType = if (deviceManager.isTablet) {
            getString(R.string.profile_notification_tablet)
        } else {
            getString(R.string.profile_notification_smartphone)
        }

        return ProfileNotificationDisplayModel(
            androidId,
            deviceType,
            getString(R.string.profile_notification_mes_comptes),
            Build.MODEL,
            Build.VERSION.SDK_INT.toString(),
            true,
            "4.58.1"
        )
    }

    /**
     * Builds fragments whose arguments match the keys read in onCreate and in the lazy
     * secondary-profile flag.
     */
    companion object Factory {
        private const val EXTRA_GUEST_MODE = "extra_guest_mode"
        private const val EXTRA_SECONDARY_PROFILE_REGISTRATION_MODE =
            "EXTRA_SECONDARY_PROFILE_REGISTRATION_MODE"
        private const val ID = "id"

        fun newInstance(): LoginFragment {
            return LoginFragment()
        }

        /**
         * Adds to the existing bundle instead of replacing it, so an id or guest flag set earlier
         * is kept.
         */
        private fun withRedirectIntent(
            intentToRedirect: Intent,
            loginFragment: LoginFragment
        ): LoginFragment {
            loginFragment.arguments =
                (loginFragment.arguments ?: Bundle()).apply {
                    putParcelable("REDIRECT_INTENT_BUNDLE_KEY", intentToRedirect)
                }

            return loginFragment
        }

        /**
         * Same merge as withRedirectIntent, for a list of redirects.
         */
        private fun withRedirectIntents(
            intentsToRedirect: ArrayList<Intent>,
            loginFragment: LoginFragment
        ): LoginFragment {
            loginFragment.arguments =
                (loginFragment.arguments ?: Bundle()).apply {
                    putParcelableArrayList("REDIRECT_INTENTS_BUNDLE_KEY", intentsToRedirect)
                }

            return loginFragment
        }

        fun newInstanceWithRedirect(intentToRedirect: Intent): LoginFragment {
            return withRedirectIntent(intentToRedirect, newInstance())
        }

        fun newInstanceWithRedirects(intentsToRedirect: ArrayList<Intent>): LoginFragment {
            return withRedirectIntents(intentsToRedirect, newInstance())
        }

        /**
         * Starts from a fresh bundle holding only the identifier.
         */
        fun newInstanceForId(
            id: String
        ): LoginFragment {
            val fragment = LoginFragment()
            fragment.arguments = Bundle().apply {
                putString(ID, id)
            }

            return fragment
        }

        /**
         * The id bundle is created first and the redirect merged into it, so both survive.
         */
        fun newInstanceWithRedirectAndId(
            intentToRedirect: Intent,
            id: String
        ): LoginFragment {
            return withRedirectIntent(
                intentToRedirect,
                newInstanceForId(id)
            )
        }

        /**
         * Same order as newInstanceWithRedirectAndId: the id first, then the list of redirects.
         */
        fun newInstanceWithRedirectsAndId(
            intentsToRedirect: ArrayList<Intent>,
            id: String
        ): LoginFragment {
            return withRedirectIntents(
                intentsToRedirect,
                newInstanceForId(id)
            )
        }

        /**
         * Enables fingerprint auto-enrollment on the given login fragment.
         */
        private fun withAutoEnrollment(loginFragment: LoginFragment): LoginFragment {
            loginFragment.arguments = (loginFragment.arguments ?: Bundle())
                .apply {
                    putBoolean(
                        "EXTRA_FINGERPRINT_AUTOMATIC_ENROLLMENT",
                        true
                    )
                }

            return loginFragment
        }

        /**
         * The id bundle is created first, then the auto-enrollment flag is merged in.
         */
        fun newInstanceWithAutoEnrollmentForId(
            id: String
        ): LoginFragment {
            return withAutoEnrollment(
                newInstanceForId(id)
            )
        }

        /**
         * Guest mode without redirects; onCreate turns this into a hidden memorize switch.
         */
        fun newGuestInstance(): LoginFragment {
            val newInstance = LoginFragment()

            newInstance.arguments = Bundle().apply {
                putBoolean(EXTRA_GUEST_MODE, true)
            }

            return newInstance
        }

        /**
         * The guest flag goes in first, and the redirect is merged into that bundle.
         */
        fun newGuestInstanceWithRedirect(intentToRedirect: Intent): LoginFragment {
            val newInstance = LoginFragment()

            newInstance.arguments = Bundle().apply {
                putBoolean(EXTRA_GUEST_MODE, true)
            }

            return withRedirectIntent(intentToRedirect, newInstance)
        }

        /**
         * Sets only the registration flag, which the lazy property reads on first access.
         */
        fun newSecondaryProfileInstance(): LoginFragment {
            val newInstance = LoginFragment()

            newInstance.arguments = Bundle()
                .apply {
                    putBoolean(EXTRA_SECONDARY_PROFILE_REGISTRATION_MODE, true)
                }

            return newInstance
        }
    }
}
