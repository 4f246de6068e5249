/*
 * Shows a collect's expected documents grouped by owner, lets the user pick a document type, and
 * opens the per-type upload screen. When launched from KYC, it sends a cancellation back to its
 * caller. createIntent packs the collect id, owners, KYC flags and three statuses; lazy properties
 * read them back. onCreate injects controllers that hold this activity as their view, then starts
 * background work whose answers come back through the EdocListView and KycScreenView overrides,
 * most of which hop to the main thread through contextSwitcher. Adapter clicks launch
 * DocumentByTypeActivity either directly or through a type-choice dialog, each with its own
 * request code, and onActivityResult decides from that code whether to stay or finish.
 */
package net.norvemex.mescomptes.demat.edoc.documentlist

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import fr.lorveto.edoc.EdocListController
import fr.lorveto.edoc.infrastructure.android.OwnerDisplayModel
import fr.lorveto.edoc.infrastructure.android.edoclist.DocumentGroupDisplay
import fr.lorveto.edoc.infrastructure.android.edoclist.DocumentSelection
import fr.lorveto.edoc.infrastructure.android.edoclist.EdocListView
import fr.lorveto.edoc.infrastructure.android.edoclist.OwnerListCallback
import fr.lorveto.edoc.view.DocumentByOwnerAdapter
import fr.lorveto.kyc.KycScreenViewHolder
import fr.lorveto.kyc.infrastructure.KycCheckListener
import fr.lorveto.kyc.infrastructure.KycScreenView
import fr.lorveto.kyc.ipe.domain.SolicitationStatus
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.android.util.requireSerializableExtra
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CellDocumentTypeRadioButtonBinding
import net.norvemex.mescomptes.databinding.EdocListBinding
import net.norvemex.mescomptes.databinding.FragmentChooseDocumentTypeBinding
import net.norvemex.mescomptes.demat.edoc.documentbytype.DocumentByTypeActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.HorizontalDividerItemDecoration
import net.norvemex.mescomptes.webview.WebViewActivity

