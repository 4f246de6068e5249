/*
 * Fragment that lets the user build a list of attachments from the camera, the gallery or a file
 * browser, and hands each one to an AttachmentController. User actions and picker results start
 * controller calls on a background coroutine. The controller answers through the AttachmentView
 * methods, which switch to the main thread to update the adapter, the title, the view flipper and
 * error dialogs. onAttach must run first so the fragment is given to the injected component, and
 * the result launchers are registered in onCreate, before the fragment starts, as the Activity
 * Result API requires. Each source is a pair of launchers: a permission launcher whose callback
 * starts the matching picker when nothing was denied.
 */
package net.norvemex.mescomptes.smartcontestation.attachment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import fr.lorveto.android.common.contracts.CameraCaptureContract
import fr.lorveto.android.common.contracts.CameraPermissionContract
import fr.lorveto.android.common.contracts.UriContract.ContractAttachmentType
import fr.lorveto.android.common.contracts.ExtraPermissionContract
import fr.lorveto.android.common.contracts.GetContentContract
import fr.lorveto.android.common.contracts.PermissionProvider
import fr.lorveto.android.common.contracts.PickImageContract
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.smartcontestation.attachment.AttachmentDataSourceProvider
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentController
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentView
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentViewModel
import fr.lorveto.smartcontestation.attachment.infrastructure.FileHandler
import fr.lorveto.shared.android.BaseFragment
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.SmartContestationUploadAttachmentBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.smartcontestation.SmartContestationComponent
import net.norvemex.mescomptes.smartcontestation.SmartContestationDisplayAttachmentActivity
import net.norvemex.mescomptes.smartcontestation.StartProcessView
import net.norvemex.mescomptes.smartcontestation.ViewInjector
import net.norvemex.mescomptes.smartcontestation.adapter.AttachmentAdapter

/**
 * Implements AttachmentView so the controller can drive the screen, and ViewInjector so the host
 * can supply the StartProcessView used by the continue button.
 */
class SmartContestationUploadAttachmentFragment : BaseFragment(), AttachmentView, ViewInjector {

    companion object {

        fun create(): SmartContestationUploadAttachmentFragment {
            return SmartContestationUploadAttachmentFragment()
        }
    }

    // region VARIABLE
    lateinit var controller: AttachmentController
    /**
     * Assigned in onCreateView; every use of it comes after that, from onViewCreated or later
     * callbacks.
     */
    private lateinit var binding: SmartContestationUploadAttachmentBinding
    /**
     * Built in onAttach from the context's ContentResolver; nothing else in this class reads it.
     */
    private lateinit var attachmentStore: FileHandler
    /**
     * Bound to this fragment's lifecycle: runOnBackground wraps controller calls and runOnMain
     * wraps view updates, so controller callbacks may arrive from any thread.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.forFragment(this)
    /**
     * Set only by inject; onContinueClicked throws UninitializedPropertyAccessException if inject
     * was never called.
     */
    private lateinit var stepListener: StartProcessView

    // Register result interface for communication purpose
    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<Unit>
    /**
     * Each permission launcher's callback starts the launcher below it, so a picker is reached
     * only after its permission check reports no denials.
     */
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Unit>
    private lateinit var galleryPermissionLauncher: ActivityResultLauncher<Unit>
    private lateinit var pickFromGalleryLauncher: ActivityResultLauncher<Unit>
    private lateinit var browserPermissionLauncher: ActivityResultLauncher<Unit>
    private lateinit var pickFromBrowserLauncher: ActivityResultLauncher<Unit>

    /**
     * Created on first access in onViewCreated; its item callbacks are bound by reference to this
     * fragment's selection and deletion handlers.
     */
    private val adapter: AttachmentAdapter by lazy { AttachmentAdapter(::onAttachmentSelected, ::onAttachmentDeleted) }
    // endregion

    // region OVERRIDE
    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the fragment is handed to the attachment component before
        // the base class sees the attach.
        AppComponentHolder.component
            .scopeManager
            .get(SmartContestationComponent::class.java)
            .attachmentComponent(AttachmentDataSourceProvider(this))
            .onAttachment(this)

        attachmentStore = FileHandler(context.contentResolver)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration must stay in onCreate; registering after the fragment reaches STARTED
        // throws IllegalStateException.
        initRegisterForActivityResults()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SmartContestationUploadAttachmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Any menu item, whatever its id, starts deleteAllAttachments in the background; the returned
     * Boolean still comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        coroutineSwitcher.runOnBackground {
            controller.deleteAllAttachments()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.uploadAttachmentRecyclerView.adapter = adapter
        initListeners()
        // Both calls share one coroutine, so reloadAttachments starts only after loadAttachments
        // returns.
        coroutineSwitcher.runOnBackground {
            controller.loadAttachments()
            controller.reloadAttachments()
        }
    }

