/*
 * Shows the accounts fetched for a bank connection and lets the user choose which ones to import.
 * onCreate builds the presenter through the aggregation component, then sends a get-accounts
 * request off the main thread. The presenter answers through the view callbacks below, and each
 * one switches to the main thread before it touches views or starts activities. The account list
 * first appears read-only; validating turns the same list into a selectable one, and validating
 * again sends the list back to the presenter to be saved.
 */
package net.norvemex.mescomptes.aggregation.connection.priorconsent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.aggregation.ConsentRepositoryFactory
import fr.lorveto.aggregation.infrastructure.android.connection.AggregationBankDataHolder
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeView
import fr.lorveto.aggregation.infrastructure.android.priorconsent.PriorConsentPresenter
import fr.lorveto.aggregation.infrastructure.android.priorconsent.PriorConsentView
import fr.lorveto.aggregation.interactor.connection.displaymodel.AccountDisplayModel
import fr.lorveto.aggregation.repository.BudgetInsightGetAccountsRequest
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.aggregation.AggregationComponent
import net.norvemex.mescomptes.aggregation.connection.anotherMode.AnotherModeConnectionActivity
import net.norvemex.mescomptes.aggregation.connection.external.AggregationAddExternalAccountSuccessActivity
import net.norvemex.mescomptes.aggregation.connection.redirectMode.RedirectModeConnectionActivity
import net.norvemex.mescomptes.databinding.AggregPriorConsentBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class PriorConsentActivity : GreenActivity(), PriorConsentView, ConnectionModeView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, idConnection: String, connectionMode: String, sms: String? = null): Intent {
            return Intent(context, PriorConsentActivity::class.java).apply {
                putExtra("ID_CONNECTION", idConnection)
                putExtra("SMS", sms)
                putExtra("CONNECTION_MODE", connectionMode)
            }
        }
    }

    /**
     * These are lazy, so the intent is only read once the activity exists and is first used, not
     * when it is constructed.
     */
    private val idConnection by lazy { intent.requireStringExtra("ID_CONNECTION") }
    private val sms by lazy { intent.getStringExtra("SMS") }
    private val connectionMode by lazy { intent.requireStringExtra("CONNECTION_MODE") }

    /**
     * Created once per activity instance and tied to its lifecycle; every background and
     * main-thread hop below goes through it.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    private lateinit var binding: AggregPriorConsentBinding

    internal lateinit var controller: PriorConsentPresenter

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection fills the lateinit controller. Nothing may use controller before this call, or
        // it throws. The repository factory gets connectionMode and this activity.
        AppComponentHolder.component.scopeManager
            .get(AggregationComponent::class.java)
            .priorConsentComponent(ConsentRepositoryFactory(this, connectionMode, this))
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = AggregPriorConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar!!.toolbar)
        supportActionBar?.setTitle(getString(R.string.aggregation_select_account_title))

        // The request carries the connection id, the optional SMS and a null third argument. Which
        // callback follows is decided by the presenter.
        coroutineSwitcher.runOnBackground {
            val request = BudgetInsightGetAccountsRequest(idConnection, sms, null)
            controller.submitConsent(request, connectionMode)
        }

        trackScreen("Agregation", "Comptes et cartes/mes comptes/ajout compte/comptes importes")

    }

    /**
     * The validate button starts disabled, and the adapter callback re-enables it from the boolean
     * it reports each time the selection changes.
     */
    private fun setAccountListSelectable(accountList: List<AccountDisplayModel>) {
        binding.aggregationValidate.isEnabled = false

        trackScreen(
            "Agregation",
            "Comptes et cartes/mes comptes/ajout compte/identification/consentement prealable"
        )

        // Hide the extra descriptions
        binding.importAccountsDescTextView.visibility = GONE

        // Both description texts are hidden here, even if showConsentPrompt made them visible
        // earlier.
        binding.importOtherAccountsTextView.visibility = GONE

        binding.aggregationAccountsListRecyclerView.run {
            layoutManager = LinearLayoutManager(this@PriorConsentActivity)
            adapter = PriorConsentAccountAdapter(
                accountList,
                isConsultationMode = false
            ) { selectedAccounts ->
                binding.aggregationValidate.isEnabled = selectedAccounts
            }
        }

        // This replaces the listener set in showAccounts, so the next tap on validate saves the
        // accounts instead of entering selection mode again.
        binding.aggregationValidate.setOnClickListener {
            trackButton("Consentement - valider")
            // It hands over the same list that was given to the adapter.
            coroutineSwitcher.runOnBackground { controller.saveAccounts(accountList) }
        }

        binding.aggregationCancel.setOnClickListener {
            trackButton("Consentement - annuler")
            finish()
        }

        binding.selectAccountInfoTextView.text = getString(R.string.aggregation_select_account_info_import)
    }

    /**
     * When importAllAccounts is true, both descriptions are shown with bankName put into the text;
     * when it is false, both are hidden.
     */
    override fun showConsentPrompt(importAllAccounts: Boolean, bankName: String) {
        coroutineSwitcher.runOnMain {
            binding.importAccountsDescTextView.text = getString(R.string.aggregation_select_account_import_info, bankName)
            binding.importAccountsDescTextView.visibility = if (importAllAccounts == true) VISIBLE else GONE
            binding.importOtherAccountsTextView.visibility = if (importAllAccounts == true) VISIBLE else GONE
        }
    }

    override fun showRedirectConnection(aggregationBank: AggregationBankDataHolder) {
        coroutineSwitcher.runOnMain {
            startActivity(
                RedirectModeConnectionActivity.createIntent(
                    this@PriorConsentActivity,
                    aggregationBank.bankId
                )
            )
            finish()
        }
    }

    override fun showDecoupledConnection(aggregationBank: AggregationBankDataHolder) {
        coroutineSwitcher.runOnMain {
            startActivity(
                AnotherModeConnectionActivity.newIntent(
                    this@PriorConsentActivity,
                    aggregationBank.bankId,
                    aggregationBank.bankName,
                    aggregationBank.bankWebSite,
                    aggregationBank.bankWebSiteName
                )
            )
            finish()
        }
    }

    /**
     * An error is handled exactly like a redirect connection. This leads to two main-thread hops,
     * because showRedirectConnection posts to main itself.
     */
    override fun showError(aggregationBank: AggregationBankDataHolder) {
        coroutineSwitcher.runOnMain {
            this@PriorConsentActivity.showRedirectConnection(aggregationBank)
        }
    }

    /**
     * When the bank is unavailable, the flow goes to the external-account success screen and
     * tracks it with the bank name as an attribute.
     */
    override fun showBankUnavailable(bankName: String) {
        coroutineSwitcher.runOnMain {
            startActivity(AggregationAddExternalAccountSuccessActivity.createIntent(this@PriorConsentActivity))
            trackScreen(
                "Comptes et cartes",
                "Comptes et cartes/mes comptes/ajout compte externe/confirmation ajout",
                mapOf("Banque.compte" to bankName)
            )
            finish()
        }
    }

    override fun showAccounts(accountList: List<AccountDisplayModel>) {
        coroutineSwitcher.runOnMain {

            binding.aggregationAccountsListRecyclerView.run {
                layoutManager = LinearLayoutManager(this@PriorConsentActivity)
                // Consultation mode with a no-op selection callback: the list is only displayed
                // here, not chosen from.
                adapter = PriorConsentAccountAdapter(accountList, isConsultationMode = true) { _ ->
                }
            }

            // Switches the flipper to its second child, which holds the list view.
            binding.aggregationConnectionViewFlipper.displayedChild = 1

            // The first tap on validate only makes the list selectable; setAccountListSelectable
            // then sets the listener that saves.
            binding.aggregationValidate.setOnClickListener {
                trackButton("Comptes importes - valider")
                setAccountListSelectable(accountList)
            }

            binding.aggregationCancel.setOnClickListener {
                trackButton("Comptes importes - annuler")
                finish()
            }

            binding.selectAccountInfoTextView.text = getString(R.string.aggregation_select_account_info)

            // The presenter is started only after the list and buttons are set up.
            coroutineSwitcher.runOnBackground { controller.start() }

            // Choosing to import other accounts stops the presenter on a background thread and
            // does not change the screen itself.
            binding.importOtherAccountsTextView.setOnClickListener {
                trackButton("Comptes importes - importer autres comptes")
                coroutineSwitcher.runOnBackground {
                    controller.stop()
                }
            }
        }
    }

    /**
     * The cancellation dialog is shown through the base activity's showDialog on the main thread.
     */
    override fun showCancelled() {
        coroutineSwitcher.runOnMain {
            super.showDialog()
        }
    }
}
