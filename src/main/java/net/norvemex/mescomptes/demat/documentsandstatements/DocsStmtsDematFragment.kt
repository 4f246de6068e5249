/*
 * Shows dematerialized documents in a view flipper that switches between an empty state, the list,
 * an error screen and a loading child, all driven by an injected presenter through the
 * DocumentsAndStatementsView callbacks. onViewCreated builds the error controller and adapter,
 * then refreshDocuments asks the presenter for date filters and documents. The presenter answers
 * through showDocuments, showNoDocuments, showError and showDateFilters. Tapping a document starts
 * password verification with its id and date in a Bundle, and openBundle later opens the viewer
 * from that Bundle. Subclasses decide whether the filter is shown, which empty-state texts appear
 * and what filtering does.
 */
package net.norvemex.mescomptes.demat.documentsandstatements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.n2
import androidx.compose.ui.res.colorResource
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.composethemeadapter.MdcTheme
import fr.lorveto.android.common.ErrorViewController
import fr.lorveto.android.common.demat.DematAdapter
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsPresenter
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsView
import fr.lorveto.android.common.demat.viewmodel.DematSearchListItem
import fr.lorveto.android.common.helpers.FileUriProvider
import fr.lorveto.compose.legacyui.composable.button.filterButton
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.PasswordVerifyingFragment
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.FragmentDocsStmtsDematDocumentListBinding
import net.norvemex.mescomptes.demat.documentsandstatements.viewer.DocsStmtsViewerActivity
import org.threeten.bp.LocalDate

/**
 * Base fragment listing dematerialized documents and statements, with an optional filter.
 */
