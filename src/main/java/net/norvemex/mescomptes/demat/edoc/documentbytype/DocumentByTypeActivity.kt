/*
 * Drives the screen where the user gathers the files for one requested document and then transmits
 * them. Files come from the device picker or the camera, each behind a permission check. Each add,
 * replace or delete goes to an injected controller on the background path. The controllers answer
 * through the view callbacks, which switch the view flipper, rebuild the list and show dialogs on
 * the main path. The state shared by these steps is the bottom sheet, the pendingFile replace
 * flag, the capture store and the last attachment list received. The activity also sends results
 * back to its caller.
 */
package net.norvemex.mescomptes.demat.edoc.documentbytype

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fr.lorveto.android.common.contracts.CameraCaptureContract
import fr.lorveto.android.common.contracts.CameraPermissionContract
import fr.lorveto.android.common.contracts.ExtraPermissionContract
import fr.lorveto.android.common.contracts.GetContentContract
import fr.lorveto.android.common.contracts.UriContract
import fr.lorveto.edoc.CaptureFile
import fr.lorveto.edoc.UploadAttachmentHolder
import fr.lorveto.edoc.UploadAttachmentModule
import fr.lorveto.edoc.UploadProgressController
import fr.lorveto.edoc.domain.Attachment
import fr.lorveto.edoc.infrastructure.android.edoclist.DocumentSelection
import fr.lorveto.edoc.infrastructure.android.uploadattachment.AttachmentDisplayModel
import fr.lorveto.edoc.infrastructure.android.uploadattachment.DocumentByTypeHandler
import fr.lorveto.edoc.infrastructure.android.uploadattachment.DocumentByTypeView
import fr.lorveto.edoc.infrastructure.android.uploadattachment.TransmitDocumentHandler
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentScreen
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentUseCases
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentView
import fr.lorveto.edoc.interactor.edocattachment.DataFileForAddRequest
import fr.lorveto.edoc.interactor.edocattachment.DataFileForDeleteRequest
import fr.lorveto.edoc.interactor.edocattachment.PictureForAddRequest
import fr.lorveto.kyc.ipe.GlobalSolicitationViewHolder
import fr.lorveto.kyc.ipe.domain.SolicitationStatus
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.kyc.ipe.infrastructure.CoercionScreenNavigator
import fr.lorveto.kyc.ipe.infrastructure.DefaultScreenOriginHandler
import fr.lorveto.kyc.ipe.interactor.GlobalSolicitationDisplayModel
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setTextOrHide
import fr.lorveto.shared.android.util.requireSerializableExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ActivityDocumentAttachementBinding
import net.norvemex.mescomptes.demat.edoc.EdocPictureValidationActivity
import net.norvemex.mescomptes.demat.edoc.attachmentpreview.AttachmentPreviewActivity
import net.norvemex.mescomptes.demat.edoc.confirmation.EdocConfirmationActivity
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Implements four view and navigator interfaces, so the injected controllers can call back into
 * it. Every callback override wraps its UI work in coroutineContextSwitcher.runOnMain, because
 * controller calls are started from runOnBackground blocks.
 */
