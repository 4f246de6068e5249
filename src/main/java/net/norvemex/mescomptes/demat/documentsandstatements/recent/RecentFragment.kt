/*
 * Shows the recent-documents tab: a block of waiting contracts that need action above a list of
 * the latest documents. A view flipper switches between content (0), error (1) and loading (2).
 * The documents component callback receives the fragment in onAttach. Between onStart and onStop
 * two injected holders carry this fragment as their view, and the show* overrides receive the
 * results. Opening a document goes through password verification: the clicked item's id and date
 * go into a Bundle, and openBundle reads the same keys back to start the viewer.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.recent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import fr.lorveto.android.common.ErrorViewController
import fr.lorveto.android.common.demat.DematAdapter
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsPresenter
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsView
import fr.lorveto.android.common.demat.documentsandstatements.recent.lastdocuments.LastDocumentsAdapter
import fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts.WaitingContractDisplayModel
import fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts.WaitingContractsView
import fr.lorveto.android.common.demat.viewmodel.DematSearchListItem
import fr.lorveto.android.common.demat.waitingcontracts.WaitingContractsActions
import fr.lorveto.android.common.helpers.FileUriProvider
import fr.lorveto.android.common.ui.DividerItemDecoration
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel

import javax.inject.Inject

import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.FragmentDocsStmtsRecentListBinding
import net.norvemex.mescomptes.demat.documentsandstatements.DocumentsStatementsComponent
import net.norvemex.mescomptes.demat.documentsandstatements.viewer.DocsStmtsViewerActivity
import net.norvemex.mescomptes.demat.documentsandstatements.recent.requiredactions.RequiredActionsAdapter
import net.norvemex.mescomptes.demat.waitingcontract.WaitingContractNotEligibleActivity
import net.norvemex.mescomptes.demat.waitingcontract.summary.WaitingContractSummaryActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class RecentFragment : PasswordVerifyingActivity(),
    DocumentsAndStatementsView,
    WaitingContractsView {

    companion object {
        fun create() = RecentFragment()
    }

    /**
     * Assigned in onCreateView; the view-touching methods below read it after that.
     */
    private var binding: FragmentDocsStmtsRecentListBinding by viewBinding()

    @Inject
    internal lateinit var waitingContractsListController: WaitingContractsActions

    /**
     * Holds this fragment as its value only between onStart and onStop; the same applies to
     * lastDocumentsViewDecorator.
     */
    @Inject
    internal lateinit var waitingContractsDecorator: com.elnovex.executordecorator.ValueHolder<WaitingContractsView>

    @Inject
    internal lateinit var presenter: DocumentsAndStatementsPresenter

    @Inject
    internal lateinit var helper: FileUriProvider

    @Inject
    internal lateinit var lastDocumentsViewDecorator: com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsView>

    /**
     * Created in setupLastDocumentsList during onViewCreated; calling showDocuments before then
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var lastDocumentsAdapter: LastDocumentsAdapter

    /**
     * Created in onViewCreated. Its retry action calls load, so a failed document request can be
     * repeated from the error child.
     */
    private lateinit var errorViewController: ErrorViewController

    /**
     * Each time the tab becomes visible, the documents are requested again and the flipper returns
     * to the loading child.
     */
    override fun onUserVisible() {
        load()
        trackScreen("Documents et releves", "Documents et releves/recents")
    }

    /**
     * Unlike showLoadError, this passes the error to the base class's handleError before showing
     * it in the error child (1).
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.handleError(errorDisplayModel)
        errorViewController.showError(errorDisplayModel)
        setViewFlipperChild(1)
    }

    /**
     * Reads the keys written in onDocumentClick. The viewer starts only when both documentId and
     * documentDate are present; otherwise nothing happens.
     */
    override fun openBundle(bundle: Bundle?) {
        bundle?.getString("documentId")?.let { id ->
            bundle.getString("documentDate")?.let { date ->
                trackScreen("Documents et releves", "Documents et releves/recent/document")
                startActivity(DocsStmtsViewerActivity.createIntent(requireContext(), id, date))
            }
        }
    }

    private fun load() {
        // Child 2 stays on screen while the presenter loads; a later show* result switches to 0 or
        // 1.
        binding.flipper.displayedChild = 2
        presenter.load()
    }

    private fun setupLastDocumentsList() {
        lastDocumentsAdapter = LastDocumentsAdapter(
            object : DematAdapter.DocumentClickListener {
                override fun onDocumentClick(id: String, dateDocument: String) {
                    val arguments = Bundle().apply {
                        putString("documentId", id)
                        putString("documentDate", dateDocument)
                    }
                    // The id and date travel in the Bundle through password verification. If
                    // verifyPasswordController is null, the click does nothing.
                    this@RecentFragment.verifyPasswordController?.startVerification(arguments, R.string.verify_password_description_download_document)
                }
            }
        )
        binding.includeLastDocuments.lastDocumentsRecyclerView.adapter = lastDocumentsAdapter
        binding.includeLastDocuments.lastDocumentsRecyclerView.layoutManager = LinearLayoutManager(activity)
    }

    private fun setupWaitingContractsList() {
        // Waiting contracts are first requested here, during onViewCreated; onResume requests them
        // again.
        waitingContractsListController.load()

        // Only the layout and dividers are set here; the adapter is attached later by
        // showContracts.
        binding.includeRequiredActions.recyclerView.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context))
        }
    }

    override fun showNoContracts() {
        // Hides the whole included required-actions layout, not just its list.
        binding.includeRequiredActions.root.visibility = View.GONE
    }

    override fun showContracts(displayModels: List<WaitingContractDisplayModel>) {
        binding.includeRequiredActions.root.visibility = View.VISIBLE
        // A new adapter is built for each result, and tapping a row passes its id to the
        // controller's openContract.
        binding.includeRequiredActions.recyclerView.adapter = RequiredActionsAdapter(displayModels) { id -> waitingContractsListController.openContract(id) }
        setViewFlipperChild(0)
    }

    override fun onAttach(context: Context) {
        // The component callback receives this fragment before super.onAttach runs.
        AppComponentHolder.component.subcomponents()[DocumentsStatementsComponent::class.java].recentCallback().onRecentFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_glass_demat, menu)
        // The search item is inflated but kept hidden, and onOptionsItemSelected still consumes
        // its id.
        menu.findItem(R.id.action_search).isVisible = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDocsStmtsRecentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search ->
                true
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so on first display the waiting contracts are requested both here
        // and in onViewCreated.
        waitingContractsListController.load()
    }

    override fun onStart() {
        super.onStart()
        // From here until onStop both holders carry this fragment as their view; onStop resets
        // them to null before the base stop runs.
        waitingContractsDecorator.setValue(this)
        lastDocumentsViewDecorator.setValue(this)
    }

    override fun onStop() {
        waitingContractsDecorator.setValue(null)
        lastDocumentsViewDecorator.setValue(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the binding already exists here, and the error controller and both lists
        // set up below are used by the show* methods.
        errorViewController = ErrorViewController.create(binding.errorContainerLayout).apply {
            setTryAgainListener { load() }
        }
        // Starts on the loading child until the first result arrives.
        binding.flipper.displayedChild = 2
        setupWaitingContractsList()
        setupLastDocumentsList()
    }

    override fun showDocuments(viewModels: List<DematSearchListItem>, totalHits: Int) {
        // totalHits is not used here; the adapter receives the whole list.
        lastDocumentsAdapter.updateItems(viewModels)
        binding.includeLastDocuments.apply {
            includeEmpty.root.visibility = View.GONE
            lastDocumentsRecyclerView.visibility = View.VISIBLE
            // Child 0 holds both lists, so a result for either list reveals the content.
            setViewFlipperChild(0)
        }
    }

    override fun showNoDocuments(totalHits: Int) {
        // Asks the activity to rebuild the options menu, which runs onCreateOptionsMenu again.
        requireActivity().supportInvalidateOptionsMenu()
        binding.includeLastDocuments.apply {
            includeEmpty.root.visibility = View.VISIBLE
            lastDocumentsRecyclerView.visibility = View.GONE
            setViewFlipperChild(0)
        }
    }

    override fun showUnavailable() {
        // Opens a separate screen instead of changing this fragment's views.
        startActivity(WaitingContractNotEligibleActivity.createIntent(requireContext()))
    }

    override fun showContractDetail(id: String) {
        startActivity(WaitingContractSummaryActivity.newIntent(requireContext(), id))
    }

    private fun setViewFlipperChild(childId: Int) {
        binding.flipper.displayedChild = childId
    }

    override fun showLoadError(errorDisplayModel: ErrorDisplayModel) {
        // Tracks the error without calling handleError, then shows it in the error child (1).
        trackError(errorDisplayModel)
        errorViewController.showError(errorDisplayModel)
        setViewFlipperChild(1)
    }

    override fun showDateFilters(yearsInterval: List<org.threeten.bp.f>, selectedIndex: Int) {
        // Not used in this screen
    }
}
