/*
 * Shows the profile and settings screen and sends its taps to presenters and to other activities.
 * onCreate builds the Dagger component that fills the @Inject fields, registers the
 * activity-result launchers and hands the injected presenters to mainCoordinatorLazy. onStart
 * binds clicks, puts the three view controllers into the injected ValueHolder fields that
 * presenters report through, and starts the loads; onDestroy empties those holders again.
 * Presenter callbacks that may arrive off the main thread go through
 * lifecycleContextSwitcher.runOnMain before touching binding. A new profile picture goes from the
 * avatar bottom sheet through a permission launcher, then the camera or an image chooser, and ends
 * in profileInfoPresenter.uploadPicture.
 */
package net.norvemex.mescomptes.profile.info

import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import butterknife.ButterKnife

import com.google.android.material.bottomsheet.BottomSheetDialog

import fr.lorveto.android.common.DrawableTints.tintWithColorAccent
import fr.lorveto.android.common.contracts.CameraPermissionContract
import fr.lorveto.android.common.contracts.ExtraPermissionContract
import fr.lorveto.android.common.contracts.PickImageWithChooserContract
import fr.lorveto.android.common.helpers.ExposedByteArrayOutputStream
import fr.lorveto.android.common.phonenumber.status.StatusLoader
import fr.lorveto.android.common.phonenumber.status.StatusSink
import fr.lorveto.android.common.keypass.status.StatusPresenter
import fr.lorveto.android.common.keypass.status.StatusView
import fr.lorveto.android.common.profile.ProfileStatusView
import fr.lorveto.android.common.profile.ProfileUnderAgeView
import fr.lorveto.android.common.profile.displaymodel.ProfileDisplayModel
import fr.lorveto.android.common.profile.info.ProfileInfoPresenter
import fr.lorveto.android.common.profile.info.ProfileNameController
import fr.lorveto.android.common.profile.instanttransfer.access.AccessChecker
import fr.lorveto.android.common.profile.instanttransfer.access.AccessView
import fr.lorveto.anr.presentation.AnrMailStatusViewModel
import fr.lorveto.anr.presentation.AnrMailStatusUiState
import fr.lorveto.batch.BatchScreen
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessPresenter
import fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessView
import fr.lorveto.demat.routing.infrastructure.Router
import fr.lorveto.demat.routing.infrastructure.RoutingView
import fr.lorveto.extrabankingservices.parameters.ExtraBankingEntryState
import fr.lorveto.extrabankingservices.parameters.ExtraBankingServicesParametersViewModel
import fr.lorveto.fiabilisationemail.mesparametres.infrastructure.EmailSettingsPresenter
import fr.lorveto.kyc.ipe.DashboardViewHolder
import fr.lorveto.kyc.ipe.infrastructure.CoercionInteractorBridge
import fr.lorveto.kyc.ipe.infrastructure.KycAwarenessView
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.multiprofile.parametervisibility.ParameterVisibilityController
import fr.lorveto.multiprofile.parametervisibility.ParameterVisibilityView
import fr.lorveto.multiprofile.parametervisibility.ParameterVisibilityViewHolder
import fr.lorveto.onetrust.ConsentManager
import fr.lorveto.onetrust.mesparametres.SettingsScreen
import fr.lorveto.onetrust.mesparametres.infrastructure.SettingsFacade
import fr.lorveto.profile.mesparametres.donnesetautorisations.DataConsentPresenter
import fr.lorveto.profile.mesparametres.donnesetautorisations.DataConsentScreenModel
import fr.lorveto.profile.mesparametres.view.ProfileOptionsDialogView
import fr.lorveto.profile.mesparametres.view.ProfileOptionsView
import fr.lorveto.shared.android.accessibility.setLabelForView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

import java.io.FileNotFoundException

import javax.inject.Inject

import kotlin.math.atan2

import kotlinx.coroutines.launch

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.dashboard.viewholder.MainWidgetViewHolder
import net.norvemex.mescomptes.databinding.ProfileAndParametersFragmentBinding
import net.norvemex.mescomptes.extrabankingservices.hub.ExtraBankingServicesHubActivity
import net.norvemex.mescomptes.fiabilisationemail.editemail.EmailEditActivity
import net.norvemex.mescomptes.fiabilisationemail.mesparametres.SettingsFactory
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.kyc.gsk.InteractorFactory
import net.norvemex.mescomptes.kyc.gsk.hubinfo.PersonalInfoHubActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.MultiProfileParametersActivity
import net.norvemex.mescomptes.phonenumber.router.PhoneNumberActivity
import net.norvemex.mescomptes.phonenumber.verification.PhoneNumberNewActivity
import net.norvemex.mescomptes.phonenumber.anrv2.blockedwhenupdated.AnrStatusBlockedWhenUpdated
import net.norvemex.mescomptes.profile.pfmAutoCateg.ProfilePfmAutoCategActivity
import net.norvemex.mescomptes.webview.profile.WebViewRiskProfileActivity
import net.norvemex.mescomptes.profile.info.webview.WebViewProfileActivity