class EdocumentListActivity : GreenActivity(), EdocListView, KycScreenView {

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            idCollect: String,
            ownerDisplayModel: ArrayList<OwnerDisplayModel>,
            isFromKyc: Boolean,
            isMonoOwner: Boolean,
            docCoercionStatus: SolicitationStep,
            dataCoercionStatus: SolicitationStep,
            dataSolicitationStatus: SolicitationStatus
        ): Intent {
            // Statuses travel as enum names and are parsed back with valueOf by the receiving
            // screen; the owner list is sent as an ArrayList so it can be stored as a Serializable
            // extra.
            return Intent(
                context,
                EdocumentListActivity::class.java
            ).apply {
                putExtra(PARAM_1, idCollect)
                putExtra(PARAM_2, ownerDisplayModel)
                putExtra(EdocumentListActivity.PARAM_FROM_KYC, isFromKyc)
                putExtra(EdocumentListActivity.PARAM_MONO_OWNER, isMonoOwner)
                putExtra(EdocumentListActivity.PARAM_DOC_STATUS, docCoercionStatus.name)
                putExtra(EdocumentListActivity.PARAM_DATA_STATUS, dataCoercionStatus.name)
                putExtra(EdocumentListActivity.PARAM_DATA_SOLICITATION_STATUS, dataSolicitationStatus.name)
            }
        }

        /**
         * These keys are shared only between createIntent and the lazy readers below, so a key
         * changed in one place must change in the other.
         */
        private const val PARAM_1 = "PARAM#1"
        private const val PARAM_2 = "PARAM#2"
        private const val PARAM_FROM_KYC = "PARAM#3"
        private const val PARAM_MONO_OWNER = "PARAM#4"
        private const val PARAM_DOC_STATUS = "PARAM#6"
        private const val PARAM_DATA_STATUS = "PARAM#7"
        private const val PARAM_DATA_SOLICITATION_STATUS = "PARAM#8"

        /**
         * The two request codes tell a direct launch from a dialog launch. EDOC_CANCELLED equals
         * Activity.RESULT_FIRST_USER (1): it is both read from the child screen and returned to
         * this screen's caller.
         */
        private const val REQUEST_CODE_ADD_DOCUMENT_1 = 123
        private const val REQUEST_CODE_ADD_DOCUMENT_2 = 592
        private const val EDOC_CANCELLED = 1
    }

    private lateinit var binding: EdocListBinding
    /**
     * Re-inflated every time the type dialog is built, so it always points at the dialog currently
     * shown.
     */
    private lateinit var fragmentChooseDocumentTypeBinding: FragmentChooseDocumentTypeBinding

    /**
     * Set by the Dagger inject call in onCreate; it must not be touched before that.
     */
    @Inject
    lateinit var controller: OwnerListCallback

    @Inject
    lateinit var kycController: KycCheckListener

    /**
     * A missing extra gives UNKNOWN, but a name that matches no constant makes valueOf throw
     * IllegalArgumentException on first access.
     */
    private val docCoercionStatus: SolicitationStep by lazy {
        intent.getStringExtra(PARAM_DOC_STATUS)?.let {
            SolicitationStep.valueOf(it)
        } ?: SolicitationStep.UNKNOWN
    }

    private val dataCoercionStatus: SolicitationStep by lazy {
        intent.getStringExtra(PARAM_DATA_STATUS)?.let {
            SolicitationStep.valueOf(it)
        } ?: SolicitationStep.UNKNOWN
    }

    private val dataSolicitationStatus: SolicitationStatus by lazy {
        intent.getStringExtra(PARAM_DATA_SOLICITATION_STATUS)?.let {
            SolicitationStatus.valueOf(it)
        } ?: SolicitationStatus.UNKNOWN
    }

    private val idCollect: String by lazy { intent.requireStringExtra(PARAM_1) }

    /**
     * Absent flags read as false, so a plain launch behaves as non-KYC and multi-owner.
     */
    private val isFromKyc: Boolean by lazy {
        intent.getBooleanExtra(PARAM_FROM_KYC, false)
    }

    private val isMonoOwner: Boolean by lazy {
        intent.getBooleanExtra(PARAM_MONO_OWNER, false)
    }

    private val ownerDisplayModels: List<OwnerDisplayModel> by lazy {
        intent.requireSerializableExtra(PARAM_2)
    }

    private val contextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Assigned only in showDocumentTypeDialog; bindDialogButtons relies on it having been built
     * already.
     */
    private lateinit var alertDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the controllers exist before any lifecycle
        // work; the two holders hand this activity to the component as both views.
        DaggerDocumentListComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .setEdocComponent(EdocListController(this))
            .setKycComponent(KycScreenViewHolder(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = EdocListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbarEdoc.toolbar)

        // Child 1 stays displayed until showDocumentGroups switches the flipper to child 0.
        binding.edocListViewFlipper.displayedChild = 1
        binding.edocumentListContent.documentGroupListRecyclerView.layoutManager = LinearLayoutManager(this)
        // createDivider may return null, in which case the list has no divider.
        HorizontalDividerItemDecoration.createDivider(this)?.let {
            binding.edocumentListContent.documentGroupListRecyclerView.addItemDecoration(it)
        }
        // Both banners start hidden: the success one returns only on an OK result for the direct
        // launch, and the other only through setHeaderVisible.
        binding.edocSuccessfulSendingDocumentTextView.visibility = View.GONE
        binding.edocAllExpectedFileSentTextView.visibility = View.GONE
        contextSwitcher.runOnBackground {
            controller.showOwners(ownerDisplayModels)
        }
        contextSwitcher.runOnBackground {
            kycController.onCheckChanged(isFromKyc, isMonoOwner)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the collect's owners are requested again each time the user
        // comes back from the upload screen.
        contextSwitcher.runOnBackground {
            controller.showCollectOwners(idCollect, ownerDisplayModels)
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the success banner between visits; onActivityResult is delivered just before
        // onResume, after this, so a fresh OK result still shows it.
        binding.edocSuccessfulSendingDocumentTextView.visibility = View.GONE
    }

    /**
     * Example: code 123 with RESULT_OK (-1) shows the banner and stays; code 592 finishes whatever
     * the result, forwarding EDOC_CANCELLED only for KYC; code 123 with result 1 in KYC finishes
     * as cancelled; code 123 with RESULT_CANCELED (0) falls through to super and the list stays
     * open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_ADD_DOCUMENT_1 && resultCode == Activity.RESULT_OK) {
            binding.edocSuccessfulSendingDocumentTextView.visibility = View.VISIBLE
        } else if (requestCode == REQUEST_CODE_ADD_DOCUMENT_2) {
            if (resultCode == EDOC_CANCELLED && isFromKyc) {
                setResult(EDOC_CANCELLED)
            }
            finish()
        } else if (requestCode == REQUEST_CODE_ADD_DOCUMENT_1 && resultCode == EDOC_CANCELLED && isFromKyc) {
            setResult(EDOC_CANCELLED)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * In the KYC flow, closing a dialog also ends this screen and reports a cancellation.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        if (isFromKyc) {
            setResult(EDOC_CANCELLED)
            finish()
        }
    }

    /**
     * Called on each radio selection, replacing the button listeners so they capture the latest
     * label and type. A blank label makes Validate do nothing and leaves the dialog open.
     */
    private fun bindDialogButtons(
        documentName: String,
        idType: String
    ) {
        val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        positiveButton.isEnabled = true
        positiveButton.setOnClickListener {
            if (documentName.isNotBlank()) {
                alertDialog.dismiss()
                startDocumentByType(REQUEST_CODE_ADD_DOCUMENT_2, documentName, idType)
            }
        }
        negativeButton.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    private fun showDocumentTypeDialog(
        documentLabels: List<String>,
        idsType: List<String>
    ) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(resources.getString(R.string.type_of_proof_title))
        // Null listeners here; the real handlers are attached in bindDialogButtons, which also
        // stops the default auto-dismiss.
        alertDialogBuilder.setPositiveButton(R.string.validate, null)
        alertDialogBuilder.setNegativeButton(R.string.cancel, null)

        fragmentChooseDocumentTypeBinding = FragmentChooseDocumentTypeBinding.inflate(
            LayoutInflater.from(this),
            null,
            false
        )
        alertDialogBuilder.setView(fragmentChooseDocumentTypeBinding.root)

        alertDialog = alertDialogBuilder.create()
        // Touches outside the dialog do not close it, so the user must choose Validate or Cancel.
        alertDialog.setCanceledOnTouchOutside(false)

        // Each radio button's id is its index in the label and type lists
        createRadioButtons(documentLabels, fragmentChooseDocumentTypeBinding.contentRadioGroup).forEachIndexed { index, button ->
            button.id = index
            fragmentChooseDocumentTypeBinding.contentRadioGroup.addView(button)
        }
        // AlertDialog creates its buttons only when shown, so getButton would return null before
        // this call.
        alertDialog.show()

        // Validate stays disabled until a radio button is checked.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false

        // checkedId is the list index, so picking the third button gives documentLabels[2] and
        // idsType[2]; idsType must have at least as many entries as documentLabels.
        fragmentChooseDocumentTypeBinding.contentRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            bindDialogButtons(documentLabels[checkedId], idsType[checkedId])
        }
    }

    /**
     * The OK listener is empty; the button only closes the dialog.
     */
    private fun onAgencyAddressClickListener(agencyAddress: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.edoc_agency_address)
            .setMessage(agencyAddress)
            .setPositiveButton(R.string.common_ok) { _, _ -> }
            .show()
    }

    /**
     * Adapter callback for a group offering several types; the chosen type is launched with code
     * 592, so this screen finishes when that upload screen returns.
     */
    private fun onDocumentListClickListener(
        documentLabels: List<String>,
        idsType: List<String>
    ) {
        showAddDocumentAction()

        showDocumentTypeDialog(documentLabels, idsType)
    }

    /**
     * Adapter callback for a single type; it launches with code 123, so an OK result keeps the
     * list open with the success banner.
     */
    private fun onDocumentTypeClickListener(
        documentName: String,
        idType: String
    ) {
        showAddDocumentAction()

        startDocumentByType(REQUEST_CODE_ADD_DOCUMENT_1, documentName, idType)
    }

    /**
     * The collect id and the three statuses from this screen's intent pass through unchanged with
     * the chosen label and type.
     */
    private fun startDocumentByType(requestCode: Int, documentName: String, idType: String){
        startActivityForResult(
            DocumentByTypeActivity.createIntent(
                this,
                DocumentSelection(
                    documentName,
                    idCollect,
                    idType
                ),
                isFromKyc,
                docCoercionStatus,
                dataCoercionStatus,
                dataSolicitationStatus
            ),
            requestCode
        )
    }

    /**
     * Each cell is inflated against the group for layout parameters but not attached; the caller
     * adds it after assigning its id. The output order matches items, so positions stay aligned
     * with the labels.
     */
    private fun createRadioButtons(
        items: List<String>,
        viewGroup: ViewGroup
    ): List<View> {

        return items.map {
            CellDocumentTypeRadioButtonBinding
                .inflate(LayoutInflater.from(this), viewGroup, false).root.apply {
                    text = it
                }
        }
    }

    private fun showAddDocumentAction() {
        // Both add-document paths record the same button event before acting.
        trackButton("Ajouter un document")
    }

    /**
     * Each call installs a new adapter in place of the previous one and switches the flipper to
     * the list.
     */
    override fun showDocumentGroups(documentByOwnerDisplayModels: List<DocumentGroupDisplay>) {
        contextSwitcher.runOnMain {
            binding.edocumentListContent.documentGroupListRecyclerView.adapter = DocumentByOwnerAdapter(
                this@EdocumentListActivity,
                documentByOwnerDisplayModels,
                ::onDocumentTypeClickListener,
                ::onDocumentListClickListener,
                ::onAgencyAddressClickListener
            )
            binding.edocListViewFlipper.displayedChild = 0
        }
    }

    override fun openFaqUrl(servicesCatalog: ServiceEndpoint) {
        contextSwitcher.runOnMain {
            startActivity(
                WebViewActivity.createIntent(
                    this@EdocumentListActivity,
                    servicesCatalog
                )
            )
        }
    }

    /**
     * Not wrapped in runOnMain; it only sets the retry button to confirm through the KYC
     * controller.
     */
    override fun onBothConfirmed() {
        binding.edocumentListContent.kycRetryButton.setOnClickListener {
            kycController.onConfirm()
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        contextSwitcher.runOnMain {
            super.showErrorDialog(errorDisplayModel)
        }
    }

    /**
     * Sets the text only; whether it is seen depends on setHeaderVisible.
     */
    override fun showActionTitle(message: String) {
        contextSwitcher.runOnMain {
            binding.edocAllExpectedFileSentTextView.text = message
        }
    }

    override fun setHeaderVisible(visible: Boolean) {
        contextSwitcher.runOnMain {
            // The confirmation page is tracked only when the header is shown, not when it is
            // hidden.
            if (visible) {
                trackPage("Edoc", "Confirmation transmission documents")
            }
            binding.edocAllExpectedFileSentTextView.setVisibilityOr(visible)
        }
    }

    override fun showTitle(title: String) {
        contextSwitcher.runOnMain {
            trackScreen("Edoc", title)
            setTitle(title)
        }
    }

    /**
     * With no FAQ address available, the base class dialog is shown instead of opening the web
     * view.
     */
    override fun onNoFaqUrl() {
        contextSwitcher.runOnMain {
            super.showDialog()
        }
    }
}
