/*
 * Lets the user pick an international transfer currency from a recommended list and a full list,
 * with a search field that narrows the full list. Search edits, the initial load and taps on a
 * currency go to the injected presenters on a background coroutine. The presenters answer through
 * the view methods, and each of those switches to the main thread before touching views. A
 * three-child ViewFlipper carries the state: child 0 holds the lists, child 1 is the empty state
 * and child 2 is the waiting state.
 */
package net.norvemex.mescomptes.transfer.configuration.international.currencychoice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.configuration.currencies.CurrencyDataSourceProvider
import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoiceView
import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoiceViewModel
import fr.lorveto.transfer.configuration.unit.international.InternationalViewHolder
import fr.lorveto.transfer.configuration.unit.international.infrastructure.CurrencyInputPresenter
import fr.lorveto.transfer.configuration.unit.international.infrastructure.CurrencyPresenter
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalView
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.TransferCurrencyChoiceBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.transfer.configuration.adapter.CurrencyAdapter
import net.norvemex.mescomptes.transfer.configuration.international.TransferConfigurationFactory

/**
 * Lets the user pick the currency of an international transfer.
 */
class UnitInternationalTransferCurrencyChoiceActivity : GreenActivity(), CurrencyChoiceView, InternationalView {

    /**
     * Receives the search text and the cleared-search event. It is set by the injection at the
     * start of onCreate.
     */
    @Inject
    lateinit var controller: CurrencyInputPresenter

    /**
     * Receives the currency the user taps in either list.
     */
    @Inject
    lateinit var saveController: CurrencyPresenter