/**
 * Besides its own screen, the fragment is the view for the avatar options sheet
 * (ProfileOptionsView), for the personal-info prompts (KycAwarenessView) and for multi-profile
 * visibility (ParameterVisibilityView), and it handles touches on the profile image itself.
 */
class ProfileAndParametersFragment : BaseHomeFragment(),
    ProfileOptionsView,
    KycAwarenessView,
    View.OnTouchListener,
    ParameterVisibilityView {
    companion object {
        /**
         * Static method creating the fragment
         * @param startParameters the start arguments, an empty bundle is used when null
         * @return the fragment instance
         */
        @JvmStatic
        fun newInstance(startParameters: Bundle?): ProfileAndParametersFragment {
            val dialog = ProfileAndParametersFragment()
            // A null start bundle becomes an empty one, so arguments stay non-null until onStart
            // reads them and clears them.
            dialog.arguments = startParameters ?: Bundle()
            return dialog
        }
    }


    /**
     * Created on first use in onCreate, where it is passed to SettingsScreen before injection. It
     * only receives its presenters afterwards through injectDependencies.
     */
    val mainCoordinatorLazy by lazy { ProfileAndParametersViewController() }
    /**
     * Reads profileInfoPresenter when first built, so it must not be touched before bindFragment
     * has injected it; its first use is in onStart.
     */
    private val profileInfoHelperLazy by lazy { ProfileViewController(this, profileInfoPresenter) }
    /**
     * Built while the Dagger component is still being configured in onCreate, so it can only
     * depend on this fragment and lifecycleContextSwitcher, both available before injection.
     */
    private val profileHelperLazy by lazy {
        ProfileAndParametersSecurityViewController(
            this, lifecycleContextSwitcher
        )
    }

    var binding: ProfileAndParametersFragmentBinding by viewBinding()

    private lateinit var changeNameController: ProfileNameController
    /**
     * Set from outside this file. While it is null, the avatar and name clicks do nothing.
     */
    var displayModel: ProfileDisplayModel? = null
    /**
     * All four launchers are assigned in registerActivityResultLaunchers during onCreate and stay
     * for the fragment's lifetime.
     */
    private lateinit var pickPictureFromIntentChooser: ActivityResultLauncher<Unit>
    private lateinit var checkPermissionsForIntentChooser: ActivityResultLauncher<Unit>
    private lateinit var takePhotoFromCamera: ActivityResultLauncher<Void?>
    private lateinit var checkPermissionsForCamera: ActivityResultLauncher<Unit>

    @Inject
    lateinit var profileInfoPresenter: ProfileInfoPresenter
    @Inject
    lateinit var errorPresenter: ErrorProvider
    @Inject
    lateinit var sessionRepository: SessionStore
    @Inject
    lateinit var mesParametresAddressEmailPresenter: EmailSettingsPresenter
    @Inject
    lateinit var phoneNumberStatusPresenter: StatusLoader
    @Inject
    lateinit var keyPassStatusPresenter: StatusPresenter
    @Inject
    lateinit var presenterDonneesEtAutorisations: DataConsentPresenter
    @Inject
    lateinit var instantTransferSettingsAccessPresenter: AccessChecker
    @Inject
    lateinit var dematFeatureAccessPresenter: FeatureAccessPresenter
    @Inject
    lateinit var dematRoutingController: Router
    @Inject
    lateinit var oneTrustWrapperContract: ConsentManager
    @Inject
    lateinit var preferencesMarketingController: SettingsFacade
    @Inject
    lateinit var multiProfileVisibilityController: ParameterVisibilityController
    @Inject
    lateinit var featureFlipper: FeatureFlipper
    @Inject
    lateinit var anrMailStatusViewModel: AnrMailStatusViewModel

    /**
     * These holders are the indirection between presenters and views: onStart stores a view
     * controller in each, and onDestroy stores null. Presenters that answer after destruction
     * therefore reach no view.
     */
    @Inject
    lateinit var profileInfoViewDecorator: com.elnovex.executordecorator.ValueHolder<ProfileStatusView>

    @Inject
    lateinit var phoneNumberStatusViewDecorator: com.elnovex.executordecorator.ValueHolder<StatusSink>

    @Inject
    lateinit var keyPassStatusViewDecorator: com.elnovex.executordecorator.ValueHolder<StatusView>

    @Inject
    lateinit var isClientUnderAgeDecorator: com.elnovex.executordecorator.ValueHolder<ProfileUnderAgeView>

    @Inject
    lateinit var instantTransferSettingsAccessViewDecorator: com.elnovex.executordecorator.ValueHolder<AccessView>

    @Inject
    lateinit var dematFeatureAccessViewDecorator: com.elnovex.executordecorator.ValueHolder<FeatureAccessView>

    @Inject
    lateinit var dematRoutingViewDecorator: com.elnovex.executordecorator.ValueHolder<RoutingView>

    @Inject
    lateinit var solicitationForPersonalInfoController: CoercionInteractorBridge

    @Inject
    lateinit var extraBankingServicesParametersViewModel: ExtraBankingServicesParametersViewModel

    /**
     * Created when the fragment is constructed, not injected, so the lazy view controllers and the
     * email settings module can use it while onCreate is still building the component.
     */
    val lifecycleContextSwitcher = LifecycleCoroutineContextSwitcher.factory.forFragment(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to finish before super.onCreate and before anything reads an @Inject
        // field; registerActivityResultLaunchers and injectDependencies below both rely on this
        // order.
        DaggerProfileInfoComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .setEmailSettingsModule(SettingsFactory(requireContext(), ProfileAndParametersEmailViewController(this, lifecycleContextSwitcher)))
            .setDataAuthorizationsModule(DataConsentScreenModel(profileHelperLazy))
            .setOneTrustModule(SettingsScreen(mainCoordinatorLazy))
            .setParameterVisibilityModule(ParameterVisibilityViewHolder(this))
            .setKycIpeServiceModule(DashboardViewHolder(this))
            .setKycGskModule(InteractorFactory())
            .build()
            .bindFragment(this)
        super.onCreate(savedInstanceState)
        // Activity Result launchers have to be registered before the fragment reaches STARTED,
        // which is why registration happens here and not in onStart.
        registerActivityResultLaunchers()
        // this::trackButtonAnalytics gives the view controller a way to record button taps through
        // this fragment.
        mainCoordinatorLazy.injectDependencies(
            this,
            profileInfoPresenter,
            dematFeatureAccessPresenter,
            dematRoutingController,
            oneTrustWrapperContract,
            lifecycleContextSwitcher,
            this::trackButtonAnalytics
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileAndParametersFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Mirrors the setValue calls in onStart for the same seven holders, so presenters stop
        // holding the view controllers once the fragment is gone.
        profileInfoViewDecorator.setValue(null)
        phoneNumberStatusViewDecorator.setValue(null)
        keyPassStatusViewDecorator.setValue(null)
        isClientUnderAgeDecorator.setValue(null)
        instantTransferSettingsAccessViewDecorator.setValue(null)
        dematFeatureAccessViewDecorator.setValue(null)
        dematRoutingViewDecorator.setValue(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the phone-number row reflects a status that changed while
        // another screen was on top.
        anrMailStatusViewModel.loadAnrMailStatus()
    }


    override fun onStart() {
        super.onStart()
        // Basics
        bindClick()
        profileHelperLazy.bindClickListeners()
        mainCoordinatorLazy.bindClickListeners()

        // Presenter initializations
        profileInfoViewDecorator.setValue(profileInfoHelperLazy)
        phoneNumberStatusViewDecorator.setValue(profileHelperLazy)
        keyPassStatusViewDecorator.setValue(profileHelperLazy)
        isClientUnderAgeDecorator.setValue(mainCoordinatorLazy)
        instantTransferSettingsAccessViewDecorator.setValue(mainCoordinatorLazy)
        dematFeatureAccessViewDecorator.setValue(mainCoordinatorLazy)
        dematRoutingViewDecorator.setValue(mainCoordinatorLazy)

        // Start data load
        handleSettingsArguments(arguments)
        arguments = null
        profileInfoPresenter.refreshDisplay()
        dematFeatureAccessPresenter.checkSessionAccess()

        binding.profileImageView.setOnTouchListener(this)

        // Rebuilt on each start with the current context. It is used only by onChangeNameClick.
        changeNameController = ProfileNameController(
            profileInfoPresenter,
            requireContext(),
            MainWidgetViewHolder.analyticsTracker
        )

        // Work passed to runOnBackground runs off the main thread. Its results come back through
        // the runOnMain methods of this fragment and its view controllers.
        lifecycleContextSwitcher.runOnBackground { presenterDonneesEtAutorisations.applyConsentState() }
        profileInfoPresenter.load()
        keyPassStatusPresenter.load()
        phoneNumberStatusPresenter.load()
        lifecycleContextSwitcher.runOnBackground {
            multiProfileVisibilityController.refresh()
            mesParametresAddressEmailPresenter.updateFromState()
            preferencesMarketingController.load()
            // goBack is called before handleOrigin, with OriginScreen.PROFILE marking this screen
            // as where the personal-info prompt comes from.
            solicitationForPersonalInfoController.goBack()
            solicitationForPersonalInfoController.handleOrigin(OriginScreen.PROFILE)
        }
        extraBankingServicesParametersViewModel.shouldShowExtraBankingEntry()
        batchWrapper.trackScreen(BatchScreen.PROFILE)
        trackScreen("Parametres", "Parametres/profil")
    }


    /**
     * Rotates the profile image to follow the finger and springs it back to 0 degrees on release.
     * Every event returns true, so the image consumes the whole gesture.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Despite the names, half_height holds half the width (the x centre) and half_width holds
        // half the height (the y centre), and the code uses them consistently that way.
        val half_height: Float = ((binding.profileImageView.width) / 2).toFloat()
        val half_width: Float = ((binding.profileImageView.height) / 2).toFloat()
        val x: Float = event.x
        val y: Float = event.y
        when (event.action) {
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                // atan2 takes the x offset first, so the angle is measured from the downward y
                // axis. For a 200x100 view (centres 100 and 50), a touch at (200, 50) gives
                // atan2(100, 0), which is 90 degrees.
                val rotation = atan2((x - half_height).toDouble(), (y - half_width).toDouble())
                val delta = Math.toDegrees(rotation).toFloat()
                // Kotlin % keeps the sign of the left operand, so the result lies between -360 and
                // 360. The branches below fold it into -180..180. Example: rotation 150 with delta
                // -90 gives 240, which becomes -120; rotation 0 with delta 90 gives -90, which is
                // kept.
                var newRotation: Float = (binding.profileImageView.rotation - delta) % 360;
                if (newRotation > 180) {
                    newRotation -= 360
                } else if (newRotation < -180) {
                    newRotation += 360
                }
                binding.profileImageView.rotation = newRotation
                return true
            }
            // The animation is not stored or cancelled. A new ACTION_DOWN sets rotation directly,
            // overriding it as the finger moves.
            MotionEvent.ACTION_UP -> binding.profileImageView.animate().rotation(0f).setDuration(269)
                .setInterpolator(OvershootInterpolator())
        }
        return true
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAnrMailObservers()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view lifecycle is at least CREATED and restarts collection
            // if it falls below. The scope belongs to the view, so collection ends with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                extraBankingServicesParametersViewModel.state.collect { state ->
                    when (state) {
                        // Loading leaves the row as it is, so the last shown visibility stays
                        // until a final state arrives.
                        ExtraBankingEntryState.Loading -> Unit
                        ExtraBankingEntryState.Visible -> setExtraBankingServicesVisibility(true)
                        ExtraBankingEntryState.Highlighted -> setExtraBankingServicesVisibility(true, true)
                        ExtraBankingEntryState.Hidden -> setExtraBankingServicesVisibility(false)
                    }
                }
            }
        }
    }

    private fun initAnrMailObservers() {
        binding.includeProfileSecurity.phoneNumberLayout.setOnClickListener { onAnrMailClick(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view's lifecycleScope without repeatOnLifecycle, so it runs until
            // the view is destroyed. Every state is still handled, and only AnrMailV2UiState
            // changes the text.
            anrMailStatusViewModel.uiState.collect { uiState ->
                when (uiState) {
                    is AnrMailStatusUiState.AnrMailV2UiState -> {
                        // With a phone number, the description is formatted with that number; when
                        // phoneNumber is null, the label without a number is used.
                        binding.includeProfileSecurity.phoneNumberDescription.text = uiState.phoneNumber?.let {
                            resources.getString(R.string.profile_and_parameters_phone_number_description_label_with_phone_number, it)
                        } ?: run {
                            resources.getString(R.string.profile_and_parameters_phone_number_description_label)
                        }
                    }

                    // These states leave the description text unchanged; the click handler treats
                    // them differently.
                    AnrMailStatusUiState.LoadingUiState -> {}
                    AnrMailStatusUiState.NotEligibleUiState -> {}
                    AnrMailStatusUiState.BlockedUiState -> {}
                    AnrMailStatusUiState.ErrorUiState -> {}
                }
            }
        }
    }


    /**
     * Camera path: onFirstOptionSelected asks for the permission, takes a preview bitmap when
     * nothing is denied, and ends in savePictureBitmap. Gallery path: onSecondOptionSelected asks
     * for its permissions, opens the chooser and ends in loadPictureFromUri.
     */
    private fun registerActivityResultLaunchers() {
        // Camera permission launcher
        checkPermissionsForCamera = registerForActivityResult(CameraPermissionContract()) { deniedPermissions ->
            if (deniedPermissions.isEmpty()) {
                // Camera permission is working!
                takePhotoFromCamera.launch(null)
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), deniedPermissions[0])) {
                // First permission denied, show rational dialog
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.profile_picture_permission_rationale_title)
                    .setMessage(R.string.profile_picture_permission_camera_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener {
                        // Closing the rationale dialog calls onFirstOptionSelected, which requests
                        // the camera permission again. When the rationale is not to be shown, a
                        // denial does nothing.
                        onCameraPermissionDismissed(it)
                    }
                    .show()
            }
        }

        // Camera capture launcher
        takePhotoFromCamera = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) {
            // TakePicturePreview returns null when the user cancels, and onPictureCaptured then
            // ignores it.
            onPictureCaptured(it)
        }

        // Extra permission launchers
        checkPermissionsForIntentChooser = registerForActivityResult(ExtraPermissionContract()) { deniedPermissions ->
            if (deniedPermissions.isEmpty()) {
                // Extra permissions are working
                pickPictureFromIntentChooser.launch(Unit)
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), deniedPermissions[0])) {
                // First permission denied, show rational dialog
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.profile_picture_permission_rationale_title)
                    .setMessage(R.string.profile_picture_permission_rationale_content)
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener {
                        // Same loop as the camera path: closing the rationale asks for the chooser
                        // permissions again through onSecondOptionSelected. Only the first denied
                        // permission decides whether the rationale is shown.
                        onGalleryDismissed(it)
                    }
                    .show()
            }
        }

        // Gallery picker launcher
        val pickPictureLabel = getString(R.string.common_intent_chooser_image_title)
        // The chooser title is read here because getString needs the attached context, which
        // onCreate already has.
        pickPictureFromIntentChooser = registerForActivityResult(PickImageWithChooserContract(pickPictureLabel)) {
            onPictureUriSelected(it)
        }
    }

    private fun bindClick() {
        val mainView = binding

        // Profile Information
        mainView.profileNameTextView.setOnClickListener { onChangeNameClick(it) }
        // The personal-info row gets its listener in a separate helper; the row's visibility is
        // switched by showDataWarning and showStepFourDescription.
        handlePersonalInfoEntryClick()

        // Avatar Edition
        mainView.takePictureImageView.setOnClickListener { onAvatarClick(it) }

        // Profile and saving
        mainView.includeProfileSavings.clientProfileLayout.setOnClickListener { onProfileInfoClick(it) }
        mainView.includeProfileSavings.riskProfileInfoLayout.setOnClickListener { onRiskProfileClick(it) }

        // Profile financial handling
        mainView.includeProfileInformation.financialProfileInfoLayout.setOnClickListener { onFinancialProfileClick(it) }

        // Profile security
        mainView.profileIdHiddenTextView.setOnClickListener { onPasswordClick(it) }
        // The handler returns false, so the long click is reported as not consumed.
        mainView.profileIdTextView.setOnLongClickListener { onProfilePictureLongClick(it) }

        // Profile and parameters
        mainView.includeProfileAndParameters.extraBankingServicesLayout.setOnClickListener { onExtraBankingServicesClick(it) }
        mainView.includeProfileAndParameters.multiProfileLayout.setOnClickListener { onMultiProfileClick(it) }
        mainView.includeProfileAndParameters.cDematLayoutContainer.setOnClickListener { onStatementsReceptionClick(it) }
    }

    private fun handlePersonalInfoEntryClick() {
        binding.includeProfileInformation.personalInfoLayout.setOnClickListener {
            onPersonalInfoPillClick(it)
        }
    }

    private fun onPersonalInfoPillClick(view: View) {
        lifecycleContextSwitcher.runOnBackground {
            // Runs off the main thread; any screen change comes back through the KycAwarenessView
            // methods below.
            solicitationForPersonalInfoController.close()
        }
    }

    private fun onProfileInfoClick(v: View) {
        // In demo sessions this shows the demo message and does not open the profile.
        runIfNotDemo { profileInfoPresenter.openClientProfile() }
    }

    private fun onRiskProfileClick(v: View) {
        runIfNotDemo {
            trackButton("Mon profil de risque")
            startActivity(WebViewRiskProfileActivity.newIntent(requireContext(), getString(R.string.profile_risk_profile_title)))
        }
    }

    private fun onFinancialProfileClick(v: View) {
        // Financial profile click
        runIfNotDemo {
            // The client profile web view opens only when the flag is enabled. The info dialog
            // appears only when isDisabled answers true, and if neither check succeeds the tap
            // does nothing.
            val isClientProfileEnabledViaFlipper = featureFlipper.isEnabled(FeatureFlag.CLIENT_PROFILE)
            if (isClientProfileEnabledViaFlipper) {
                startActivity(WebViewProfileActivity.newIntent(requireContext(), ServiceEndpoint.CLIENT_PROFILE_BPF))
                trackEvent("Parametres - Profil financier")
            } else if (featureFlipper.isDisabled(FeatureFlag.CLIENT_PROFILE)) {
                showInfoDialog()
            }
        }
    }

    private fun onAvatarClick(v: View) {
        // Profile picture edition
        displayModel?.let { currentImageState ->
            val dialog = BottomSheetDialog(requireContext(), R.style.MesComptes_Theme_BottomSheetDialog)
            dialog.setContentView(R.layout.bottom_sheet_avatar)
            // The fragment is passed as the ProfileOptionsView, so the three options arrive at
            // onFirstOptionSelected (camera), onSecondOptionSelected (gallery) and
            // onThirdOptionSelected (remove photo) below.
            AvatarBottomSheetBinder(this, dialog).apply {
                // Binds the binder's views from the inflated sheet before setThirdOptionVisible
                // uses them.
                ButterKnife.bind(this, dialog)
                setThirdOptionVisible(currentImageState.shouldShowDeleteAvatarButton)
            }.also {
                dialog.show()
                trackScreen("Parametres", "Parametres/profil/modifier photo profil")
            }
        }
    }

    private fun onMultiProfileClick(v: View) {
        // Multi profile edition
        trackButton("Profil et parametres - second profil")
        startActivity(MultiProfileParametersActivity.createIntent(requireContext()))
    }

    private fun onPictureCaptured(result: Bitmap?) {
        // A cancelled capture gives null, which ends the flow with no upload and no tracking.
        result?.let { savePictureBitmap(it) }
    }

    private fun onPictureUriSelected(result: Uri?) {
        // A dismissed chooser gives null, which ends the flow with no upload and no tracking.
        result?.let { loadPictureFromUri(it) }
    }

    private fun onChangeNameClick(v: View) {
        // Profile name edition
        displayModel?.let { profileDisplayModel ->
            changeNameController.showEditDialog(profileDisplayModel.user, R.string.validate)
        }
    }

    private fun onPasswordClick(v: View) {
        // Password modification
        passwordVerifiablePresenter.routeToTarget(null, this, R.string.verify_password_description_client_id)
    }

    private fun onAnrMailClick(v: View) {
        // Reads the state at the moment of the tap, so the destination follows the latest status
        // from the ViewModel.
        when (anrMailStatusViewModel.uiState.value) {
            AnrMailStatusUiState.BlockedUiState -> {
                context?.let { AnrStatusBlockedWhenUpdated.showDialog(it) }
            }

            AnrMailStatusUiState.ErrorUiState -> {
                showGenericErrorDialog()
            }

            // A tap during loading has no effect.
            AnrMailStatusUiState.LoadingUiState -> {
                // nothing to do while loading
            }

            AnrMailStatusUiState.NotEligibleUiState -> {
                // Only this older phone-number screen is guarded against demo sessions; the
                // AnrMailV2UiState branch opens its screen directly.
                runIfNotDemo {
                    startActivity(PhoneNumberActivity.newIntent(requireContext()))
                }
            }

            is AnrMailStatusUiState.AnrMailV2UiState -> {
                startActivity(PhoneNumberNewActivity.createIntent(requireContext()))
            }
        }
    }

    private fun onStatementsReceptionClick(v: View) {
        // Paper or digital document reception handling
        trackButton("Parametres - reception des releves et documents")
        lifecycleContextSwitcher.runOnBackground {
            // The click itself shows nothing. The access result comes back through the view held
            // by dematFeatureAccessViewDecorator, which holds mainCoordinatorLazy.
            dematFeatureAccessPresenter.checkCdematAccess()
        }
    }

    private fun onExtraBankingServicesClick(v: View) {
        trackButton("Parametres - services extra-bancaires")
        startActivity(ExtraBankingServicesHubActivity.createIntent(requireContext()))
    }

    private fun onCameraPermissionDismissed(di: DialogInterface?) {
        onFirstOptionSelected()
    }

    private fun onGalleryDismissed(di: DialogInterface?) {
        onSecondOptionSelected()
    }

    /**
     * Only records the long press through celebrusWrapper.
     */
    private fun onProfilePictureLongClick(v: View): Boolean {
        ProfilePictureLongClickTracker().track(celebrusWrapper, requireActivity())
        return false
    }

    private fun handleSettingsArguments(arguments: Bundle?) {
        arguments?.let {
            // The value under settingsExtraEntryToShow picks one entry to open. A missing key, an
            // unknown value or a null bundle opens nothing.
            when (it.get("settingsExtraEntryToShow")) {
                "settingsEntryToShowOnlineStatements" -> dematFeatureAccessPresenter.checkOnlineStatement()
                "settingsEntryToShowAutoCateg" -> startActivity(ProfilePfmAutoCategActivity.createIntent(requireContext()))
                "settingsEntryToShowAutoProfileEmail" -> startActivity(EmailEditActivity.createDefaultIntent(requireContext()))
            }
        }
    }

    private fun loadPictureFromUri(imageUri: Uri) {
        try {
            // openFileDescriptor may return null, and a missing activity also gives null. In both
            // cases nothing is uploaded or tracked. A missing file goes to the catch below
            // instead.
            activity?.contentResolver?.openFileDescriptor(imageUri, "r")?.let { fileDescriptor ->
                // The stream owns the descriptor: the presenter closes it once read, which also
                // closes the descriptor.
                val imageStream = ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor)
                profileInfoPresenter.uploadPicture(imageStream)
                trackPhotoModification()
            }
        } catch (e: FileNotFoundException) {
            showErrorDialog(errorPresenter.toError(e))
        }
    }

    private fun savePictureBitmap(imageBitmap: Bitmap) {
        ExposedByteArrayOutputStream().apply {
            // Compresses as WEBP at quality 100 into the in-memory stream, which is then read back
            // as an InputStream for the upload.
            imageBitmap.compress(Bitmap.CompressFormat.WEBP, 100, this)
            profileInfoPresenter.uploadPicture(toInputStream())
            trackPhotoModification()
        }
    }

    /**
     * Visible shows the row without the pill, Highlighted shows both, and Hidden hides both,
     * because shouldShowPill defaults to false.
     */
    private fun setExtraBankingServicesVisibility(hasExtraBankingServices: Boolean, shouldShowPill: Boolean = false) {
        binding.includeProfileAndParameters.run {
            extraBankingServicesLayout.setVisibility(if (hasExtraBankingServices) View.VISIBLE else View.GONE)
            extraBankingServicesPillTextView.setVisibility(if (shouldShowPill) View.VISIBLE else View.GONE)
        }
    }

    fun showDemoMessage(messageId: Int) {
        // The dialog cannot be cancelled, so it closes only through OK.
        AlertDialog.Builder(requireContext())
            .setMessage(messageId)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * nextStep runs only when sessionRepository.isDemo is false. Otherwise the demo message is
     * shown and nextStep is skipped.
     */
    fun runIfNotDemo(nextStep: () -> Unit) {
        // The demo check runs at tap time, so the same session store answers for every guarded
        // action.
        if (sessionRepository.isDemo()) {
            showDemoMessage(R.string.common_feature_not_availaible_for_demo_message)
        } else {
            nextStep.invoke()
        }
    }

    fun trackButtonAnalytics(analytics: String) {
        trackButton(analytics)
    }

    private fun trackPhotoModification() {
        trackEvent("Modifphoto")
    }

    fun retryLoad() {
        // Retrying shows the same info dialog used by the financial profile and continue-button
        // paths; it does not reload anything.
        showInfoDialog()
    }

    fun displayGeneralError() {
        // Posted to main because presenters may call this from the background blocks started with
        // runOnBackground.
        lifecycleContextSwitcher.runOnMain {
            super.showGenericErrorDialog()
        }
    }

    override fun applyVisibility(visible: Boolean) {
        // multiProfileVisibilityController.refresh runs in the background in onStart, so this hop
        // to main is needed before touching the view.
        lifecycleContextSwitcher.runOnMain {
            binding.includeProfileAndParameters.multiProfileLayout.isVisible = visible
        }
    }

    override fun openBundle(bundle: Bundle?) {
        // The bundle is ignored; the call only reloads the profile through the presenter.
        profileInfoPresenter.load()
    }

    /**
     * This method and showNextStep and hideBackButton toggle the same personalInfoStatusTextView:
     * only this one shows it, and the other two hide it.
     */
    override fun showContactScreen() {
        lifecycleContextSwitcher.runOnMain {
            binding.includeProfileInformation.personalInfoStatusTextView.visibility =
                View.VISIBLE
        }
    }

    override fun showNextStep() {
        lifecycleContextSwitcher.runOnMain {
            binding.includeProfileInformation.personalInfoStatusTextView.visibility =
                View.GONE
        }
    }

    /**
     * This method and showStepFourDescription toggle the whole personal-info row that
     * handlePersonalInfoEntryClick made clickable.
     */
    override fun showDataWarning() {
        lifecycleContextSwitcher.runOnMain {
            binding.includeProfileInformation.personalInfoLayout.visibility =
                View.VISIBLE
        }
    }

    override fun showStepFourDescription() {
        lifecycleContextSwitcher.runOnMain {
            binding.includeProfileInformation.personalInfoLayout.visibility =
                View.GONE
        }
    }

    override fun hideBackButton() {
        lifecycleContextSwitcher.runOnMain {
            binding.includeProfileInformation.personalInfoStatusTextView.visibility =
                View.GONE
        }
    }

    override fun showContinueButton() {
        lifecycleContextSwitcher.runOnMain {
            showInfoDialog()
        }
    }

    override fun showKycLaterScreen() {
        lifecycleContextSwitcher.runOnMain {
            // Opens the personal-info hub with the same OriginScreen.PROFILE that onStart gave
            // handleOrigin.
            startActivity(PersonalInfoHubActivity.createIntent(requireContext(), OriginScreen.PROFILE))
        }
    }


    override fun onFirstOptionSelected() {
        // Starts the camera path; it is also called again when the camera rationale dialog is
        // dismissed.
        checkPermissionsForCamera.launch(Unit)
    }

    override fun onSecondOptionSelected() {
        checkPermissionsForIntentChooser.launch(Unit)
    }

    override fun onThirdOptionSelected() {
        // Removal goes straight to the presenter, with no confirmation and no permission request.
        profileInfoPresenter.removePhoto()
    }

    fun displayError(errorDisplayModel: ErrorDisplayModel) {
        // Like displayGeneralError, this hops to main so background callers can report errors.
        lifecycleContextSwitcher.runOnMain {
            showErrorDialog(errorDisplayModel)
        }
    }

    /**
     * Inner helper class managing the avatar bottom sheet.
     * Updates the cancel button accessibility label and tints the option icons.
     *
     * @param dialog the bottomSheet dialog with avatar edition controls
     */
    internal inner class AvatarBottomSheetBinder(view: ProfileOptionsView, dialog: BottomSheetDialog) :
        ProfileOptionsDialogView(view, dialog) {
        /**
         * Runs the parent visibility change first, so the label target and tints are applied to
         * the final set of options.
         */
        override fun setThirdOptionVisible(visible: Boolean) {
            super.setThirdOptionVisible(visible)
            // Links the cancel button to the third option text when it is shown, otherwise to the
            // second, which is the last option still visible.
            cancelButton.setLabelForView(
                if (visible) thirdOptionText else secondOptionText
            )
            // Update icons colorTint
            for (item in listOf(
                thirdOptionText,
                firstOptionText,
                secondOptionText)
            ) {
                val drawables = item.compoundDrawables
                // Keeps only each option's start drawable (index 0), tinted with the accent
                // colour, and sets the top, end and bottom drawables to null.
                item.setCompoundDrawables(
                    tintWithColorAccent(requireContext(),
                        drawables[0]),
                    null,
                    null,
                    null
                )
            }
        }
    }
}
