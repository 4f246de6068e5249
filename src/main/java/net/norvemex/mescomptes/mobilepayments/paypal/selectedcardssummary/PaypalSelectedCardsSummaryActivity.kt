/*
 * Shows the user a summary of the cards they selected for PayPal, then drives the setup and
 * keypass checks until it can hand off to a PayPal finalisation link. In onCreate, the component
 * receives view holders that wrap this activity and injects the three controllers, and the summary
 * is loaded in the background. The controllers report back through the view callbacks, each of
 * which switches to the main thread and picks a screen in contentFlipper: 0 for the summary, 1 for
 * keypass waiting, 2 for the finalised card and 3 for the loader. The summary button starts
 * initialisation, which leads to either selectContract, which opens the keypass activity, or
 * showUserName, which starts validation directly.
 */
package net.norvemex.mescomptes.mobilepayments.paypal.selectedcardssummary

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.SelectedCardsPresenter
import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.infrastructure.SelectedCardsController
import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.infrastructure.SelectedCardsView
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.KeypassValidationViewHolder
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.infrastructure.KeypassValidationStarter
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.infrastructure.KeypassValidationView
import fr.lorveto.paypal.mobile_payment.selectedcards.summary.SummaryViewHolder
import fr.lorveto.paypal.mobile_payment.selectedcards.summary.infrastructure.SummaryController
import fr.lorveto.paypal.mobile_payment.selectedcards.summary.infrastructure.SummaryView
import fr.lorveto.paypal.mobile_payment.selectedcards.summary.infrastructure.PaypalSelectedCardsSummaryViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.ListDividerDecoration
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PaypalSelectedCardsSummaryBinding
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobilepayments.paypal.PaypalComponent3

