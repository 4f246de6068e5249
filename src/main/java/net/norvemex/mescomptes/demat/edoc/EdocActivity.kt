/*
 * Shows the document groups of one collection, fed by extras that carry the collect id and, on the
 * KYC path, three status values. onCreate injects the two controllers, sets up the list with the
 * view flipper on its loading child, and starts loading on a background coroutine. The controllers
 * answer through the EdocView and KycScreenView callbacks below, and each of those moves to the
 * main thread before it touches views or state. Opening a group starts the document list for
 * result with request code 592, and when that returns this screen finishes, passing
 * RESULT_FIRST_USER on when in KYC mode.
 */
package net.norvemex.mescomptes.demat.edoc

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.edoc.DocumentByCollectIdInteractorFactory
import fr.lorveto.edoc.EdocDetailController
import fr.lorveto.edoc.infrastructure.android.CollectScreen
import fr.lorveto.edoc.infrastructure.android.DocumentGroupDisplayModel
import fr.lorveto.edoc.infrastructure.android.EdocView
import fr.lorveto.edoc.infrastructure.android.OwnerDisplayModel
import fr.lorveto.edoc.view.DocumentGroupsAdapter
import fr.lorveto.kyc.KycScreenViewHolder
import fr.lorveto.kyc.infrastructure.KycCheckListener
import fr.lorveto.kyc.infrastructure.KycScreenView
import fr.lorveto.kyc.ipe.domain.SolicitationStatus
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.EdocBinding
import net.norvemex.mescomptes.demat.edoc.documentlist.EdocumentListActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity

class EdocActivity : GreenActivity(), EdocView, KycScreenView {

    /**
     * Builds the launch intents. The status enums are stored by their name and turned back into
     * constants by the lazy fields further down.
     */
    companion object Launcher
    {
        private const val PARAMETER_ID_COLLECT = "PARAM#1"
        private const val PARAMETER_IS_FROM_KYC = "PARAM#2"
        private const val PARAMETER_DOC_COERCION_STATUS = "PARAM#4"
        private const val PARAMETER_DATA_COERCION_STATUS = "PARAM#5"
        private const val PARAMETER_DATA_SOLICITATION_STATUS = "PARAM#6"

        // isFromKyc is set to false and no status extras are written, so all three lazy status
        // fields fall back to UNKNOWN.
        fun createIntent(context: Context, idCollect: String): Intent {
            val intent = Intent(context, EdocActivity::class.java)

            intent.putExtra(PARAMETER_IS_FROM_KYC, false)
            intent.putExtra(PARAMETER_ID_COLLECT, idCollect)

            return intent
        }


        // Each step or status is written with .name, so its constant name is what travels in the
        // intent.
        @JvmStatic
        fun createIntentFromKyc(context: Context, idCollect: String, isFromKyc: Boolean, docCoercionStatus: SolicitationStep, dataCoercionStatus: SolicitationStep,
                                dataSolicitationStatus: SolicitationStatus
        ): Intent {
            val intent = Intent(context, EdocActivity::class.java)

            intent.putExtra(PARAMETER_ID_COLLECT, idCollect)
            intent.putExtra(PARAMETER_IS_FROM_KYC, isFromKyc)
            intent.putExtra(PARAMETER_DOC_COERCION_STATUS, docCoercionStatus.name)
            intent.putExtra(PARAMETER_DATA_COERCION_STATUS,dataCoercionStatus.name)
            intent.putExtra(PARAMETER_DATA_SOLICITATION_STATUS, dataSolicitationStatus.name)
            return intent
        }
    }

    private lateinit var binding: EdocBinding
    private lateinit var adapter: DocumentGroupsAdapter
    /**
     * The extras are read lazily, on first use, so the intent has to be set before any of these
     * are touched.
     */
    private val idCollect by lazy { intent.requireStringExtra(PARAMETER_ID_COLLECT) }
    private val isFromKyc by lazy { intent.getBooleanExtra(PARAMETER_IS_FROM_KYC, false) }
    /**
     * A name written by createIntentFromKyc is turned back into the same constant by valueOf. When
     * the extra is absent, as with createIntent, the value becomes UNKNOWN.
     */
    private val docCoercionStatus by lazy { intent.getStringExtra(PARAMETER_DOC_COERCION_STATUS)?.let { SolicitationStep.valueOf(it) } ?: SolicitationStep.UNKNOWN }
    private val dataCoercionStatus by lazy { intent.getStringExtra(PARAMETER_DATA_COERCION_STATUS)?.let { SolicitationStep.valueOf(it) } ?: SolicitationStep.UNKNOWN }
    private val dataSolicitationStatus by lazy { intent.getStringExtra(PARAMETER_DATA_SOLICITATION_STATUS)?.let { SolicitationStatus.valueOf(it) } ?: SolicitationStatus.UNKNOWN }
    /**
     * This is set only in showOwnerCards and is read by the group click listener to pick the
     * tracking label.
     */
    private lateinit var documentGroupDisplayModelList: List<DocumentGroupDisplayModel>

    @Inject
    lateinit var controller: CollectScreen

    @Inject
    lateinit var kycController: KycCheckListener

