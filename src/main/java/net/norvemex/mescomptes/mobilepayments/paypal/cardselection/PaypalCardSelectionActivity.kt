/*
 * Card selection screen of the payment flow, acting as the CardSelectionView that the controller
 * reports to. On creation it injects the controller through the payment component, sets up the
 * list and the step header, then asks the controller to confirm on a background coroutine. The
 * controller answers through showOrigin, render and dismiss, and each of these switches to the
 * main thread before touching views. Toggling a card sends the change to the controller in the
 * background. Continue records the selected count and opens the summary screen.
 */
package net.norvemex.mescomptes.mobilepayments.paypal.cardselection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.paypal.mobile_payment.cardselection.CardSelectionPresenter
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.CardSelectionController
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.CardSelectionView
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.PaypalCardSelectionViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PaypalCardSelectionBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobilepayments.paypal.PaypalComponent3
import net.norvemex.mescomptes.mobilepayments.paypal.selectedcardssummary.PaypalSelectedCardsSummaryActivity

class PaypalCardSelectionActivity : GreenActivity(), CardSelectionView {

    /**
     * The adapter is built on first use in onCreate. Each checkbox change passes the card id and
     * its new state to the controller off the main thread.
     */
    private val adapter by lazy {
        CardListAdapter { cardId, isChecked ->
            coroutineSwitcher.runOnBackground {
                controller.setCardSelected(cardId, isChecked)
            }
        }
    }
    /**
     * Tied to this activity's lifecycle. It moves controller calls to the background and view
     * updates back to the main thread.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    @Inject
    internal lateinit var controller: CardSelectionController

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, PaypalCardSelectionActivity::class.java)
    }

    lateinit var binding: PaypalCardSelectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter wraps this activity so the controller can report back to it. This step
        // fills controller before any code below calls it.
        AppComponentHolder.getComponent().scopeManager
            .get(PaypalComponent3::class.java)
            .cardSelectionComponent(CardSelectionPresenter(this))
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = PaypalCardSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbarLayout.toolbar)


        binding.paypalCardsRecyclerView.adapter = adapter

        val paypalCardSelectionBindingInclude = binding.includeStepTrainHeader
        paypalCardSelectionBindingInclude.numberTextView.text = getString(R.string.paypal_card_selection_step)
        paypalCardSelectionBindingInclude.textView.text = getString(R.string.paypal_card_selection_step_title)

        // Starts the controller's work. Its results arrive later through the view callbacks below.
        coroutineSwitcher.runOnBackground {
            controller.confirm()
        }
    }

    override fun showOrigin(initiatedApp: String) {
        coroutineSwitcher.runOnMain {
            trackScreen(
                page = "Paypal",
                screen = "Paiement/paypal/choix carte",
                attributes = mapOf("paypal.origine" to initiatedApp)
            )
        }
    }

    /**
     * The click listener is replaced on every render so Continue always uses the latest view
     * model, including its current selected count.
     */
    override fun render(cardViewModel: PaypalCardSelectionViewModel) {
        coroutineSwitcher.runOnMain {
            binding.paypalConfirmButton.isEnabled = cardViewModel.isContinueButtonActive
            binding.paypalConfirmButton.setOnClickListener {
                onCardContinueClicked(cardViewModel, it)
            }
            adapter.updateCards(cardViewModel.paypalCardList)
        }
    }

    /**
     * Shows the base activity's dialog from the main thread.
     */
    override fun dismiss() {
        coroutineSwitcher.runOnMain {
            super.showDialog()
        }
    }

    /**
     * The tracked count is the view model's own selectedCardsNumber from the last render, not a
     * count of the rows.
     */
    private fun onCardContinueClicked(cardViewModel: PaypalCardSelectionViewModel, view: View) {
        trackButton(
            button = "Paypal choix carte - continuer",
            data = mapOf("carte.nombre" to cardViewModel.selectedCardsNumber)
        )
        startActivity(PaypalSelectedCardsSummaryActivity.createIntent(this))
    }

}