    /**
     * 13 is the request code this class uses when it starts
     * SmartContestationDisplayAttachmentActivity. Only when that returns with result code 14 are
     * deletions reset and attachments loaded again; any other pair goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //Coming back from DisplayAttachment Screen
        when {
            (requestCode == 13 && resultCode == 14) -> {
                coroutineSwitcher.runOnBackground {
                    controller.resetDeletions()
                    controller.loadAttachments()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
    // endregion

    // region FUNCTIONS
    override fun showRequirement(attachmentLabel: String, attachmentRequirement: String) {
        // A new bottom sheet is built on every call. Each safe call skips a view the layout lacks,
        // and each option dismisses the sheet before it starts its permission launcher.
        coroutineSwitcher.runOnMain {
            val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.MesComptes_Theme_BottomSheetDialog)
            bottomSheetDialog.setContentView(R.layout.bottom_sheet_smart_contestation_upload_attachment)
            bottomSheetDialog.show()

            val actionNameTextView = bottomSheetDialog.findViewById<TextView>(R.id.actionNameTextView)
                actionNameTextView?.text = getString(R.string.smart_contestation_upload_attachment_label_with_requirement, attachmentLabel, attachmentRequirement)
            val takePictureTextView = bottomSheetDialog.findViewById<TextView>(R.id.takePictureTextView)
                takePictureTextView?.setOnClickListener {
                    bottomSheetDialog.dismiss()
                    cameraPermissionLauncher.launch(Unit)
                }
            val galleryTextView = bottomSheetDialog.findViewById<TextView>(R.id.galleryTextView)
                galleryTextView?.setOnClickListener {
                    bottomSheetDialog.dismiss()
                    galleryPermissionLauncher.launch(Unit)
                }
            val browseTextView = bottomSheetDialog.findViewById<TextView>(R.id.browseTextView)
                browseTextView?.setOnClickListener {
                    bottomSheetDialog.dismiss()
                    browserPermissionLauncher.launch(Unit)
                }
        }
    }
    /**
     * Only updates the screen title; unlike showRequirement, it opens no sheet.
     */
    override fun showRequirementAlert(attachmentLabel: String, attachmentRequirement: String) {
        coroutineSwitcher.runOnMain {
            binding.uploadAttachmentTitleTextView.text = getString(R.string.smart_contestation_upload_attachment_label_with_requirement, attachmentLabel, attachmentRequirement)
        }
    }

    override fun showRemovedAttachment(attachment: AttachmentViewModel) {
        coroutineSwitcher.runOnMain { adapter.removeAttachment(attachment) }
    }

    override fun showAttachments(attachments: List<AttachmentViewModel>) {
        coroutineSwitcher.runOnMain { adapter.replaceAttachments(attachments) }
    }

    /**
     * Once the item is added, the flipper returns to child 0 and the display activity opens with
     * false under request code 13, so its result comes back to onActivityResult.
     */
    override fun showAddedAttachment(attachment: AttachmentViewModel) {
        coroutineSwitcher.runOnMain {
            adapter.addAttachment(attachment)
            binding.viewFlipper.displayedChild = 0

            startActivityForResult(SmartContestationDisplayAttachmentActivity.createIntent(requireContext(), false), 13)
        }
    }
    /**
     * The flag is passed straight to the continue button's isEnabled.
     */
    override fun setLoading(enabled: Boolean) {
        coroutineSwitcher.runOnMain {
            binding.continueButton.isEnabled = enabled
        }
    }