class DocumentByTypeActivity : GreenActivity(), DocumentByTypeView, UploadAttachmentScreen,
        UploadAttachmentView, CoercionScreenNavigator {


    /**
     * Used only after a successful upload, to run handleOrigin with OriginScreen.DOC.
     */
    @Inject
    lateinit var getSolicitationController: DefaultScreenOriginHandler

    /**
     * Loads the attachments for the collect and type ids, both when the screen is created and each
     * time showAttachmentAdded asks for a reload.
     */
    @Inject
    lateinit var documentByTypeController: DocumentByTypeHandler

    /**
     * Receives every add, replace and delete request, plus the full attachment list whenever
     * showAttachments delivers a new one.
     */
    @Inject
    lateinit var uploadAttachmentController: UploadAttachmentUseCases

    /**
     * Called only from the confirmed transmit dialog, with the attachments field as last received.
     */
    @Inject
    lateinit var transmitDocumentController: TransmitDocumentHandler

    /**
     * Stays null until the first showAttachments call; both readers use orEmpty(), so a transmit
     * sent before any load carries an empty list.
     */
    private var attachments: List<Attachment>? = null

    /**
     * Assigned in setupBottomSheet during onCreate and then reused by every click handler, result
     * callback and the overlay callback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<View>

    /* -- Permissions -- */
    private lateinit var checkPermissionsForDocument: ActivityResultLauncher<Unit>
    /**
     * Launched only when the rationale dialog of the first document permission request is
     * dismissed; a second denial ends with an information dialog and no further request.
     */
    private lateinit var checkPermissionsForDocumentSecondTime: ActivityResultLauncher<Unit>
    private lateinit var takeDocumentFromDeviceActivityResultContract: ActivityResultLauncher<Unit>
    private lateinit var checkPermissionsForCamera: ActivityResultLauncher<Unit>
    private lateinit var takePictureWithCamera: ActivityResultLauncher<Unit>

    /* -- Coercion states -- */

    private val docCoercionStatus: SolicitationStep by lazy {
        // Read once, on first access. A missing extra gives UNKNOWN, but a string that is not a
        // SolicitationStep constant name makes valueOf throw IllegalArgumentException;
        // createIntent writes .name, so its values round-trip. Only forwarded to the confirmation
        // screen.
        intent.getStringExtra("PARAM#4")?.let(SolicitationStep::valueOf) ?: SolicitationStep.UNKNOWN
    }

    private val dataCoercionStatus: SolicitationStep by lazy {
        // Same parsing rule as docCoercionStatus, for the PARAM#5 extra.
        intent.getStringExtra("PARAM#5")?.let(SolicitationStep::valueOf) ?: SolicitationStep.UNKNOWN
    }

    private val dataSolicitationStatus: SolicitationStatus by lazy {
        // Same parsing rule, against SolicitationStatus, for the PARAM#6 extra.
        intent.getStringExtra("PARAM#6")?.let(SolicitationStatus::valueOf) ?: SolicitationStatus.UNKNOWN
    }

    /* -- The activity fields -- */


    private val pictureStore = CaptureFile()
    /**
     * Its idCollect and idType go into every controller request, and documentName into titles and
     * tracking paths; the lazy read means the intent must carry PARAM#1, as createIntent does.
     */
    private val addPieceDisplayModel: DocumentSelection by lazy {
        intent.requireSerializableExtra("PARAM#1")
    }

    /**
     * The first value marks replace mode and the second is the id of the attachment to replace.
     * When the first value is true the second is force-unwrapped, so it must be set together with
     * it, as startReplacement does. The add buttons set it back to false, so a later pick made
     * through them is handled as an addition.
     */
    private var pendingFile: Pair<Boolean, String?> = false to null
    /**
     * Defaults to false when the extra is absent; when true, some exits pass result code 1 back to
     * the caller and finish.
     */
    private val isFromKyc: Boolean by lazy {
        intent.getBooleanExtra("PARAM#2", false)
    }

    /**
     * Built at field initialisation from this activity, so it exists before onCreate launches the
     * first load.
     */
    private val coroutineContextSwitcher: LifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Deals with the files which came from the device.
     *
     * @param uri the uri to the file.
     */
    private fun handleForFileFromFileFolder(uri: Uri) {
        // Runs before either request is built, so that pictureStore.currentPath, which both
        // branches pass as the destination path, reflects the file just created in the app's
        // external Pictures directory.
        pictureStore.createImageFile(getExternalFilesDir(Environment.DIRECTORY_PICTURES))

        // The flag is read once, here. The lambdas below read pendingFile.second and currentPath
        // later, so changing either before the background block runs changes the request it sends.
        if (pendingFile.first) {
            // flag is set, the user wants to modify one file, not add a new one
            coroutineContextSwitcher.runOnBackground {
                // A replacement is sent as one call carrying two requests: a delete of the
                // attachment id saved by startReplacement, and an add of the picked uri with the
                // same collect and type ids.
                uploadAttachmentController.replaceFileFromBrowser(
                        DataFileForDeleteRequest(
                                addPieceDisplayModel.idCollect,
                                addPieceDisplayModel.idType,
                                pendingFile.second!!),
                        DataFileForAddRequest(
                                uri,
                                addPieceDisplayModel.idCollect,
                                addPieceDisplayModel.idType,
                                pictureStore.currentPath))
            }
        } else {
            // flag not set, this is an addition to stock
            coroutineContextSwitcher.runOnBackground {
                // An addition carries only the add request, so the existing attachments are left
                // in place.
                uploadAttachmentController.addFileFromBrowser(
                        DataFileForAddRequest(
                                uri,
                                addPieceDisplayModel.idCollect,
                                addPieceDisplayModel.idType,
                                pictureStore.currentPath))
            }
        }
    }

    /**
     * Set in onCreate before setupClickListeners and setupBottomSheet, both of which dereference
     * it.
     */
    private lateinit var binding: ActivityDocumentAttachementBinding

    /**
     * Attaches the behaviour to the choice sheet, starts it hidden and wires the three choices.
     * Take a picture goes to the camera permission flow. Browse and library both go to the same
     * file permission flow, so they end in the same picker.
     */
    private fun setupBottomSheet() {

        // Setup the behavior for the modal
        sheetBehavior = BottomSheetBehavior.from(binding.choiceTypeFileToUpload.root)
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)

        // The callback keeps the dimming overlay in step with the sheet and lets a tap on the
        // overlay close it.
        sheetBehavior.addBottomSheetCallback(
                OverlayBottomSheetCallback(
                binding, this
        ))

        // Add the user click behavior on the 3 items in the modal
        // Click on take a picture
        binding.choiceTypeFileToUpload.takePictureTextView.setOnClickListener {
            trackButton("Ajout de document - prendre une photo")
            requestCameraPermission()
        }

        // Click on browse
        binding.choiceTypeFileToUpload.browseTextView.setOnClickListener {
            trackButton("Ajout de document - parcourir")
            requestFilePermission()
        }

        // Click on gallery
        binding.choiceTypeFileToUpload.libraryTextView.setOnClickListener {
            trackButton("Ajout de document - phototheque")
            requestFilePermission()
        }

    }


    /**
     * The transmit button asks for confirmation first. The two add buttons clear the replace flag
     * before opening the sheet, so a file chosen through them is always added, never swapped in.
     */
    private fun setupClickListeners() {
        // Click on the transmit button on the main screen
        binding.includeAttachmentDocumentList.transmitDocumentButton.setOnClickListener {
            trackButton("Transmettre le document")
            // Not cancelable, so a back press or an outside tap cannot close it; only the send or
            // cancel buttons dismiss it.
            AlertDialog.Builder(this)
                    .setTitle(R.string.transmission_of_the_document)
                    .setCancelable(false)
                    .setMessage(R.string.edoc_transmission_popup_content)
                    .setPositiveButton(R.string.edoc_send) { di, _ ->
                        di.dismiss()
                        // The page path is built from the document name, e.g. a name "Passport"
                        // gives "Edoc/Passport/documents/nouveau doc a valider/recapitulatif/popin
                        // confirmation transmission".
                        trackPage(
                            "Edoc",
                                "Edoc/" + addPieceDisplayModel.documentName
                                        + "/documents/nouveau doc a valider/recapitulatif/popin confirmation transmission"
                        )
                        // Started only after the dialog is dismissed; the request uses whatever
                        // list showAttachments stored last.
                        coroutineContextSwitcher.runOnBackground { submitAttachmentsCoroutine() }
                    }
                    .setNegativeButton(R.string.edoc_cancel) { di, _ -> di.dismiss() }
                    .show()
        }


        binding.includeAttachmentDocumentList.addAttachmentButton.setOnClickListener {
            // Without this reset, a cancelled replace (sheet opened by startReplacement, then
            // closed) would turn the next addition into a replacement of that old attachment.
            pendingFile = false to null
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.includeNoDocumentLayout.addFileButton.setOnClickListener {
            pendingFile = false to null
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    }

    /**
     * Must run inside onCreate, before the activity reaches STARTED, which is when AndroidX stops
     * accepting registerForActivityResult calls. The launchers reference each other, so all are
     * assigned here before any can fire.
     */
    private fun registerActivityResultLaunchers() {
        // An empty result is handled as granted and opens the picker at once. Otherwise only the
        // first permission in the list is checked for a rationale: with one, the dialog is shown
        // and its dismissal requests once more; without one, the settings dialog opens.
        checkPermissionsForDocument = registerForActivityResult(ExtraPermissionContract()) { p ->
            if (p.isEmpty()) {
                takeDocumentFromDeviceActivityResultContract.launch(Unit)
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, p[0])) {
                    AlertDialog.Builder(this)
                            .setTitle(R.string.profile_picture_permission_rationale_title)
                            .setMessage(R.string.profile_picture_permission_rationale_content)
                            .setPositiveButton(android.R.string.ok, null)
                            .setOnDismissListener { checkPermissionsForDocumentSecondTime.launch(Unit) }
                            .show()
                } else {
                    showOpenSettingsDialog()
                }
            }
        }
        checkPermissionsForDocumentSecondTime = registerForActivityResult(ExtraPermissionContract()) { p ->
            if (p.isEmpty()) {
                takeDocumentFromDeviceActivityResultContract.launch(Unit)
            } else {
                // This is the end of the document permission flow; nothing here retries the
                // request.
                AlertDialog.Builder(this@DocumentByTypeActivity)
                        .setTitle(R.string.profile_picture_permission_rationale_title)
                        .setMessage(R.string.profile_picture_permission_denied_content)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
            }
        }

        // Accepts any content type. A null uri means nothing was picked; the sheet and the screen
        // are then left as they are.
        takeDocumentFromDeviceActivityResultContract = registerForActivityResult(GetContentContract(UriContract.ContractAttachmentType.AnyType.instance)) {
            if (it != null) {
                // Child 2 is shown while background work runs; showDisplayModels later switches to
                // 0, and showSendBanner to 1.
                binding.edocAttachmentViewFlipper.setDisplayedChild(2)
                sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                handleForFileFromFileFolder(it)
            }
        }

        // Unlike the document flow, any permission that still warrants a rationale makes it
        // request again directly, with no dialog in between; only when none does is the settings
        // dialog shown.
        checkPermissionsForCamera = registerForActivityResult(CameraPermissionContract()) { p ->
            if (p.isEmpty()) {
                takePictureWithCamera.launch(Unit)
            } else {
                if (p.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }) {
                    requestCameraPermission()
                } else {
                    showOpenSettingsDialog()
                }
            }
        }

        // On a captured uri the capture store's path is set from it before the validation screen
        // opens, since openPictureValidation passes pictureStore.currentUri to that screen. A null
        // result leaves everything as it was.
        takePictureWithCamera = registerForActivityResult(CameraCaptureContract()) {
            if (it != null) {
                pictureStore.currentPath = it.toString()
                openPictureValidation()
            }
        }
    }

    /**
     * After the base handling, a KYC launch also returns result code 1 and closes this screen.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        if (isFromKyc) {
            setResult(1)
            finish()
        }
    }

    /**
     * We need to remove the user selected attachment.
     *
     * @param selectedAttachment the attachment selected by the user.
     */
    private fun confirmDeleteAttachment(selectedAttachment: AttachmentDisplayModel) {
        // Tracks the deletion popin page, then asks for confirmation. Delete shows child 2 and
        // sends the delete request in the background. Keep only tracks the choice and closes the
        // dialog.
        trackPage("Edoc",
                "Edoc/" + this.addPieceDisplayModel.documentName + "/documents/nouveau doc a valider/popin confirmation suppression")
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.edoc_the_file_xxx, selectedAttachment.label))
                .setMessage(getString(R.string.edoc_are_u_sure, selectedAttachment.label))
                .setPositiveButton(R.string.edoc_delete) { di, _ ->
                    binding.edocAttachmentViewFlipper.setDisplayedChild(2)
                    trackButton("Supprimer le fichier ajoute")
                    coroutineContextSwitcher.runOnBackground { deleteAttachmentCoroutine(
                            selectedAttachment)
                    }
                    di.dismiss()
                }
                .setNegativeButton(R.string.edoc_keep) { di, _ ->
                    trackButton("Conserver le document ajoute")
                    di.dismiss()
                }
                .show()
    }

    /**
     * We need to show the rejection reason.
     *
     * @param selectedAttachment the attachment which was rejected.
     * @see AttachmentDisplayModel.rejectionText
     */
    private fun showRejectionReason(selectedAttachment: AttachmentDisplayModel) {
        // Shows the attachment's rejectionText as the dialog message; OK only dismisses it.
        AlertDialog.Builder(this)
                .setTitle(R.string.rejection_reason_file_title)
                .setMessage(selectedAttachment.rejectionText)
                .setPositiveButton(R.string.edoc_ok) { di, _ -> di.dismiss() }
                .show()
    }

    /**
     * Show the full preview of the attachement.
     *
     * @param selectedAttachment the attachment selected by the user for preview.
     */
    private fun openAttachmentPreview(selectedAttachment: AttachmentDisplayModel) {
        trackButton("Voir le fichier ajoute")
        // Request code 592 is handled in onActivityResult: a result of 1 finishes this screen, but
        // only when isFromKyc is true.
        startActivityForResult(
                AttachmentPreviewActivity.createIntent(
                        this,
                        addPieceDisplayModel.idCollect,
                        addPieceDisplayModel.idType,
                        selectedAttachment.id,
                        selectedAttachment.label,
                        isFromKyc
                ),
                592
        )
    }

    /**
     * Pop up the "add a document" dialog (which permit us to add a document) but considering that
     * we want to replace the selected attachment.
     *
     * @param selectedAttachment the attachment to replace.
     */
    private fun startReplacement(selectedAttachment: AttachmentDisplayModel) {
        // Saves the id together with the true flag, since the file and camera handlers
        // force-unwrap the id whenever the flag is set. The sheet then offers the same three
        // choices as an addition.
        pendingFile = true to selectedAttachment.id
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Open a screen displaying the last picture taken by the user for modification validation.
     */
    private fun openPictureValidation() {
        // Request code 218 brings the validation outcome back to onActivityResult, which then
        // uploads, resets the screen or asks for camera permission again.
        startActivityForResult(
                EdocPictureValidationActivity
                        .createIntent(
                                this@DocumentByTypeActivity,
                                addPieceDisplayModel.documentName,
                                pictureStore.currentUri
                        ),
                218
        )
    }

    /**
     * The conditions are tried in order. Example: code 592 with result 1 and isFromKyc false
     * matches no branch before else and goes to super. Code 218 with a result other than OK,
     * CANCELED or 1998 matches no inner branch and is dropped without calling super. Code 888
     * finishes this screen whatever the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == 888 -> finish()
            requestCode == 592 && resultCode == 1 && isFromKyc -> {
                setResult(1)
                finish()
            }
            requestCode == 218 ->
                when (resultCode) {
                    Activity.RESULT_OK -> handleForCamera()
                    Activity.RESULT_CANCELED -> {
                        binding.edocAttachmentViewFlipper.setDisplayedChild(0)
                        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                    }
                    1998 -> requestCameraPermission()
                }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The graph is built and injected before super.onCreate and before anything below touches
        // the controllers.
        DaggerDocumentByTypeComponent.builder()
                .setMainComponent(AppComponentHolder.component)
                .setEdocModule(UploadProgressController(this))
                .setEdocConfigModule(UploadAttachmentModule(this))
                .setEdocDataModule(UploadAttachmentHolder(this))
                .setKycModule(GlobalSolicitationViewHolder(this))
                .build()
                .inject(this)

        super.onCreate(savedInstanceState)
        binding = ActivityDocumentAttachementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = binding.toolbarEdoc.toolbar
        setupToolbar(toolbar)
        // Registered after setContentView but still within onCreate, which keeps it within the
        // registration window.
        registerActivityResultLaunchers()

        title = addPieceDisplayModel.documentName
        binding.includeAttachmentDocumentList.attachmentRecyclerView.layoutManager = LinearLayoutManager(this)
        setupClickListeners()
        setupBottomSheet()
        trackScreen("Edoc",
                "Edoc/" + this.addPieceDisplayModel.documentName + "/documents/nouveau doc a valider/recapitulatif")
        // Child 2 is shown until the first load answers through showDisplayModels or
        // showSendBanner.
        binding.edocAttachmentViewFlipper.setDisplayedChild(2)
        coroutineContextSwitcher.runOnBackground {
            documentByTypeController.loadDocumentByType(
                    addPieceDisplayModel.idCollect,
                    addPieceDisplayModel.idType
            )
        }
    }


    /**
     * Both buttons close the flow: open settings launches the app details screen, and cancel
     * finishes this activity. Request code 666 matches no explicit branch in onActivityResult, so
     * it reaches super.
     */
    private fun showOpenSettingsDialog() {
        AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.add_a_document))
                .setCancelable(false)
                .setMessage(R.string.edoc_open_parameter)
                .setPositiveButton(R.string.common_open_parameter) { di, _ ->
                    di.dismiss()

                    val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null)
                    )
                    intent.addCategory(Intent.CATEGORY_DEFAULT)

                    startActivityForResult(intent, 666)
                }
                .setNegativeButton(R.string.common_cancel) { dialog, which -> finish() }.show()
    }

    /**
     * Deals with the files which came from camera.
     */
    private fun handleForCamera() {
        // Same add-or-replace split as the file handler, but for pictures: the request carries
        // pictureStore.currentUri and no destination path.
        if (pendingFile.first) {
            // flag is set, the user wants to modify one file, not add a new one
            coroutineContextSwitcher.runOnBackground {
                uploadAttachmentController.replacePicture(
                        DataFileForDeleteRequest(
                                addPieceDisplayModel.idCollect,
                                addPieceDisplayModel.idType,
                                pendingFile.second!!),
                        PictureForAddRequest(
                                pictureStore.currentUri,
                                addPieceDisplayModel.idCollect,
                                addPieceDisplayModel.idType))
            }
        } else {
            // flag not set, this is an addition to stock
            coroutineContextSwitcher.runOnBackground {
                uploadAttachmentController.addPicture(
                        PictureForAddRequest(
                                pictureStore.currentUri,
                                addPieceDisplayModel.idCollect,
                                addPieceDisplayModel.idType))
            }
        }
    }

    private fun requestCameraPermission() {
        checkPermissionsForCamera.launch(Unit)
    }

    private fun requestFilePermission() {
        checkPermissionsForDocument.launch(Unit)
    }

    /**
     * Only hides the choice sheet; the flipper child is not changed here.
     */
    override fun hideProgress() {
        coroutineContextSwitcher.runOnMain {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    override fun setTransmitEnabled(enabled: Boolean) {
        coroutineContextSwitcher.runOnMain {
            binding.includeAttachmentDocumentList.transmitDocumentButton.isEnabled = enabled
        }
    }

    override fun dismissScreen() {
        coroutineContextSwitcher.runOnMain { continueWithoutKycCoroutine() }
    }

    /**
     * Shows a single informational dialog; dismissing it changes nothing else on the screen.
     */
    override fun showEmptyState() {
        coroutineContextSwitcher.runOnMain {
            AlertDialog.Builder(this@DocumentByTypeActivity)
                    .setMessage(R.string.edoc_rf_files_replaced)
                    .setPositiveButton(R.string.edoc_ok) { di, _ -> di.dismiss() }
                    .show()
        }
    }

    /**
     * Switches to child 1, the layout for no document, and sets its add button and information
     * text from the controller.
     */
    override fun showSendBanner(message: String, enabled: Boolean) {
        coroutineContextSwitcher.runOnMain {
            binding.edocAttachmentViewFlipper.setDisplayedChild(1)
            binding.includeNoDocumentLayout.addFileButton.isEnabled = enabled
            binding.includeNoDocumentLayout.infoText.text = message
        }
    }

    /**
     * The field is written before the background job is started, so setAttachmentListCoroutine
     * hands the new list, not the old one, to replaceAttachments.
     */
    override fun showAttachments(attachments: List<Attachment>) {
        coroutineContextSwitcher.runOnMain {
            this@DocumentByTypeActivity.attachments = attachments
            coroutineContextSwitcher.runOnBackground { setAttachmentListCoroutine() }
        }
    }

    /**
     * After OK the screen returns to child 2 and reloads through showAttachmentAdded, so the list
     * is rebuilt from the controller rather than left as it was before the failed add.
     */
    override fun showFileSizeError(errorMessage: String) {
        coroutineContextSwitcher.runOnMain {
            AlertDialog.Builder(this@DocumentByTypeActivity)
                    .setTitle(R.string.file_size_error_title)
                    .setMessage(errorMessage)
                    .setPositiveButton(R.string.edoc_ok) { dialog, _ ->
                        dialog.dismiss()
                        binding.edocAttachmentViewFlipper.setDisplayedChild(2)
                        showAttachmentAdded()
                    }
                    .show()
        }
    }

    /**
     * Tracks the error, then shows its message; OK closes this screen as well as the dialog.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineContextSwitcher.runOnMain {
            super@DocumentByTypeActivity.trackError(errorDisplayModel)
            AlertDialog.Builder(this@DocumentByTypeActivity)
                    .setMessage(errorDisplayModel.message)
                    .setPositiveButton(R.string.edoc_ok) { di, _ ->
                        di.dismiss()
                        finish()
                    }
                    .show()
        }
    }

    /**
     * Same recovery as the file size error: child 2, then a reload.
     */
    override fun showFileTypeError(errorMessage: String) {
        coroutineContextSwitcher.runOnMain {
            AlertDialog.Builder(this@DocumentByTypeActivity)
                    .setTitle(R.string.file_type_error_title)
                    .setMessage(errorMessage)
                    .setPositiveButton(R.string.edoc_ok) { dialog, _ ->
                        dialog.dismiss()
                        binding.edocAttachmentViewFlipper.setDisplayedChild(2)
                        showAttachmentAdded()
                    }
                    .show()
        }
    }

    override fun showDisplayModels(attachmentDisplayModels: List<AttachmentDisplayModel>, message: String?) {
        coroutineContextSwitcher.runOnMain {
            // A new adapter is built on each call. Each row action is a bound reference to a small
            // adapter that forwards to a private method of this activity: replace, rejection
            // reason, preview, delete.
            binding.includeAttachmentDocumentList.attachmentRecyclerView.adapter = AttachmentAdapter(
                    this@DocumentByTypeActivity,
                    attachmentDisplayModels,
                    ReplaceButtonClickAdapter(this@DocumentByTypeActivity)::onReplaceButtonClick,
                    RejectReasonClickAdapter(this@DocumentByTypeActivity)::onDisplayRejectReasonClick,
                    FilePreviewClickAdapter(this@DocumentByTypeActivity)::onOpenFilePreviewButtonClick,
                    DeleteAttachmentClickAdapter(this@DocumentByTypeActivity)::onDeleteAttachmentButtonClick)
            // A non-null message fills and shows the banner; null hides it with GONE, so it takes
            // no space in the list layout.
            if (message != null) {
                binding.includeAttachmentDocumentList.bannerConstraintLayout.bannerAttachmentEdocTextView.text = message
                binding.includeAttachmentDocumentList.bannerConstraintLayout.root.visibility = View.VISIBLE
            } else {
                binding.includeAttachmentDocumentList.bannerConstraintLayout.root.visibility = View.GONE
            }
            // Switching to child 0 here is what takes the screen off child 2 after a load, add,
            // replace or delete.
            binding.edocAttachmentViewFlipper.setDisplayedChild(0)
        }
    }

    override fun setAddEnabled(enabled: Boolean) {
        coroutineContextSwitcher.runOnMain {
            binding.includeAttachmentDocumentList.addAttachmentButton.isEnabled = enabled
            // Dimmed to half opacity while disabled, e.g. enabled false gives alpha 0.5.
            binding.includeAttachmentDocumentList.addAttachmentButton.alpha = if (enabled) 1f else .5f
        }
    }

    /**
     * Writes requestStatus 200 into this activity's own intent and sets it as the RESULT_OK
     * result, so the caller gets it even though the confirmation screen finishes this one through
     * request code 888.
     */
    override fun onUploadSucceeded() {
        coroutineContextSwitcher.runOnMain {
            intent.putExtra("requestStatus", 200)
            setResult(RESULT_OK, intent)
            coroutineContextSwitcher.runOnBackground { displayDocumentListCoroutine() }
            startActivityForResult(
                    EdocConfirmationActivity.createIntent(
                            this@DocumentByTypeActivity,
                            docCoercionStatus,
                            dataCoercionStatus,
                            dataSolicitationStatus
                    ),
                    888
            )
        }
    }

    /**
     * Only starts a reload of the document; the list is refreshed when the controller answers
     * through showAttachments or showDisplayModels.
     */
    override fun showAttachmentAdded() {
        coroutineContextSwitcher.runOnMain {
            coroutineContextSwitcher.runOnBackground { reloadDocumentCoroutine() }
        }
    }

    /**
     * Delegates to the base activity's showDialog; its dismissal reaches the dismissDialog
     * override above.
     */
    override fun close() {
        coroutineContextSwitcher.runOnMain {
            super@DocumentByTypeActivity.showDialog()
        }
    }

    /**
     * setTextOrHide is applied to both layouts, so the title matches whichever flipper child is
     * displayed.
     */
    override fun showTitle(additionalInformation: String) {
        coroutineContextSwitcher.runOnMain {
            binding.includeNoDocumentLayout.documentAdditionalTitle
                    .setTextOrHide(additionalInformation)
            binding.includeAttachmentDocumentList.documentAdditionalTitle
                    .setTextOrHide(additionalInformation)
        }
    }

    override fun navigate(displayModel: GlobalSolicitationDisplayModel) {
        coroutineContextSwitcher.runOnMain { displayKycCoroutine() }
    }

    companion object {

        /**
         * The three statuses are stored by enum name and parsed back by the lazy fields; PARAM#1
         * carries the serializable selection and PARAM#2 the KYC flag.
         */
        @JvmStatic
        fun createIntent(
                context: Context,
                addPieceDisplayModel: DocumentSelection,
                isFromKyc: Boolean,
                docCoercionStatus: SolicitationStep,
                dataCoercionStatus: SolicitationStep,
                dataSolicitationStatus: SolicitationStatus
        ): Intent {
            val intent = Intent(context, DocumentByTypeActivity::class.java)
            intent.putExtra("PARAM#1", addPieceDisplayModel)
            intent.putExtra("PARAM#2", isFromKyc)
            intent.putExtra("PARAM#4", docCoercionStatus.name)
            intent.putExtra("PARAM#5", dataCoercionStatus.name)
            intent.putExtra("PARAM#6", dataSolicitationStatus.name)
            return intent
        }

    }


    /**
     * Document attachment / KYC
     */
    private suspend fun displayDocumentListCoroutine() {
        // Triggered only from onUploadSucceeded.
        getSolicitationController.handleOrigin(OriginScreen.DOC)
    }

    private suspend fun displayKycCoroutine() {
    }

    /**
     * Uses the same ids and call as the first load in onCreate.
     */
    private suspend fun reloadDocumentCoroutine() {
        documentByTypeController.loadDocumentByType(
            addPieceDisplayModel.idCollect,
            addPieceDisplayModel.idType
        )
    }

    /**
     * Attachment
     */
    private suspend fun setAttachmentListCoroutine() {
        // A null field is sent as an empty list.
        uploadAttachmentController.replaceAttachments(attachments.orEmpty())
    }

    private suspend fun submitAttachmentsCoroutine() {
        // Transmits the stored list as is; the list is not reloaded first.
        transmitDocumentController.transmitDocument(
            addPieceDisplayModel.idCollect,
            addPieceDisplayModel.idType,
            attachments.orEmpty()
        )
    }

    private suspend fun deleteAttachmentCoroutine(attachment: AttachmentDisplayModel) {
        // Sends only the attachment id with the collect and type ids; the refreshed list comes
        // back through the view callbacks.
        uploadAttachmentController.deleteAttachment(
            DataFileForDeleteRequest(
                addPieceDisplayModel.idCollect,
                addPieceDisplayModel.idType,
                attachment.id
            )
        )
    }

    private suspend fun continueWithoutKycCoroutine() {
    }

    /**
     * Holds the activity so the adapter can get a plain function reference that reaches its
     * private delete confirmation; the three classes below follow the same pattern for preview,
     * rejection reason and replacement.
     */
    class DeleteAttachmentClickAdapter(private val activity: DocumentByTypeActivity) {
        /**
         * Handle the association of the onDeleteAttachmentButtonClickListener lambda into the main activity.
         * @param attachment the attachment that triggers the click from the user
         */
        fun onDeleteAttachmentButtonClick(attachment: AttachmentDisplayModel) {
            this.activity.confirmDeleteAttachment(attachment)
        }
    }

    class FilePreviewClickAdapter(private val activity: DocumentByTypeActivity) {
        /**
         * Handle the association of the onOpenFilePreviewButtonClickListener lambda into the main activity.
         * @param attachment the attachment that triggers the click from the user
         */
        fun onOpenFilePreviewButtonClick(attachment: AttachmentDisplayModel) {
            this.activity.openAttachmentPreview(attachment)
        }
    }

    class RejectReasonClickAdapter(private val activity: DocumentByTypeActivity) {
        /**
         * Handle the association of the onDisplayRejectReasonClickListener lambda into the main activity.
         * @param attachment the attachment that triggers the click from the user
         */
        fun onDisplayRejectReasonClick(attachment: AttachmentDisplayModel) {
            this.activity.showRejectionReason(attachment)
        }
    }

    class ReplaceButtonClickAdapter(private val activity: DocumentByTypeActivity) {
        /**
         * Handle the association of the onReplaceButtonClickListener lambda into the main activity.
         * @param attachment the attachment that triggers the click from the user
         */
        fun onReplaceButtonClick(attachment: AttachmentDisplayModel) {
            this.activity.startReplacement(attachment)
        }
    }

    /**
     * Keeps a full-screen overlay in step with the choice sheet: shown while the sheet is open,
     * faded while it slides and removed when it is hidden.
     */
    class OverlayBottomSheetCallback(
        private val binding: ActivityDocumentAttachementBinding,
        private val activity: DocumentByTypeActivity
    ) : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Called when the bottom sheet state changes.
         * Show/hide the overlay and add logic to close the bottom sheet when tap outside
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The overlay click listener is set only when the sheet expands; states other than
            // expanded and hidden leave the overlay as it is.
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    binding.overlayView.alpha = 1f
                    binding.overlayView.visibility = View.VISIBLE
                    binding.overlayView.setOnClickListener { view ->
                        hideBottomSheet(view)
                    }
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    binding.overlayView.alpha = 0f
                    binding.overlayView.visibility = View.GONE
                }
                else -> { }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Alpha follows the slide offset, e.g. 0.5 gives half opacity. At exactly 0 the method
            // returns before touching visibility, so the GONE set by the hidden state is not
            // undone by the last slide event.
            binding.overlayView.alpha = slideOffset
            if (slideOffset == 0f) { return }
            binding.overlayView.visibility = View.VISIBLE
        }

        /**
         * Hide the bottom sheet.
         */
        private fun hideBottomSheet(it: View?) {
            // Reaches the outer activity's private sheetBehavior, which works because this class
            // is nested in it; the resulting hidden state then removes the overlay through
            // onStateChanged.
            activity.sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
