/*
 * Shows the card-upgrade step where the user picks a debit type: a list of options with a continue
 * button, plus a bottom sheet of contributions. Its dependencies come from a factory in onCreate.
 * Presenter calls run on a background context through lifecycleSwitcher. The presenter's callbacks
 * (showOptions, showContributions, showEmptyState) hop back to the main thread before touching
 * views. The continue button stays disabled until showOptions enables it, and its click passes
 * control to the step listener set through attachView.
 */
package net.norvemex.mescomptes.cardupgrade.step3ChooseDebitType

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import fr.lorveto.cardupgrade.analytics.CardUpgradeTracker
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionItem
import fr.lorveto.cardupgrade.form.FormScreenHolder
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionCallback
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormView
import fr.lorveto.cardupgrade.form.infrastructure.DebitTypePresenter
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cardupgrade.CardUpgradeFactory
import net.norvemex.mescomptes.cardupgrade.CardUpgradeView
import net.norvemex.mescomptes.cardupgrade.CardUpgradeViewAttacher
import net.norvemex.mescomptes.cardupgrade.ChooseCardBottomSheet
import net.norvemex.mescomptes.databinding.CardUpgradeStep3DebitTypeBinding as CardUpgradeStep3ChooseDebitTypeFragmentBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CardUpgradeStep3ChooseDebitTypeFragment :
    ChooseCardBottomSheet(),
    CardUpgradeViewAttacher,
    CardUpgradeFormView {

    /**
     * Assigned only through attachView; dismissDialog and onContinueClick read it, so either one
     * fails if attachView has not been called first.
     */
    lateinit var stepListener: CardUpgradeView

    /**
     * Never assigned in this class, so it must be set from outside (the inject call in onCreate
     * runs before any use), or the first access throws.
     */
    lateinit var controller: DebitTypePresenter

    lateinit var analyticsDelegate: CardUpgradeTracker

    private var binding: CardUpgradeStep3ChooseDebitTypeFragmentBinding by viewBinding()

    /**
     * Bound to this fragment's lifecycle; runOnBackground keeps presenter work off the main thread
     * and runOnMain brings view updates back onto it.
     */
    private val lifecycleSwitcher: LifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)

    /**
     * Created once per fragment instance and attached to the RecyclerView in showOptions.
     */
    private val adapter = DebitTypeAdapter(
        object : CardUpgradeFormOptionCallback {
            // Forwards an option's label and id to tracking, paired with a fixed flow-type string
            // resource.
            override fun onOptionAction(stringToSend: String, secretId: Int) {
                celebrusWrapper.trackControl(
                    getString(R.string.bank_card_upgrading_order_online_flow_type),
                    stringToSend,
                    secretId,
                )
            }

            // The chosen option goes to the presenter on the background context, not on the click
            // thread.
            override fun onOptionSelected(newDebitType: CardUpgradeFormOptionViewModel) {
                lifecycleSwitcher.runOnBackground {
                    controller.onDebitTypeSelected(newDebitType)
                }
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields are already set when the superclass's
        // creation work runs.
        AppComponentHolder.component.getScopeManager().get(CardUpgradeFactory::class.java).provideDebitTypePresenter(
            FormScreenHolder(this),
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.binding = CardUpgradeStep3ChooseDebitTypeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.onStart()
    }

    override fun onStart() {
        super.onStart()
        analyticsDelegate.trackCardScreen("Comptes et cartes/mes cartes/carte/meg/etape 3 - options type de debit")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts disabled; only showOptions changes it.
        binding.cardUpgradeStep3StickyButton.stickyButton.isEnabled = false
        binding.cardUpgradeStep3StickyButton.stickyButton.setOnClickListener(::onContinueClick)
        binding.amountContributionsLinkTextView.setOnClickListener(::onInfoClick)
        lifecycleSwitcher.runOnBackground {
            controller.onConfirm()
        }
    }

    /**
     * May be called from a background thread, so every view access is wrapped in runOnMain; the
     * asterisk note is visible only when atmOutOfScope is true.
     */
    override fun showContributions(
        contributions: List<CardSelectionItem>,
        atmOutOfScope: Boolean,
    ) {
        lifecycleSwitcher.runOnMain {
            chooseCardAdapter.replaceItems(contributions)
            bottomSheetBinding.discountAsteriskDetailsTextView.isVisible = atmOutOfScope
        }
    }

    override fun attachView(stepListener: CardUpgradeView) {
        this.stepListener = stepListener
    }

    override fun showOptions(
        options: List<CardUpgradeFormOptionViewModel>,
        atmOutOfScope: Boolean,
    ) {
        lifecycleSwitcher.runOnMain {
            // Reveals the content and hides the loading indicator in one main-thread pass.
            binding.cardUpgradeStep3ScrollView.isVisible = true
            binding.cardUpgradeStep3ProgressBar.isVisible = false
            binding.debitTypeRecyclerView.adapter = adapter
            adapter.updateItems(options)
            // For example, options arriving with atmOutOfScope false leave the continue button
            // disabled.
            binding.cardUpgradeStep3StickyButton.stickyButton.isEnabled = atmOutOfScope
        }
    }

    override fun showEmptyState() {
        lifecycleSwitcher.runOnMain {
            // No options means an error dialog, not an empty list.
            showGenericErrorDialog()
        }
    }

    /**
     * The sheet is shown right away while the presenter call runs in the background, so its list
     * may be filled later through showContributions.
     */
    private fun onInfoClick(view: View) {
        lifecycleSwitcher.runOnBackground {
            controller.onStop()
        }

        bottomSheetDialog.show()
    }

    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        // Closing the dialog also sends the step listener back to its initialisation state.
        stepListener.showInitialisation()
    }

    private fun onContinueClick(view: View) {
        // Tracks the click before moving on to the signature step.
        trackButton("Meg etape 3 option debit - continuer")
        stepListener.showSignature()
    }

    companion object {

        fun newInstance(): CardUpgradeStep3ChooseDebitTypeFragment = CardUpgradeStep3ChooseDebitTypeFragment()
    }
}
