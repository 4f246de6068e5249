/*
 * Shows the attachments of one document piece and lets the user add, replace, preview or delete
 * them. Each action is handed to the injected UploadAttachmentController, which answers through
 * the ReplaceListener methods here, such as showAttachments, setAttachments, uploadImage,
 * uploadFile and uploadPendingAttachment. The piece's user UUID, reference and title come from the
 * AddPieceViewModel extra that createIntent puts on the launch intent. A bottom sheet offers the
 * camera or a file picker, and their results come back in onActivityResult. That method either
 * replaces the row held in pendingReplaceAttachment or uploads a new attachment, while a view
 * flipper switches between child 0 (work started), 1 (loading) and 2 (the list).
 */
package net.norvemex.mescomptes.demat.edoc.documentattachement

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.synthetic.main.activity_document_attachement.*
import mobile.app.core.BaseActivity
import mobile.app.core.demat.edoc.documentattachement.AttachmentAdapter
import mobile.app.core.demat.edoc.documentattachement.DaggerDocumentAttachmentActivityComponent
import mobile.app.core.di.MainDependencies
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.demat.edoc.attachmentpreview.AttachmentPreviewActivity
import org.jetbrains.anko.internals.AnkoInternals
import shared.features.common.error.ErrorInfo
import shared.features.core.android.files.FileProvider
import shared.features.edoc.CreateFile
import shared.features.edoc.domain.Attachment
import shared.features.edoc.domain.AttachmentIdentifier
import shared.features.edoc.domain.UploadViewModel
import shared.features.edoc.infrastructure.android.edoclist.AddPieceViewModel
import shared.features.edoc.infrastructure.android.uploadattachment.AttachmentViewModel
import shared.features.edoc.infrastructure.android.uploadattachment.ReplaceListener
import shared.features.edoc.infrastructure.android.uploadattachment.UploadAttachmentController
import shared.features.edoc.infrastructure.remote.UploadType
import support.presentation.decorator.UploadViewDecorator
import java.io.File
import java.io.IOException

class DocumentAttachmentActivity : BaseActivity(), ReplaceListener {

    /**
     * Read lazily from the launch intent on first use; if the extra is absent the cast of null to
     * the non-null type throws, so the activity has to be started through createIntent.
     */
    private val addPieceViewModel: AddPieceViewModel by lazy {
        intent.getSerializableExtra(ADD_PIECE_VIEW_MODEL) as AddPieceViewModel
    }
    /**
     * These three are not assigned anywhere in this class except through inject(this) at the start
     * of onCreate; reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var uploadAttachmentController: UploadAttachmentController
    lateinit var uploadViewDecorator: UploadViewDecorator<ReplaceListener>
    lateinit var fileProvider: FileProvider

    /**
     * Assigned only in setAttachments; its size is passed to the controller as the current count,
     * so setAttachments must have run before a camera or file result or uploadPendingAttachment
     * reads it.
     */
    private lateinit var attachmentList: List<Attachment>
    private lateinit var sheetBehavior: BottomSheetBehavior<View>

    /**
     * Row chosen through an adapter's replace callback; while non-null, the next camera or file
     * result replaces that attachment instead of adding one, and the field is then cleared.
     */
    private var pendingReplaceAttachment: AttachmentViewModel? = null
    /**
     * photoFile and selectedUri are both set by a file-picker result and both cleared by a camera
     * result; uploadPendingAttachment uses them to choose between the file path and the
     * captured-image path.
     */
    private var photoFile: File? = null
    /**
     * A single instance, so the currentPhotoPath read by uploadImage, uploadPendingAttachment and
     * the camera result comes from the same object whose create() ran in startCamera or in the
     * file-picker result.
     */
    private val createFile: CreateFile = CreateFile()
    private var selectedUri: Uri? = null