    companion object {
        /**
         * Builds an intent with no extras. The caller gets RESULT_OK only through showNextStep.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, UnitInternationalTransferCurrencyChoiceActivity::class.java)
        }
    }

    /**
     * Created from this activity when the instance is built. Every presenter call in this class
     * goes through runOnBackground, and every view update goes through runOnMain.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory(this)

    private lateinit var binding: TransferCurrencyChoiceBinding

    /**
     * Both adapters send taps to the same onCurrencyClick, so a pick from either list is handled
     * the same way.
     */
    private lateinit var currencyChoiceRecommendedAdapter: CurrencyAdapter
    private lateinit var currencyChoiceAllAdapter: CurrencyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before every later step of onCreate so the lateinit presenters are set before the
        // text watcher or the initial load can call them. The component is given a data source and
        // a view holder built from this activity.
        AppComponentHolder.component.scopeManager.get(TransferConfigurationFactory::class.java)
            .createCurrencyChoiceComponent(CurrencyDataSourceProvider(this), InternationalViewHolder(this)).inject(this)
        super.onCreate(savedInstanceState)
        binding = TransferCurrencyChoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding's toolbar can be null, and the toolbar setup is skipped in that case.
        binding.toolbar.toolbar?.let {
            setupToolbar(it)
        }

        setupRecyclerViews()
        // Child 2 is shown while waiting for the currencies
        binding.viewFlipper.setDisplayedChild(2)
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            // Every edit shows the waiting child and sends the whole current text, not the changed
            // part, so each keystroke starts a new request.
            override fun afterTextChanged(editable: Editable?) {
                binding.viewFlipper.setDisplayedChild(2)
                coroutineSwitcher.runOnBackground {
                    controller.onCurrencyChanged(
                        binding.searchEditText.text.toString()
                    )
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Starts from the cleared-search state so the presenter can fill the lists before the user
        // types.
        coroutineSwitcher.runOnBackground {
            controller.onCurrencyCleared()
        }

        trackScreen("Virements", "Virements/nouveau virement/international/devise")
    }

    private fun setupRecyclerViews() {
        binding.currencyRecommendedRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        currencyChoiceRecommendedAdapter = CurrencyAdapter {
            onCurrencyClick(it)
        }
        binding.currencyRecommendedRecyclerView.adapter = currencyChoiceRecommendedAdapter

        binding.currencyAllRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        currencyChoiceAllAdapter = CurrencyAdapter {
            onCurrencyClick(it)
        }
        binding.currencyAllRecyclerView.adapter = currencyChoiceAllAdapter
    }

    /**
     * Has the same body as displayOnlyEuroInRecommendedSection. Both make the recommended section
     * visible again and switch the flipper to the lists.
     */
    override fun showRecentCurrencies(currencies: List<CurrencyChoiceViewModel>) {
        coroutineSwitcher.runOnMain {
            setRecommendedCurrencies(currencies)
        }
    }

    /**
     * Public but not part of either view interface. It only replaces the recommended adapter's
     * contents.
     */
    fun displayOnlyEuroInRecommendedSection(currencies: List<CurrencyChoiceViewModel>) {
        coroutineSwitcher.runOnMain {
            setRecommendedCurrencies(currencies)
        }
    }

    /**
     * Makes the full-list section visible again, which undoes hideAllCurrenciesSection, then shows
     * the lists child.
     */
    override fun showCurrencies(currencies: List<CurrencyChoiceViewModel>) {
        coroutineSwitcher.runOnMain {
            binding.currencyAllTextView.visibility = View.VISIBLE
            binding.currencyAllRecyclerView.visibility = View.VISIBLE
            // Child 0 holds the currency lists
            binding.viewFlipper.displayedChild = 0
            currencyChoiceAllAdapter.setCurrencies(currencies)
        }
    }

    /**
     * Search results replace the recommended section: only the matching currencies are listed.
     */
    override fun showSearchResults(currencies: List<CurrencyChoiceViewModel>) {
        // The recommended section stays hidden after a search until setRecommendedCurrencies makes
        // it visible again.
        hideRecommendedCurrenciesSection()
        showCurrencies(currencies)
    }

    override fun showLoading() {
        // Child 2 is the waiting state, as set in onCreate.
        coroutineSwitcher.runOnMain { binding.viewFlipper.displayedChild = 2 }
    }

    /**
     * Returns the flipper to the lists child without changing which sections are visible.
     */
    override fun hideLoading() {
        coroutineSwitcher.runOnMain { binding.viewFlipper.displayedChild = 0 }
    }

    /**
     * Called only from inside runOnMain blocks, so it touches views directly without switching
     * threads itself.
     */
    private fun setRecommendedCurrencies(currencies: List<CurrencyChoiceViewModel>) {
        binding.currencyRecommendedTextView.visibility = View.VISIBLE
        binding.currencyRecommendedRecyclerView.visibility = View.VISIBLE
        binding.viewFlipper.displayedChild = 0
        currencyChoiceRecommendedAdapter.setCurrencies(currencies)
    }

    fun hideRecommendedCurrenciesSection() {
        coroutineSwitcher.runOnMain {
            binding.currencyRecommendedTextView.visibility = View.GONE
            binding.currencyRecommendedRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Hides only the full-list section. The flipper child is left as it is.
     */
    fun hideAllCurrenciesSection() {
        coroutineSwitcher.runOnMain {
            binding.currencyAllTextView.visibility = View.GONE
            binding.currencyAllRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Shows the empty child while keeping the adapters' contents for the next showCurrencies.
     */
    override fun showEmptyState() {
        coroutineSwitcher.runOnMain {
            // Child 1 is the empty state
            binding.viewFlipper.displayedChild = 1
        }
    }

    /**
     * Confirming the dialog finishes the activity without calling setResult, so the caller
     * receives RESULT_CANCELED.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            trackError(errorDisplayModel)
            AlertDialog.Builder(this@UnitInternationalTransferCurrencyChoiceActivity)
                .setTitle(errorDisplayModel.title)
                .setMessage(errorDisplayModel.message)
                .setPositiveButton(
                    R.string.ok
                ) { _, _ -> finish() }
                .show()
        }
    }

    /**
     * Returns RESULT_OK with no data intent, so the caller only learns that a currency was saved,
     * not which one.
     */
    override fun showNextStep() {
        coroutineSwitcher.runOnMain {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Records the tap first, then hands the currency to saveController off the main thread.
     */
    private fun onCurrencyClick(currency: CurrencyChoiceViewModel) {
        trackButton("Virements international - choix changement devise")
        coroutineSwitcher.runOnBackground {
            saveController.onCurrencySelected(currency)
        }
    }

}
