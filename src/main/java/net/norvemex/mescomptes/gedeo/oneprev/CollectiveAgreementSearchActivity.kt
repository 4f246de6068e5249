/*
 * Lets the user search collective agreements by typing in the toolbar field, and returns the
 * chosen one to the calling screen. Each text change is sent to the view model. Its state flow is
 * collected and mapped to one of four view setups, each switching the progress bar, help text,
 * result group and divider on or off. Picking a result puts its id and label into the activity's
 * intent, sets that intent as an OK result and finishes.
 */
package net.norvemex.mescomptes.gedeo.oneprev

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.ConventionSearch
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.OnePrevAgreementSearchUiState
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.OnePrevAgreementSearchViewModel
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.SearchCollectiveAgreementBinding
import net.norvemex.mescomptes.gedeo.oneprev.fragment.adapter.ConventionCollectiveSearchAdapter
import net.norvemex.mescomptes.main.AppComponentHolder

class CollectiveAgreementSearchActivity : GreenActivity() {

    private lateinit var binding: SearchCollectiveAgreementBinding
    lateinit var viewModel: OnePrevAgreementSearchViewModel
    private lateinit var agreementSearchAdapter: ConventionCollectiveSearchAdapter

    /**
     * Closing any dialog shown by this screen also closes the screen.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModel is lateinit and is first read by the collector started in initObserver, so the
        // component call that receives this activity must come first.
        DaggerOnePrevComponent.builder()
            .appComponent(AppComponentHolder.component)
            .build()
            .navigateToCollectiveAgreement(this)
        super.onCreate(savedInstanceState)
        binding = SearchCollectiveAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbarSearchBinding.toolbar)

        initObserver()
        observeSearchText()
    }

    private fun initObserver() {
        lifecycleScope.launch {
            // CREATED keeps collection running from onCreate until onDestroy, so state updates
            // still reach the views while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Loading shows the spinner through showEmptyView, Error and Empty both use
                // showErrorView, and any other state uses showLoadingView, which shows only the
                // help text.
                viewModel.state.collect { uiState ->
                    when (uiState) {
                        is OnePrevAgreementSearchUiState.Loading -> showEmptyView()
                        is OnePrevAgreementSearchUiState.NotEmptyUiState -> showResultList(uiState.data)
                        is OnePrevAgreementSearchUiState.Error -> showErrorView()
                        is OnePrevAgreementSearchUiState.Empty -> showErrorView()
                        else -> showLoadingView()
                    }
                }
            }
        }
    }

    private fun showEmptyView() {
        binding.progressBar.isVisible = true
        binding.helpTextView.isVisible = false
    }

    /**
     * A new adapter is built for every result state instead of updating the old one. It receives
     * the field's current text along with the data.
     */
    private fun showResultList(data: List<ConventionSearch>) {
        showResultCount(data.size)
        val searchString =
            binding.toolbarSearchBinding.collectiveAgreementEditText.text.toString()
        agreementSearchAdapter =
            ConventionCollectiveSearchAdapter(this, data, searchString, ::onItemSelected)
        binding.agreementRecyclerView.isNestedScrollingEnabled = false
        binding.agreementRecyclerView.adapter = agreementSearchAdapter
    }

    private fun observeSearchText() {
        binding.toolbarSearchBinding.collectiveAgreementEditText.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            // Every keystroke, deletion or paste starts a search with the field's full current
            // text, including empty text when the field is cleared.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.searchCollectiveAgreement(s.toString())
            }
        })
    }

    private fun showLoadingView() {
        binding.progressBar.isVisible = false
        binding.helpTextView.isVisible = true
        binding.searchResponseGroup.isVisible = false
        binding.divider.isVisible = false
    }

    override fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            setHomeActionContentDescription(R.string.accessibility_back_menu)
        }
    }

    /**
     * The result goes back in the same intent that started this screen, so any extras it already
     * held are returned as well.
     */
    private fun onItemSelected(conventionSearch: ConventionSearch) {
        intent.putExtra(
            "Param#228",
            conventionSearch.id
        )
        intent.putExtra(
            "Param#229",
            conventionSearch.label
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The count picks the plural form and also fills the format argument; in English, 1 gives the
     * singular string and 3 gives the plural.
     */
    private fun showResultCount(numberOfResults: Int) {
        binding.progressBar.isVisible = false
        binding.helpTextView.isVisible = true
        binding.divider.isVisible = false
        binding.searchResponseGroup.isVisible = true
        binding.countTextView.text = applicationContext.resources.getQuantityString(
            R.plurals.professional_situation_convention_collective_search_result_count,
            numberOfResults,
            numberOfResults
        )
    }

    private fun showErrorView() {
        binding.progressBar.isVisible = false
        binding.helpTextView.isVisible = false
        binding.searchResponseGroup.isVisible = false
        binding.divider.isVisible = true
    }

    companion object {
        /**
         * Builds an explicit intent with no extras; the result extras are added later by
         * onItemSelected.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CollectiveAgreementSearchActivity::class.java)
        }
    }
}