abstract class DocsStmtsDematFragment :
    PasswordVerifyingFragment(), DocumentsAndStatementsView {

    /**
     * Receives load, loadDateFilters and onDateSelected calls, and its results come back through
     * this fragment's view callbacks.
     */
    @Inject
    lateinit var presenter: DocumentsAndStatementsPresenter

    /**
     * Holds this fragment as its value from onStart until onStop, and null otherwise.
     */
    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<DocumentsAndStatementsView>

    @Inject
    internal lateinit var helper: FileUriProvider

    /**
     * Error screen controller
     */
    internal lateinit var errorViewController: ErrorViewController

    /**
     * When false, bindFilterButton sets no content on either filter ComposeView.
     */
    internal abstract val shouldShowFilter: Boolean
    internal abstract val titleResId: Int
    internal abstract val subtitleResId: Int

    /**
     * Created in onViewCreated, so showDocuments must not be reached before the view exists.
     */
    private lateinit var adapter: DematAdapter

    @ColorRes
    private var filterTint: Int = 0
    /**
     * Assigned in onCreateView, so every binding access in this class must come after that.
     */
    private var binding: FragmentDocsStmtsDematDocumentListBinding by viewBinding()

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The retry action reloads both the date filters and the documents, the same as the first
        // load.
        errorViewController = ErrorViewController.create(binding.errorContainerLayout)
        errorViewController.setTryAgainListener {
            refreshDocuments()
        }

        adapter = createAdapter()

        binding.includeDematList.lastStatementsListRecyclerView.run {
            adapter = this@DocsStmtsDematFragment.adapter
            layoutManager = LinearLayoutManager(activity)
        }

        refreshDocuments()
    }

    protected abstract fun prepareDictionnary()

    /**
     * DematAdapter gets three callbacks, in this order: a document tap, a filter request and a
     * filter reset.
     */
    private fun createAdapter() = DematAdapter(
        { documentId, documentDate ->
            val extras = Bundle()
            // These keys are read back in openBundle, and both values must be non-null there or no
            // viewer is started.
            extras.putString(KEY_DOCUMENT_ID_EXTRA, documentId)
            extras.putString(KEY_DOCUMENT_DATE_EXTRA, documentDate)
            // The document is opened from openBundle once the password has been verified
            verifyPasswordController?.startVerification(
                extras,
                R.string.verify_password_description_download_document
            )
        }, {
            onFilterRequested()
        }, {
            // The base implementation is empty, so resetting to index 0 has an effect only where a
            // subclass overrides it.
            resetFilterSelection(0)
        }
    )

    /**
     * Child 1 holds the list, and the filter button is bound inside the list layout here but
     * inside the empty layout in showNoDocuments.
     */
    override fun showDocuments(viewModels: List<DematSearchListItem>, colorRes: Int) {
        adapter.updateViewModels(viewModels)
        binding.documentViewFlipper.displayedChild = 1
        bindFilterButton(colorRes, binding.includeDematList.filterButtonComposeView)
    }

    protected open fun resetFilterSelection(index: Int) {
    }

    override fun showNoDocuments(colorRes: Int) {
        binding.includeDematListEmpty.title.setText(titleResId)
        binding.includeDematListEmpty.subtitle.setText(subtitleResId)
        binding.documentViewFlipper.displayedChild = 0
        requireActivity().supportInvalidateOptionsMenu()
        // A tap on the empty-state subtitle also calls onFilterRequested.
        bindFilterClick()
        bindFilterButton(
            colorRes,
            binding.includeDematListEmpty.filterButtonComposeView
        )
    }

    protected open fun onFilterRequested() {
    }

    private fun bindFilterClick() {
        binding.includeDematListEmpty.subtitle.setOnClickListener {
            onFilterRequested()
        }
    }

    private fun bindFilterButton(
        @ColorRes colorRes: Int,
        filterButtonComposeView: ComposeView
    ) {
        // setContent runs only when filtering is enabled, so with shouldShowFilter false the
        // ComposeView stays empty.
        if (shouldShowFilter) {
            filterButtonComposeView.run {
                setViewCompositionStrategy(n2.c)
                setContent {
                    MdcTheme {
                        // colorRes comes from the presenter's callback and is resolved inside
                        // composition by colorResource.
                        filterButton(
                            contentDescription = getString(R.string.action_filter),
                            tintRes = filterTint,
                            color = colorResource(colorRes),
                            onClick = { onFilterRequested() }
                        )
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewDecorator.setValue(this)
    }

    override fun onStop() {
        // The holder is cleared before super.onStop, so it does not keep this fragment as its
        // value after it stops.
        viewDecorator.setValue(null)
        super.onStop()
    }

    /**
     * Receives the Bundle that was passed to startVerification, and does nothing when the bundle,
     * the id or the date is null.
     */
    override fun openBundle(bundle: Bundle?) {
        if (bundle != null) {
            val documentId = bundle.getString(KEY_DOCUMENT_ID_EXTRA)
            if (documentId != null) {
                val documentDate = bundle.getString(KEY_DOCUMENT_DATE_EXTRA)
                if (documentDate != null) {
                    // prepareDictionnary runs before the viewer activity starts, and only when
                    // both extras are present.
                    prepareDictionnary()
                    startActivity(
                        DocsStmtsViewerActivity.createIntent(
                            requireContext(),
                            documentId,
                            documentDate
                        )
                    )
                }
            }
        }
    }

    /**
     * Child 2 is the error screen, and the error is tracked before it is shown.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        trackError(errorDisplayModel)
        errorViewController.showError(errorDisplayModel)
        binding.documentViewFlipper.displayedChild = 2
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_glass_demat, menu)
        // The search item is inflated but hidden, while onOptionsItemSelected still sends it to
        // onFilterRequested.
        menu.findItem(R.id.action_search).isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.action_search) {
            onFilterRequested()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows child 3, then requests the date filters before the document list.
     */
    private fun refreshDocuments() {
        binding.documentViewFlipper.displayedChild = 3
        presenter.loadDateFilters()
        presenter.load()
    }

    /**
     * Shows the same child 3 as refreshDocuments, but only asks for the selected date's documents
     * and does not reload the filters.
     */
    private fun loadDocumentForGivenPeriod(dateSelected: LocalDate) {
        binding.documentViewFlipper.displayedChild = 3
        presenter.onDateSelected(dateSelected)
    }

    /**
     * Each call replaces the composition, and indexSelected marks which entry of yearsInterval is
     * selected.
     */
    override fun showDateFilters(yearsInterval: List<LocalDate>, indexSelected: Int) {
        binding.yearsRangeFiltersComposeView.run {
            setViewCompositionStrategy(n2.c)
            setContent {
                MdcTheme {
                    // Clicking a filter passes its LocalDate to loadDocumentForGivenPeriod.
                    DocsStmtsYearsFilter(
                        dateFiltersList = yearsInterval,
                        selectedFilterIndex = indexSelected,
                        onDateFilterClicked = ::loadDocumentForGivenPeriod
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the search menu is never inflated.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDocsStmtsDematDocumentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {

        /**
         * Written by createAdapter and read by openBundle, so both sides must use the same keys.
         */
        private const val KEY_DOCUMENT_ID_EXTRA = "documentId"
        private const val KEY_DOCUMENT_DATE_EXTRA = "documentDate"
    }
}
