/*
 * Lets the user pick a currency for an external transfer from a recommended list and a full list,
 * which a search field filters. The activity is the view for the presenters. User input, meaning
 * search text or a tap on a currency, goes to controller or saveController on a background
 * context. Their callbacks switch to the main context before touching the layout. A ViewFlipper
 * holds three states: content at index 0, empty at 1 and loading at 2. The screen closes through
 * showForm, through the error dialog's OK button, or on return from the foreign transfer screen.
 */
package net.norvemex.mescomptes.transfer.configuration.unit.external.currencychoice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.configuration.currencies.CurrencyDataSourceProvider
import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoiceView
import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoiceViewModel
import fr.lorveto.transfer.configuration.unit.external.ExternalViewHolder
import fr.lorveto.transfer.configuration.unit.external.infrastructure.CurrencySelectedPresenter
import fr.lorveto.transfer.configuration.unit.external.infrastructure.CurrencySelectionPresenter
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferView
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.TransferCurrencyChoiceBinding
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.configuration.adapter.CurrencyAdapter
import net.norvemex.mescomptes.transfer.configuration.unit.external.continuetointernationaltransfer.GoToForeignTransferActivity

class UnitExternalTransferCurrencyChoiceActivity : GreenActivity(), CurrencyChoiceView, ExternalTransferView {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, UnitExternalTransferCurrencyChoiceActivity::class.java)
    }

    /**
     * Both presenters are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException; onCreate reads controller right after setup.
     */
    lateinit var controller: CurrencySelectionPresenter
    lateinit var saveController: CurrencySelectedPresenter

    private lateinit var currencyChoiceRecommendedAdapter: CurrencyAdapter
    private lateinit var currencyChoiceAllAdapter: CurrencyAdapter

    private lateinit var binding: TransferCurrencyChoiceBinding

    /**
     * Created at construction with this activity as its owner; view updates below go through
     * runOnMain and presenter calls through runOnBackground.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is resolved and bound before super.onCreate. If the chain yields null,
        // which happens at least when no TransferComponent3 is found, super.onCreate still runs
        // because Android requires it before finish, and the activity closes without inflating a
        // layout.
        val component: TransferComponent3? = ManagersProvider.create(this).getComponent(TransferComponent3::class.java)
        component?.currencyChoice(CurrencyDataSourceProvider(this), ExternalViewHolder(this))?.bindActivity(this) ?: run {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        super.onCreate(savedInstanceState)

        // setContentView must come before setupRecyclerViews and the listeners, which all reach
        // views through binding.
        binding = TransferCurrencyChoiceBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            // The inner toolbar is nullable, so setupToolbar runs only when it is present.
            it.toolbar.toolbar?.let { toolbar -> setupToolbar(toolbar) }
        }

        setupRecyclerViews()

        // Starts on the loading page until a presenter callback switches it.
        binding.viewFlipper.displayedChild = 2
        // Each change shows loading again and sends the whole current text, an empty field
        // included, to setCurrencyCode. Nothing debounces, so fast typing starts one background
        // call per change.
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                binding.viewFlipper.displayedChild = 2
                coroutineContextSwitcher.runOnBackground {
                    controller.setCurrencyCode(binding.searchEditText.text.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        // Runs after the text listener is attached, with no search text involved.
        coroutineContextSwitcher.runOnBackground {
            controller.clearCurrency()
        }
        trackScreen("Virements", "Virements/nouveau virement/international/devise")
    }

    /**
     * Ends the screen with RESULT_OK for its caller.
     */
    override fun showForm() {
        coroutineContextSwitcher.runOnMain {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Makes the all-currencies section and the content page visible but leaves the recommended
     * section as it is; showSearchResults hides that section first.
     */
    override fun showCurrencies(currencies: List<CurrencyChoiceViewModel>) {
        coroutineContextSwitcher.runOnMain {
            binding.currencyAllTextView.visibility = View.VISIBLE
            binding.currencyAllRecyclerView.visibility = View.VISIBLE
            binding.viewFlipper.displayedChild = 0
            currencyChoiceAllAdapter.setCurrencies(currencies)
        }
    }

    override fun showRecentCurrencies(currencies: List<CurrencyChoiceViewModel>) {
        coroutineContextSwitcher.runOnMain {
            displayRecommendedCurrencies(currencies)
        }
    }

    /**
     * Pressing OK finishes the activity. The dialog keeps the builder's default cancelable
     * setting, so dismissing it with back leaves the screen open.
     */
    override fun showError(error: ErrorDisplayModel) {
        coroutineContextSwitcher.runOnMain {
            trackError(error)
            AlertDialog.Builder(this@UnitExternalTransferCurrencyChoiceActivity)
                .setTitle(error.title)
                .setMessage(error.message)
                .setPositiveButton(R.string.ok) { _, _ -> finish() }
                .show()
        }
    }

    /**
     * Same effect as showRecentCurrencies: the given list replaces the recommended adapter's
     * content.
     */
    fun displayOnlyEuroInRecommendedSection(currencies: List<CurrencyChoiceViewModel>) {
        coroutineContextSwitcher.runOnMain {
            displayRecommendedCurrencies(currencies)
        }
    }

    override fun showEmptyState() {
        coroutineContextSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 1
        }
    }

    /**
     * The result comes back in onActivityResult under the same request code.
     */
    fun goToForeignTransfer() {
        coroutineContextSwitcher.runOnMain {
            // 2393: request code of the foreign transfer screen, handled in onActivityResult
            startActivityForResult(GoToForeignTransferActivity.createIntent(this@UnitExternalTransferCurrencyChoiceActivity), 2393)
        }
    }

    override fun showLoading() {
        coroutineContextSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 2
        }
    }

    fun hideRecommendedCurrenciesSection() {
        coroutineContextSwitcher.runOnMain {
            binding.currencyRecommendedTextView.visibility = View.GONE
            binding.currencyRecommendedRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Only visibility changes; the adapter keeps its last list until showCurrencies sets a new
     * one.
     */
    fun hideAllCurrenciesSection() {
        coroutineContextSwitcher.runOnMain {
            binding.currencyAllTextView.visibility = View.GONE
            binding.currencyAllRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Index 0 is the content page, the same one the show methods select.
     */
    override fun hideLoading() {
        coroutineContextSwitcher.runOnMain { binding.viewFlipper.displayedChild = 0 }
    }

    /**
     * Search results replace the recommended section: only the matching currencies are listed.
     */
    override fun showSearchResults(currencies: List<CurrencyChoiceViewModel>) {
        hideRecommendedCurrenciesSection()
        showCurrencies(currencies)
    }

    /**
     * Touches views without switching context itself, so every caller runs it inside runOnMain.
     */
    private fun displayRecommendedCurrencies(currencies: List<CurrencyChoiceViewModel>) {
        binding.currencyRecommendedTextView.visibility = View.VISIBLE
        binding.currencyRecommendedRecyclerView.visibility = View.VISIBLE
        binding.viewFlipper.displayedChild = 0
        currencyChoiceRecommendedAdapter.setCurrencies(currencies)
    }

    private fun setupRecyclerViews() {
        binding.currencyRecommendedRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Both adapters share onCurrencyClick, so a tap in either list is handled the same way.
        currencyChoiceRecommendedAdapter = CurrencyAdapter(this::onCurrencyClick)
        binding.currencyRecommendedRecyclerView.adapter = currencyChoiceRecommendedAdapter

        binding.currencyAllRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        currencyChoiceAllAdapter = CurrencyAdapter(this::onCurrencyClick)
        binding.currencyAllRecyclerView.adapter = currencyChoiceAllAdapter
    }

    /**
     * Tracking runs on the calling thread before the save is posted to the background.
     */
    private fun onCurrencyClick(currency: CurrencyChoiceViewModel) {
        trackButton("Virements international - choix changement devise")
        coroutineContextSwitcher.runOnBackground {
            saveController.onCurrencySelected(currency)
        }
    }

    /**
     * For request 2393 the resultCode and data are ignored: any outcome of that screen, a cancel
     * included, sets result 3923 here and finishes. Other request codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2393) {
            // Returning from the foreign transfer screen closes this one as well
            setResult(3923)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