class PaypalSelectedCardsSummaryActivity : GreenActivity(), SummaryView, SelectedCardsView,
    KeypassValidationView {
    lateinit var binding: PaypalSelectedCardsSummaryBinding

    /**
     * Registered at the end of onCreate and used by selectContract, so a contract selection that
     * arrives before registration would hit an uninitialised lateinit.
     */
    private lateinit var keyPassFragmentLauncher: ActivityResultLauncher<Intent>
    lateinit var controller: SummaryController

    lateinit var initializeController: SelectedCardsController

    lateinit var validationController: KeypassValidationStarter

    /**
     * Tied to this activity's lifecycle: runOnBackground is used for controller calls, and
     * runOnMain for view updates, because callbacks may arrive off the main thread.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    private val cardSummaryAdapter = CardSummaryAdapter()

    private fun setUpKeypassRegister() {
        keyPassFragmentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // RESULT_OK runs validation again now that the keypass is in place; a cancel or
                // RESULT_FIRST_USER closes this activity and the ones below it in its affinity.
                // Any other result code is ignored and leaves the screen as it is.
                when (it.resultCode) {
                    RESULT_OK -> coroutineSwitcher.runOnBackground {
                        validationController.start()
                    }
                    RESULT_CANCELED, RESULT_FIRST_USER -> {
                        finishAffinity()
                    }
                }
            }
    }

    private fun setupRecyclerView() = with(binding.summaryLayout) {
        summaryRecyclerView.adapter = cardSummaryAdapter
        // The divider decoration is added only if the drawable resolves; a null result leaves the
        // list without dividers.
        ContextCompat.getDrawable(
            this@PaypalSelectedCardsSummaryActivity,
            R.drawable.divider_light_grey_padding_left_and_right
        )?.let {
            summaryRecyclerView.addItemDecoration(
                ListDividerDecoration(
                    context = this@PaypalSelectedCardsSummaryActivity,
                    dividerDrawable = it,
                    showFooterDivider = false
                )
            )
        }
    }

    private fun setupListeners() = with(binding.summaryLayout) {
        // The button follows the checkbox, so continuing requires the box to be checked; the
        // starting state comes from the layout.
        summaryCheckBox.setOnCheckedChangeListener { _, isChecked ->
            summaryButton.isEnabled = isChecked
        }
        summaryButton.setOnClickListener {
            this@PaypalSelectedCardsSummaryActivity.trackButton("Paypal recapitulatif - continuer")
            // Child 3 is the loader screen, shown while initialisation runs, as the tracked
            // "loader" screen name reflects.
            binding.contentFlipper.displayedChild = 3
            this@PaypalSelectedCardsSummaryActivity.trackScreen(
                page = "Paypal",
                screen = "Paiement/paypal/loader"
            )
            coroutineSwitcher.runOnBackground {
                initializeController.start()
            }
        }
    }

    private fun setupStepHeader() = with(binding.summaryLayout.includeStepTrainHeader) {
        numberTextView.text = getString(R.string.paypal_selected_cards_summary_step)
        textView.text = getString(R.string.paypal_selected_cards_summary_step_title)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling, so going back also closes the other activities in
        // this task that share the affinity, ending the whole payment flow.
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the lateinit controllers are set before any
        // lifecycle work. Each view holder wraps this activity so its controller can call the view
        // methods below.
        AppComponentHolder.getComponent()
            .scopeManager
            .get(PaypalComponent3::class.java)
            .selectedCardsComponent(
                summaryModule = SummaryViewHolder(this),
                initializeModule = SelectedCardsPresenter(this),
                keypassValidationModule = KeypassValidationViewHolder(this)
            )
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = PaypalSelectedCardsSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar: Toolbar = binding.summaryLayout.toolbarLayout.toolbar
        setupToolbar(toolbar)
        setupStepHeader()
        setupRecyclerView()
        // The binding is already set by this point, so results arriving through runOnMain can
        // update the inflated views.
        coroutineSwitcher.runOnBackground {
            controller.load()
        }
        setupListeners()
        setUpKeypassRegister()
    }

    override fun selectContract(contractId: String) {
        coroutineSwitcher.runOnMain {
            // Posted to the main thread because launching the keypass activity must happen there,
            // while this callback may come from a background controller.
            keyPassFragmentLauncher.launch(
                KeypassRewriteBaseActivity.createIntent(
                    this@PaypalSelectedCardsSummaryActivity,
                    contractId
                )
            )
        }
    }

    override fun showUserName(userName: String) {
        coroutineSwitcher.runOnMain {
            binding.keypassWaitingLayout.userNameNoOperation.text = userName
            // Child 1 is the keypass waiting screen, which shows the user name while validation
            // runs in the background.
            binding.contentFlipper.displayedChild = 1
            coroutineSwitcher.runOnBackground {
                validationController.start()
            }
        }
    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, PaypalSelectedCardsSummaryActivity::class.java)
    }

    override fun showEmpty() {
        coroutineSwitcher.runOnMain {
            // On an empty result the summary child stays visible, and the dialog is delegated to
            // the parent activity.
            binding.contentFlipper.displayedChild = 0
            super.showDialog()
        }
    }

    override fun showSummary(viewModel: PaypalSelectedCardsSummaryViewModel) {
        coroutineSwitcher.runOnMain {
            binding.summaryLayout.summaryTitleText.text = viewModel.title
            // The adapter gets the card list, and the title comes from the same view model.
            cardSummaryAdapter.setCards(viewModel.cardViewModelList)
            binding.contentFlipper.displayedChild = 0
            trackScreen(
                page = "Paypal",
                screen = "Paiement/paypal/recapitulatif"
            )
        }
    }

    override fun showFinalisedCard(finalisationPaypalUrl: String) {
        coroutineSwitcher.runOnMain {
            binding.contentFlipper.displayedChild = 2
            this@PaypalSelectedCardsSummaryActivity.trackScreen(
                page = "Paypal",
                screen = "Paiement/paypal/finalisation vers paypal"
            )
            // The listener is replaced on each call, so the button always opens the URL from the
            // latest finalisation.
            binding.paypalConfirmedLayout.paypalConfirmedButton.setOnClickListener {
                this@PaypalSelectedCardsSummaryActivity.trackButton("Paypal finalisation vers paypal - continuer")
                // The URL is handed to whichever app handles ACTION_VIEW for it, which is usually
                // a browser.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalisationPaypalUrl))
                startActivity(intent)
            }
        }
    }
}