    /**
     * Both error paths reset the flipper to child 0 first, so the progress child set by a picker
     * callback does not stay visible behind the dialog.
     */
    override fun showGenericError() {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 0
            showGenericErrorDialog()
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 0
            showErrorDialog(errorDisplayModel)
        }
    }

    override fun inject(stepListener: StartProcessView) {
        this.stepListener = stepListener
    }

    /**
     * The controller query starts in the background while the display activity, this time with
     * true, is launched at once on the calling thread under the same request code 13.
     */
    private fun onAttachmentSelected(attachmentId: String) {
        coroutineSwitcher.runOnBackground {
            controller.getAttachmentsByReason(attachmentId)
        }

        startActivityForResult(SmartContestationDisplayAttachmentActivity.createIntent(requireContext(), true), 13)
    }

    private fun onAttachmentDeleted(attachmentId: String) {
        coroutineSwitcher.runOnBackground {
            controller.deleteAttachment(attachmentId)
        }
    }

    private fun initListeners() {
       binding.run {
           continueButton.setOnClickListener { onContinueClicked(it) }
           addFileButton.setOnClickListener { onUploadClicked(it) }
       }
    }

    // Manage registration of events during onCreate
    private fun initRegisterForActivityResults() {
        // The callback receives the denied permissions; an empty list means the capture launcher
        // can start.
        cameraPermissionLauncher = registerForActivityResult(CameraPermissionContract()) { onCameraPermissionResult(it) }
        takePhotoLauncher = registerForActivityResult(CameraCaptureContract()) { onCameraPhotoTaken(it) }

        // Gallery and browser each register their own ExtraPermissionContract instance, so each
        // result reaches only its own callback.
        galleryPermissionLauncher = registerForActivityResult(ExtraPermissionContract()) { onGalleryPermissionResult(it) }
        pickFromGalleryLauncher = registerForActivityResult(PickImageContract()) { onGalleryImagePicked(it) }

        browserPermissionLauncher = registerForActivityResult(ExtraPermissionContract()) { onBrowserPermissionResult(it) }
        // Accepts any content type.
        pickFromBrowserLauncher = registerForActivityResult(GetContentContract(ContractAttachmentType.AnyType.instance)) { onBrowserFilePicked(it) }
    }

    /**
     * A null Uri, as when the pick is cancelled, does nothing. Otherwise the flipper shows child 1
     * and the controller gets the Uri together with the app's cache directory.
     */
    private fun onGalleryImagePicked(uri: Uri?) {
        if (uri != null) {
            binding.viewFlipper.displayedChild = 1
            coroutineSwitcher.runOnBackground {
                controller.addAttachmentToCache(requireContext().cacheDir, uri)
            }
        }
    }

    /**
     * Unlike the gallery and browser paths, a captured photo goes to addAttachment without a cache
     * directory.
     */
    private fun onCameraPhotoTaken(uri: Uri?) {
        if (uri != null) {
            binding.viewFlipper.displayedChild = 1
            coroutineSwitcher.runOnBackground {
                controller.addAttachment(uri)
            }
        }
    }

    /**
     * Follows the same path as onGalleryImagePicked.
     */
    private fun onBrowserFilePicked(uri: Uri?) {
        if (uri != null) {
            binding.viewFlipper.displayedChild = 1
            coroutineSwitcher.runOnBackground {
                controller.addAttachmentToCache(requireContext().cacheDir, uri)
            }
        }
    }

    /**
     * A denial shows the settings dialog and does not request again.
     */
    private fun onCameraPermissionResult(permissionsNotGranted: List<String>) {
        if (permissionsNotGranted.isEmpty()) {
            takePhotoLauncher.launch(Unit)
        } else {
            showPermissionDeniedDialog(permissionsNotGranted)
        }
    }

    private fun showPermissionDeniedDialog(permissions: List<String>) {
        // A denial the system would no longer explain ("don't ask again") leads to the settings
        // dialog; one it would still explain is left to the next request.
        val shouldShowRationale = permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it) }
        if (!shouldShowRationale) {
            // The dialog cannot be cancelled by back or an outside tap. Cancel just closes it, and
            // the positive button opens the app settings.
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.add_a_document)
                .setCancelable(false)
                .setMessage(R.string.edoc_open_parameter)
                .setPositiveButton(R.string.common_open_parameter, ::openAppSettings)
                .setNegativeButton(R.string.common_cancel, null)
                .show()
        }
    }

    /**
     * A denial is passed to showPermissionRationale with this same launcher, which requests the
     * permission again when the rationale dialog closes.
     */
    private fun onGalleryPermissionResult(permissionsNotGranted: List<String>) {
        if (permissionsNotGranted.isEmpty()) {
            pickFromGalleryLauncher.launch(Unit)
        } else {
            // try again
            showPermissionRationale(galleryPermissionLauncher)
        }
    }

    private fun onBrowserPermissionResult(permissionsNotGranted: List<String>) {
        if (permissionsNotGranted.isEmpty()) {
            pickFromBrowserLauncher.launch(Unit)
        } else {
            // try again
            showPermissionRationale(browserPermissionLauncher)
        }
    }

    /**
     * The rationale check uses PermissionProvider().permission, not the denied list. If the system
     * reports no rationale, nothing is shown and the flow ends. Otherwise any dismissal of the
     * dialog relaunches the given launcher, so the request repeats for as long as the user denies
     * and a rationale is still reported.
     */
    private fun showPermissionRationale(laucher: ActivityResultLauncher<Unit>) {
        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), PermissionProvider().permission)
        if (shouldShowRationale) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.profile_picture_permission_rationale_title)
                .setMessage(R.string.profile_picture_permission_rationale_content)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener { launchAfterRationale(laucher, it) }
                .show()
        }
    }

    private fun launchAfterRationale(launcher: ActivityResultLauncher<Unit>, dialog: DialogInterface) {
        launcher.launch(Unit)
    }

    /**
     * The signature matches DialogInterface.OnClickListener, so it can be passed to
     * setPositiveButton by reference. The intent opens this package's app details page through a
     * package Uri. Result code 666 matches no branch in onActivityResult, so that result goes to
     * super.
     */
    private fun openAppSettings(dialog: DialogInterface, which: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        startActivityForResult(intent, 666)
    }
    /**
     * This only clears attachments in the background. The source picker opens only from
     * showRequirement.
     */
    private fun onUploadClicked(view: View) {
        coroutineSwitcher.runOnBackground {
            controller.clearAttachments()
        }
    }

    /**
     * The continue button only asks stepListener to show loading; no controller call is made here.
     */
    private fun onContinueClicked(view: View) {
        stepListener.showLoading()
    }
    // endregion
}