    override fun onCreate(savedInstanceState: Bundle?) {

        // Builds the component with this activity as both the detail view and the KYC screen view,
        // then fills the @Inject fields. The background block below calls controller and
        // kycController, so it depends on these being set first.
        AppComponentHolder.component.scopeManager.get(EdocComponentFactory::class.java)
            .createEdocComponent(EdocDetailController(this), KycScreenViewHolder(this), DocumentByCollectIdInteractorFactory())
            .injectInto(this)

        super.onCreate(savedInstanceState)

        binding = EdocBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbarEdoc.toolbar)
        // Child 1 is shown while loading. showOwnerCards switches to child 0 once the data
        // arrives.
        binding.edocViewFlipper.displayedChild = 1

        binding.documentGroupsRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = DocumentGroupsAdapter(this, createOwnerSelectionListener(), onKycPolicyClick(), isFromKyc)
        binding.documentGroupsRecyclerView.adapter = adapter

        // These three calls run in order on one background coroutine: load the collection, set
        // loading according to isFromKyc, then report the KYC check.
        lifecycleSwitcher.runOnBackground {
            controller.loadCollect(idCollect)
            controller.setLoading(isFromKyc)
            kycController.onCheckChanged(isFromKyc, true)
        }


        trackScreen("Edoc", "Mes comptes")
    }

    private fun createOwnerSelectionListener(): DocumentGroupsAdapter.DocumentGroupViewHolder.OnGroupClickListener {
        return object : DocumentGroupsAdapter.DocumentGroupViewHolder.OnGroupClickListener {
            override fun onDocumentsSelected(ownerDisplayModel: List<OwnerDisplayModel>) {
                // documentGroupDisplayModelList is lateinit and is only set in
                // showOwnerCards, so a click before the groups are displayed would throw.
                // The chosen label depends on whether any groups were loaded.
                if (documentGroupDisplayModelList.isEmpty()) {
                    trackButton("Commencer a transmettre des documents")
                }
                else {
                    trackButton("Consulter les documents transmis")
                }
                openDocumentList(ArrayList(ownerDisplayModel), false)
            }
        }
    }


    private fun onKycPolicyClick(): DocumentGroupsAdapter.SimpleViewHolder.OnKycPolicyClickListener {
        return object : DocumentGroupsAdapter.SimpleViewHolder.OnKycPolicyClickListener {
            /**
             * The policy click is tracked, and the confirmation runs off the main thread. Its
             * outcome comes back through onNoFaqUrl or openFaqUrl.
             */
            override fun onPolicyClicked() {

                trackButton("Pourquoi telecharger ces documents")
                lifecycleSwitcher.runOnBackground { kycController.onConfirm() }
                return
            }
        }
    }

    /**
     * The list is stored before the adapter is updated, and the flipper then switches from the
     * loading child to the content child.
     */
    override fun showOwnerCards(documentGroupDisplayModel: List<DocumentGroupDisplayModel>) {
        lifecycleSwitcher.runOnMain {
            documentGroupDisplayModelList = documentGroupDisplayModel
            adapter.setDocumentGroups(documentGroupDisplayModel)
            binding.edocViewFlipper.displayedChild = 0
        }
    }

    /**
     * With a single group, the document list opens directly in mono-owner mode and this screen
     * finishes, so going back skips it.
     */
    override fun showOwnerCard(documentGroupDisplayModel: DocumentGroupDisplayModel) {
        lifecycleSwitcher.runOnMain {
            openDocumentList(ArrayList(documentGroupDisplayModel.ownerDisplayModel), true)
            finish()
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        lifecycleSwitcher.runOnMain {
            super.showErrorDialog(errorDisplayModel)
        }

    }

    /**
     * In KYC mode, closing any dialog, including the error dialog, ends the screen with
     * RESULT_FIRST_USER.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)

        if(isFromKyc)
        {
            setResult(Activity.RESULT_FIRST_USER)
            finish()
        }
    }

    /**
     * Request code 592 is the one matched in onActivityResult. The collect id and all three
     * statuses are passed along unchanged.
     */
    private fun openDocumentList(list: ArrayList<OwnerDisplayModel>, isMonoOwner: Boolean) {
        startActivityForResult(EdocumentListActivity.createIntent(this, idCollect, list, isFromKyc, isMonoOwner, docCoercionStatus, dataCoercionStatus, dataSolicitationStatus),592)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {


        // If the list returns RESULT_FIRST_USER while isFromKyc is true, that result is passed on
        // before finishing. Any other result for 592, for example RESULT_CANCELED, or the same
        // result outside KYC mode, finishes without calling setResult. Other request codes go to
        // super.
        if(requestCode == 592 && resultCode == Activity.RESULT_FIRST_USER && isFromKyc)
        {
            setResult(Activity.RESULT_FIRST_USER)
            finish()
            return
        }
        else if (requestCode == 592)
        {
            finish()
            return
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The footer is shown only once the KYC listener reports that both confirmations are done.
     */
    override fun onBothConfirmed() {
        lifecycleSwitcher.runOnMain {
            adapter.showFooter()
        }
    }

    override fun showTitle(title: String) {
        lifecycleSwitcher.runOnMain {
            this@EdocActivity.title = title
        }
    }

    /**
     * Property initializers run when the activity is constructed, so this exists before onCreate
     * and before any callback uses it.
     */
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Shows the base activity's dialog when the policy confirmation gives no FAQ address.
     */
    override fun onNoFaqUrl() {
        lifecycleSwitcher.runOnMain {
            super.showDialog()
        }
    }

    /**
     * Opens the FAQ endpoint in the in-app web view.
     */
    override fun openFaqUrl(servicesCatalog: ServiceEndpoint) {
        lifecycleSwitcher.runOnMain {
            startActivity(WebViewActivity.createIntent(this@EdocActivity, servicesCatalog))
        }
    }
}
