/*
 * Hosts an FAQ search screen: a submitted query switches a ViewFlipper to its loader and goes to
 * the injected SearchQueryHandler, and results come back through the FaqSearchView methods, which
 * fill the adapter, choose the flipper child and record search analytics. In onCreate, Dagger
 * injection comes first, then the layout, then the activity and the contacts screen are registered
 * in the two value holders, which onDestroy sets back to null. The launching intent either carries
 * one question, shown at once as a single result, or none, in which case the empty initial state
 * is shown and the menu's SearchView takes focus. Expanding an answer toggles it and reports its
 * tracking code.
 */
package net.norvemex.mescomptes.contact.faq.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.android.common.contact.contacts.ContactsActions
import fr.lorveto.android.common.contact.contacts.ContactsView
import fr.lorveto.costumerjourneymecontent.faq.search.infrastructure.SearchQueryHandler
import fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure.ClickTracker
import fr.lorveto.shared.android.ui.view.hideKeyboard
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.customerjourneymecontent.ContactsScreen
import net.norvemex.mescomptes.contact.customerjourneymecontent.presentation.CjMecontentPresentationActivity
import net.norvemex.mescomptes.contact.faq.QuestionViewModel
import net.norvemex.mescomptes.databinding.ActivityFaqSearchBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class FaqSearchActivity : GreenActivity(), FaqSearchView, SearchView.OnQueryTextListener {

    private lateinit var binding: ActivityFaqSearchBinding

    lateinit var controller: SearchQueryHandler
    lateinit var trackingController: ClickTracker
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<FaqSearchView>

    private lateinit var advisorViewController: ContactsScreen
    private lateinit var faqSearchViewController: FaqItemToggle
    lateinit var advisorPresenter: ContactsActions
    lateinit var advisorViewDecorator: @JvmSuppressWildcards com.elnovex.executordecorator.ValueHolder<ContactsView>

    /**
     * Set only when the intent lacks a preset question, and read later in onCreateOptionsMenu to
     * decide whether the search field takes focus.
     */
    private var shouldFocusSearch = false

    /**
     * Built at construction; the two method references let list rows route claim clicks and
     * expand/collapse clicks back to this activity.
     */
    private val resultsAdapter = FaqSearchAdapter(
            ::onClaimButtonClick,
            ::onExpandAnswerButtonClick
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before anything below reads the lateinit fields, which would
        // otherwise throw UninitializedPropertyAccessException.
        DaggerFaqSearchComponent.newBuilder()
                .appComponent(AppComponentHolder.getComponent())
                .build()
                .inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityFaqSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        // Uses the binding, so it can only be built after inflation; its errors go through the
        // same dialog as search errors.
        advisorViewController = ContactsScreen(advisorPresenter, this::onError, binding, analyticsWrapper)
        advisorViewDecorator.setValue(advisorViewController)
        faqSearchViewController = FaqItemToggle(analyticsWrapper)
        viewDecorator.setValue(this)
        binding.questionsAndAnswersRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.questionsAndAnswersRecyclerView.adapter = resultsAdapter

        val question = intent.getStringExtra(EXTRA_QUESTION)
        val answer = intent.getStringExtra(EXTRA_ANSWER)
        val trackingCode = intent.getStringExtra(EXTRA_TRACKING_CODE)

        // All three extras are needed to show a preset question; createIntent with no question
        // stores null for each, so this branch shows the empty initial state instead.
        if (question == null || answer == null || trackingCode == null) {
            shouldFocusSearch = true
            showInitialState(binding.faqSearchViewFlipper)
        } else {
            showResults(listOf(QuestionViewModel(question, answer, trackingCode)))
        }
        binding.faqSearchNoResults.contentWithoutFaq.cjMecontentButton.setOnClickListener {
            trackButton("Adresser ma reclamation - Aucun resultat")
            startActivity(CjMecontentPresentationActivity.createIntent(this))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_direct, menu)
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.setIconifiedByDefault(false)
        // The flag comes from onCreate, so only a launch without a preset question focuses the
        // field.
        if (shouldFocusSearch) {
            searchView.requestFocus()
        }
        // Removes the width cap so the field can take the toolbar's full width.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setOnQueryTextListener(this)
        return true
    }

    public override fun onDestroy() {
        viewDecorator.setValue(null)
        advisorViewDecorator.setValue(null)
        super.onDestroy()
    }

    override fun showResults(questions: List<QuestionViewModel>) {
        resultsAdapter.submitQuestions(questions)
        showSearchResults(binding.faqSearchViewFlipper)
        // Example: three questions record Search.resultnb as "3" before the screen is tracked.
        analyticsWrapper
                .addParam("Search", "1")
                .addParam("Search.resultnb", questions.size.toString())
        trackScreen("Contact", "Contact/faq/resultats recherche")
    }

    override fun showNoResults() {
        // The contacts screen is started only when a search finds nothing, alongside the
        // empty-results child.
        advisorViewController.start()
        showEmptySearchResults(binding.faqSearchViewFlipper)
        analyticsWrapper
                .addParam("Search", "1")
                .addParam("Search.resultnb", "0")
        trackScreen("Contact", "Contact/faq/resultats recherche")
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // The loader stays displayed until showResults or showNoResults switches the flipper;
        // showError only opens a dialog, so after a failure the loader remains.
        showLoader(binding.faqSearchViewFlipper)
        binding.appbar.root.hideKeyboard()
        controller.submitSearch(query)
        return true
    }

    /**
     * Returning true with no other action means typing alone never searches; only a submit does.
     */
    override fun onQueryTextChange(newText: String): Boolean = true

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    private fun onError(errorDisplayModel: ErrorDisplayModel) {
        showError(errorDisplayModel)
    }

    private fun onClaimButtonClick() {
        trackButton("Adresser ma reclamation - FAQ")
        startActivity(CjMecontentPresentationActivity.createIntent(this))
    }

    private fun onExpandAnswerButtonClick(view: View, expand: Boolean, question: QuestionViewModel) {
        faqSearchViewController.toggle(view, expand, true)
        // Only expanding records a click; collapsing an answer sends no tracking code.
        if (expand) {
            trackingController.trackClick(question.trackingCode)
        }
    }

    private fun showInitialState(flipper: ViewFlipper) {
        flipper.displayedChild = ResultsState.INITIALLY_EMPTY.index
    }

    private fun showLoader(flipper: ViewFlipper) {
        flipper.displayedChild = ResultsState.LOADER.index
    }

    private fun showSearchResults(flipper: ViewFlipper) {
        flipper.displayedChild = ResultsState.SEARCH_WITH_RESULTS.index
    }

    private fun showEmptySearchResults(flipper: ViewFlipper) {
        flipper.displayedChild = ResultsState.SEARCH_WITHOUT_RESULTS.index
    }

    companion object {

        private const val EXTRA_QUESTION = "extra question"
        private const val EXTRA_ANSWER = "extra answer"
        private const val EXTRA_TRACKING_CODE = "extra tracking code"

        /**
         * A null question puts null for all three extras, which onCreate treats as no preset
         * question.
         */
        @JvmStatic
        fun createIntent(context: Context, question: QuestionViewModel? = null): Intent =
                Intent(context, FaqSearchActivity::class.java)
                        .putExtra(EXTRA_QUESTION, question?.label)
                        .putExtra(EXTRA_ANSWER, question?.answer)
                        .putExtra(EXTRA_TRACKING_CODE, question?.trackingCode)

        // Child indexes of the search view flipper
        enum class ResultsState constructor(val index: Int) {
            LOADER(0),
            INITIALLY_EMPTY(1),
            SEARCH_WITH_RESULTS(2),
            SEARCH_WITHOUT_RESULTS(3)
        }
    }
}