    /**
     * Injection runs before super.onCreate, so the decorator, controller and file provider exist
     * before attach(this) and before the click listeners can use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerDocumentAttachmentActivityComponent.Builder()
                .mainComponent(MainDependencies.instance.mainComponent)
                .build()
                .inject(this)
        super.onCreate(savedInstanceState)

        uploadViewDecorator.attach(this)

        setContentView(R.layout.activity_document_attachement)

        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(mToolbar)
        title = addPieceViewModel.title

        attachmentRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        transmitDocumentButton.setOnClickListener { uploadAttachmentController.transmitClick() }
        addAttachmentButton.setOnClickListener { uploadAttachmentController.addAttachmentClick() }
        addFileButton.setOnClickListener { uploadAttachmentController.addFileClick() }
        bottomSheetTakePictureTextView.setOnClickListener { startCamera() }
        bottomSheetBrowseTextView.setOnClickListener { openFilePicker() }
        bottomSheetLibraryTextView.setOnClickListener { openFilePicker() }

        // The sheet starts hidden; toggleBottomSheet moves it between hidden and expanded.
        sheetBehavior = BottomSheetBehavior.from<View>(choiceTypeFileToUpload)
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        sheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Each time the sheet becomes hidden the flipper returns to the list, including
                // when uploadImage or uploadFile hide it through toggleBottomSheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    edocAttachmentViewFlipper.displayedChild = 2
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        trackAnalyticsScreen("Edoc", "Edoc/${addPieceViewModel.title}/documents/nouveau doc a valider/recapitulatif")
    }

    /**
     * Checks CAMERA first and then WRITE_EXTERNAL_STORAGE, requesting at most one per call with
     * request code 1; onRequestPermissionsResult calls startCamera again after a grant, so
     * repeated calls advance step by step until both are held and the capture intent is launched.
     */
    fun startCamera() {
        if (ContextCompat.checkSelfPermission(this@DocumentAttachmentActivity,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.CAMERA),
                    1)
        } else if (ContextCompat.checkSelfPermission(this@DocumentAttachmentActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1)
        } else {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            trackAnalyticsEvent("Edoc", "Edoc/${addPieceViewModel.title}/documents/nouveau doc a valider")

            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    // This local photoFile shadows the field, which is left unchanged; on
                    // IOException the local is null and no capture starts.
                    createFile.create(getExternalFilesDir(Environment.DIRECTORY_PICTURES))

                } catch (ex: IOException) {
                    e1.a.a.d.b("startCamera : $ex")
                    // Error occurred while creating the File
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // Passing the provider URI as EXTRA_OUTPUT makes the camera app write the
                    // image to that file instead of returning it in the result intent; the result
                    // comes back in onActivityResult under PICK_CAMERA_ACTIVITY_REQUEST_CODE.
                    val photoURI: Uri = fileProvider[photoFile]
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, PICK_CAMERA_ACTIVITY_REQUEST_CODE)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list is fetched again after returning from the preview
        // screen, the camera, the picker or the system settings.
        uploadAttachmentController.fetchAttachments(addPieceViewModel.userUUID, addPieceViewModel.reference)
    }

    override fun onDestroy() {
        // The decorator is detached before super.onDestroy.
        uploadViewDecorator.attach(null)
        super.onDestroy()
    }

    fun toggleBottomSheet() {
        sheetBehavior.apply {
            // Any state other than expanded, such as hidden or collapsed, becomes expanded; only
            // expanded becomes hidden.
            state = if (state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_HIDDEN
            else BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * After handleError, an alert shows the message, and its OK button both dismisses it and
     * finishes the activity.
     */
    override fun showError(errorViewModel: ErrorInfo) {
        super.handleError(errorViewModel)
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage(errorViewModel.message)
        dialogBuilder.setPositiveButton(R.string.edoc_ok) { dialog, _ ->
            dialog.dismiss()
            finish()
        }
        dialogBuilder.show()
    }

    override fun showAttachments(attachmentViewModels: List<AttachmentViewModel>) {
        // Each refresh builds a new adapter; the first callback stores the row to replace, and
        // that choice holds until a camera or file result clears it.
        attachmentRecyclerView.adapter = AttachmentAdapter(this,
                attachmentViewModels,
                { attachment ->
                    run {
                        pendingReplaceAttachment = attachment
                        toggleBottomSheet()
                    }
                },
                { attachment ->
                    onDisplayRejectReasonClickListener(attachment)
                },
                { attachment ->
                    onOpenFilePreviewButtonClickListener(attachment)
                },
                { attachment ->
                    onDeleteAttachmentButtonClickListener(attachment)
                })
        // The list child is shown only after the new adapter is in place.
        edocAttachmentViewFlipper.displayedChild = 2
    }

    override fun showRejectReasonError(errorMessage: String) {
        val confirmCancelDialog = AlertDialog.Builder(this)
        confirmCancelDialog.setTitle(R.string.file_type_error_title)
        confirmCancelDialog.setMessage(errorMessage)
        confirmCancelDialog.setPositiveButton(R.string.edoc_ok) { dialog, _ ->
            dialog.dismiss()
            edocAttachmentViewFlipper.displayedChild = 2
        }
        confirmCancelDialog.show()
    }

    override fun showFileSizeError(errorMessage: String) {
        trackAnalyticsEvent("Edoc", "Edoc/${addPieceViewModel.title}/documents/nouveau doc a valider/taille document depassee")
        val confirmCancelDialog = AlertDialog.Builder(this)
        confirmCancelDialog.setTitle(R.string.file_size_error_title)
        confirmCancelDialog.setMessage(errorMessage)
        confirmCancelDialog.setPositiveButton(R.string.edoc_ok) { dialog, _ ->
            dialog.dismiss()
            edocAttachmentViewFlipper.displayedChild = 2
        }
        confirmCancelDialog.show()
    }

    override fun finishWithSuccess() {
        // The launching intent itself is reused as the result data, with requestStatus 200 added.
        intent.putExtra("requestStatus", 200)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun setAddButtonEnabled(enabled: Boolean) {
        addAttachmentButton.isEnabled = enabled
        // A disabled add button is drawn at half opacity.
        addAttachmentButton.alpha = if (enabled) 1.0f else 0.5f
    }

    override fun showFilesReplacedMessage() {
        val confirmFilesReplacedDialog = AlertDialog.Builder(this)

        confirmFilesReplacedDialog.setMessage(R.string.edoc_rf_files_replaced)
        confirmFilesReplacedDialog.setPositiveButton(R.string.edoc_ok, ReplacedFilesAckListener)

        confirmFilesReplacedDialog.show()
    }

    override fun setTransmitButtonEnabled(enabled: Boolean) {
        transmitDocumentButton.isEnabled = enabled
    }

    /**
     * Called back by the controller after a fetch; the stored list is handed straight back to
     * checkAttachments, and its size is later used as actualCount.
     */
    override fun setAttachments(attachments: List<Attachment>) {
        this.attachmentList = attachments
        uploadAttachmentController.checkAttachments(attachmentList)
    }

    override fun loadAttachments() {
        uploadAttachmentController.fetchAttachments(addPieceViewModel.userUUID, addPieceViewModel.reference)
    }

    override fun showLoading() {
        edocAttachmentViewFlipper.displayedChild = 1
    }

    /**
     * Launches ACTION_GET_CONTENT for any openable MIME type only when READ_EXTERNAL_STORAGE is
     * held; otherwise it requests the permission, first showing a rationale dialog when
     * shouldShowRequestPermissionRationale is true, and a grant under code 11 calls this method
     * again.
     */
    fun openFilePicker() {
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            startActivityForResult(intent, PICK_FILE_ACTIVITY_REQUEST_CODE)
        } else {
            // Verifiy if we should show an explanation
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                val dialog = AlertDialog.Builder(this)
                dialog.setTitle(R.string.profile_picture_permission_rationale_title)
                dialog.setMessage(R.string.profile_picture_permission_rationale_content)
                dialog.setPositiveButton(android.R.string.ok, null)
                // The request is sent on dismiss, so closing the rationale dialog in any way, not
                // only with OK, triggers it.
                dialog.setOnDismissListener {
                    ActivityCompat.requestPermissions(this,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            PERMISSION_REQUEST_READ_EXTERNAL_STORAGE)
                }
                dialog.show()
            } else {
                // Request permission
                run {
                    ActivityCompat.requestPermissions(this,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            PERMISSION_REQUEST_READ_EXTERNAL_STORAGE)
                }
            }
        }
    }

    override fun uploadImage(filename: String) {
        // Coming from the expanded state this hides the sheet, which also sends the flipper back
        // to the list.
        toggleBottomSheet()
        trackAnalyticsEvent("Edoc", "Edoc/${addPieceViewModel.title}/documents/nouveau doc a valider/ajout en cours")

        // The image location is parsed from createFile.currentPhotoPath and uploaded with
        // UploadType.IMAGE; file is left null.
        val uri = Uri.parse(createFile.currentPhotoPath)
        val uploadViewModel = UploadViewModel(uri = uri,
                userUUID = addPieceViewModel.userUUID,
                reference = addPieceViewModel.reference,
                filename = filename,
                file = null)

        uploadAttachmentController.upload(uploadViewModel, UploadType.IMAGE)
    }

    override fun uploadFile(attachmentUri: Uri, filename: String) {
        toggleBottomSheet()
        trackAnalyticsEvent("Edoc", "Edoc/${addPieceViewModel.title}/documents/nouveau doc a valider/ajout en cours")

        // The URI given by the controller is uploaded with UploadType.PDF; file is left null.
        val uploadViewModel = UploadViewModel(uri = attachmentUri,
                userUUID = addPieceViewModel.userUUID,
                reference = addPieceViewModel.reference,
                filename = filename,
                file = null)

        uploadAttachmentController.upload(uploadViewModel, UploadType.PDF)
    }

    override fun uploadPendingAttachment() {
        // After a file pick both fields are set, so the file goes through uploadFromJaguar with
        // the new photoFile; after a camera result both are null, so the image at currentPhotoPath
        // goes through uploadCapturedImage.
        if (selectedUri != null && photoFile != null) {
            uploadAttachmentController.uploadFromJaguar(
                    selectedUri!!, attachmentList.size, photoFile!!)
        } else {
            uploadAttachmentController.uploadCapturedImage(createFile.currentPhotoPath, attachmentList.size)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Code 1 is used for both the camera and the storage requests made by startCamera.
            1 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty()) {
                    // Each permission is paired with its grant result; for permissions [CAMERA]
                    // and results [DENIED], deniedPermissions is [CAMERA].
                    val permissionsAndGrant = permissions.zip(grantResults.toList())
                    val deniedPermissions = permissionsAndGrant.filter { (_, grant) -> grant == PackageManager.PERMISSION_DENIED }.map { (permission, _) -> permission }
                    if (deniedPermissions.isEmpty())
                    // permission was granted !
                        startCamera()
                    else {
                        deniedPermissions.map {
                            // True means the user refused without blocking future prompts, so
                            // startCamera asks again; false leads to a dialog whose positive
                            // button invokes openPhoneParametersActivity with rootView, and only
                            // when that property is non-null.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this@DocumentAttachmentActivity, it)) {
                                // User refused first time permission but we can launch request again.
                                startCamera()
                            } else {
                                val dialogBuilder = AlertDialog.Builder(this)
                                dialogBuilder.setTitle(getResources().getString(R.string.add_a_document))
                                dialogBuilder.setCancelable(false)
                                dialogBuilder.setMessage(R.string.edoc_open_parameter)
                                dialogBuilder.setPositiveButton(R.string.common_open_parameter) { _, _ -> openPhoneParametersActivity?.invoke(rootView) }
                                dialogBuilder.setNegativeButton(R.string.common_cancel) { _, _ -> }
                                dialogBuilder.show()
                            }
                        }
                    }
                }
            }
            // A single permission is requested under this code, so only the first grant result is
            // checked.
            PERMISSION_REQUEST_READ_EXTERNAL_STORAGE -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted !
                    openFilePicker()
                } else {
                    // permission denied
                    val dialog = AlertDialog.Builder(this)
                    dialog.setTitle(R.string.profile_picture_permission_rationale_title)
                    dialog.setMessage(R.string.profile_picture_permission_denied_content)
                    dialog.setPositiveButton(android.R.string.ok, null)
                    dialog.show()
                }
                return
            }
        }
    }

    /**
     * A camera result other than RESULT_OK matches neither branch and goes to super; a file result
     * that is not OK or has no data is ignored and not passed to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PICK_CAMERA_ACTIVITY_REQUEST_CODE
                && resultCode == Activity.RESULT_OK) {

            // Child 0 is shown while the replace or upload runs.
            edocAttachmentViewFlipper.displayedChild = 0
            // Clearing these makes a later uploadPendingAttachment take the captured-image path.
            selectedUri = null
            photoFile = null
            if (pendingReplaceAttachment != null) {
                // Only the identifier of the row being replaced is passed here; the new content's
                // location is what uploadPendingAttachment reads.
                uploadAttachmentController.replaceAttachment(
                        attachment = AttachmentIdentifier(addPieceViewModel.userUUID,
                                addPieceViewModel.reference,
                                pendingReplaceAttachment?.remoteId))
                pendingReplaceAttachment = null
            } else
                uploadAttachmentController.uploadCapturedImage(uriPath = createFile.currentPhotoPath,
                        actualCount = attachmentList.size)
        } else if (requestCode == PICK_FILE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {

                edocAttachmentViewFlipper.displayedChild = 0
                // A new file is created under the app's pictures directory for each pick and is
                // paired with the picked URI for uploadFromJaguar.
                photoFile = createFile.create(getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                selectedUri = data.data
                // As in the camera path, pendingReplaceAttachment is cleared after the replace,
                // so later picks add new attachments.
                if (pendingReplaceAttachment != null) {
                    uploadAttachmentController.replaceAttachment(
                            attachment = AttachmentIdentifier(addPieceViewModel.userUUID,
                                    addPieceViewModel.reference,
                                    pendingReplaceAttachment?.remoteId))
                    pendingReplaceAttachment = null
                } else
                    uploadAttachmentController.uploadFromJaguar(
                            attachmentUri = data.data!!,
                            actualCount = attachmentList.size,
                            photoFile = photoFile!!)
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows the row's rejection reason; OK is handled by RejectReasonAckListener.
     */
    private fun onDisplayRejectReasonClickListener(attachment: AttachmentViewModel) {
        val confirmCancelDialog = AlertDialog.Builder(this)
        confirmCancelDialog.setTitle(R.string.rejection_reason_file_title)
        confirmCancelDialog.setMessage(attachment.rejectionReason)
        confirmCancelDialog.setPositiveButton(R.string.edoc_ok, RejectReasonAckListener)
        confirmCancelDialog.show()
    }

    /**
     * Opens AttachmentPreviewActivity for the row's remoteId and fileName; onStart fetches the
     * list again on return.
     */
    private fun onOpenFilePreviewButtonClickListener(attachment: AttachmentViewModel) {
        trackAnalyticsClick("Voir le fichier ajoute")
        trackAnalyticsEvent("Edoc", "Edoc/${addPieceViewModel.title}/documents/nouveau doc a valider/recapitulatif/visualisation document ajoute")
        startActivity(AttachmentPreviewActivity.createIntent(this,
                addPieceViewModel.userUUID,
                addPieceViewModel.reference,
                attachment.remoteId,
                attachment.fileName))
    }

    /**
     * Asks for confirmation before deleting; Delete shows child 0 and calls deleteAttachment with
     * the row's identifier, while Keep only records the click and dismisses.
     */
    private fun onDeleteAttachmentButtonClickListener(selectedAttachmentViewModel: AttachmentViewModel) {
        trackAnalyticsEvent("Edoc", "Edoc/${addPieceViewModel.title}/documents/nouveau doc a valider/popin confirmation suppression")

        val confirmCancelDialog = AlertDialog.Builder(this)
        confirmCancelDialog.setTitle(getString(R.string.edoc_the_file_xxx, selectedAttachmentViewModel.fileName))
        confirmCancelDialog.setMessage(getString(R.string.edoc_are_u_sure, selectedAttachmentViewModel.fileName))
        confirmCancelDialog.setPositiveButton(R.string.edoc_delete) { dialog, _ ->
            run {
                edocAttachmentViewFlipper.displayedChild = 0
                trackAnalyticsClick("Supprimer le fichier ajoute")
                uploadAttachmentController.deleteAttachment(AttachmentIdentifier(addPieceViewModel.userUUID,
                        addPieceViewModel.reference,
                        selectedAttachmentViewModel.remoteId))
                dialog.dismiss()
            }
        }
        confirmCancelDialog.setNegativeButton(R.string.edoc_keep) { dialog, _ ->
            trackAnalyticsClick("Conserver le document ajoute")
            dialog.dismiss()
        }
        confirmCancelDialog.show()
    }

    /**
     * createIntent stores the view model under ADD_PIECE_VIEW_MODEL, the same key the lazy
     * addPieceViewModel reads.
     */
    companion object {
        private val ADD_PIECE_VIEW_MODEL = "ADD_PIECE_VIEW_MODEL"

        fun createIntent(context: Context, addPieceViewModel: AddPieceViewModel): Intent {
            return AnkoInternals.createIntent(context, DocumentAttachmentActivity::class.java, arrayOf<Pair<String, AddPieceViewModel>>(ADD_PIECE_VIEW_MODEL.to(addPieceViewModel as AddPieceViewModel)))
        }

        /**
         * onActivityResult and onRequestPermissionsResult match on these codes (45321, 10 and 11)
         * and on the literal 1 used for camera permissions, so each value has to stay distinct
         * from the others.
         */
        private  val PICK_CAMERA_ACTIVITY_REQUEST_CODE = 45321

        private val PICK_FILE_ACTIVITY_REQUEST_CODE = 10

        private val PERMISSION_REQUEST_READ_EXTERNAL_STORAGE = 11
    }
}
