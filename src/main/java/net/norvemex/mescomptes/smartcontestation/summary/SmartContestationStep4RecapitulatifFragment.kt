/*
 * Builds the last step of the flow. onAttach injects the controller from the contestation scope,
 * with a SummaryPresenter wrapping this fragment as its view. The controller works in the
 * background and answers through the SummaryView methods, which post back to the main thread. The
 * two checkboxes send their states to the controller, and it decides through setSubmitEnabled
 * whether Continue is usable. Continue hands over to the host, whose inject call must come before
 * any tap.
 */
package net.norvemex.mescomptes.smartcontestation.summary

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import fr.lorveto.shared.android.BaseFragment
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.smartcontestation.configuration.summary.SummaryPresenter
import fr.lorveto.smartcontestation.configuration.summary.infrastructure.SummaryInteractorGateway
import fr.lorveto.smartcontestation.configuration.summary.infrastructure.SummaryView
import fr.lorveto.smartcontestation.configuration.summary.infrastructure.SummaryViewModel

import javax.inject.Inject

import net.norvemex.mescomptes.databinding.SmartContestationStep5SummaryBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.smartcontestation.SmartContestationComponent
import net.norvemex.mescomptes.smartcontestation.StartProcessView
import net.norvemex.mescomptes.smartcontestation.ViewInjector
import net.norvemex.mescomptes.smartcontestation.adapter.AttachmentListAdapter

/**
 * Last step of the flow: the contestation's summary, the reason's disclaimer and (for the reasons that oppose the
 * card) the opposition consent to tick before going on (declared nowhere; the Dagger component calls it
 * SummaryFragment, its injector SmartContestationSummaryFragment: written from them, SummaryView/SummaryViewModel,
 * the controller SummaryInteractorGateway and the step's binding). Continue opens the follow-up
 * (StartProcessView.showContent).
 */
class SmartContestationStep4RecapitulatifFragment : BaseFragment(), SummaryView, ViewInjector {

    /**
     * The controller is set in onAttach and is only ever called inside runOnBackground blocks.
     */
    @Inject
    lateinit var controller: SummaryInteractorGateway

    /**
     * The host sets this through inject. If Continue is tapped before that, reading the lateinit
     * field throws.
     */
    private lateinit var stepListener: StartProcessView
    private lateinit var binding: SmartContestationStep5SummaryBinding
    private val attachmentsAdapter = AttachmentListAdapter()
    /**
     * The switcher is tied to the fragment's lifecycle. runOnBackground carries the controller
     * calls, and runOnMain carries the view updates that the controller triggers from the
     * background.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)

    companion object {
        fun newInstance() = SmartContestationStep4RecapitulatifFragment()
    }

    /**
     * Injection runs before super.onAttach, so the controller exists before onViewCreated calls
     * load.
     */
    override fun onAttach(context: Context) {
        AppComponentHolder.component.scopeManager.get(SmartContestationComponent::class.java)
            .summaryComponent(SummaryPresenter(this)).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SmartContestationStep5SummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.attachmentRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.attachmentRecyclerView.adapter = attachmentsAdapter
        // Continue starts disabled, and only setSubmitEnabled, driven by the controller, turns it
        // on.
        binding.step4ContinueButton.isEnabled = false
        // Both boxes share one handler that always sends the pair of states. For example, ticking
        // the disclaimer while the opposition box is unticked sends (true, false).
        binding.reasonDisclaimerCheckBox.setOnCheckedChangeListener { _, _ -> applyOptions() }
        binding.cardOppositionCheckBox.setOnCheckedChangeListener { _, _ -> applyOptions() }
        binding.step4ContinueButton.setOnClickListener { stepListener.showContent() }

        // The load runs off the main thread, and its outcome arrives as renderSummary or
        // hideLoader.
        coroutineSwitcher.runOnBackground {
            controller.load()
        }
    }

    private fun applyOptions() {
        // Both states are read on the main thread before the switch, so the background block does
        // not touch any view.
        val acceptAmounts = binding.reasonDisclaimerCheckBox.isChecked
        val acceptCardOpposition = binding.cardOppositionCheckBox.isChecked
        coroutineSwitcher.runOnBackground {
            controller.applyOptions(acceptAmounts, acceptCardOpposition)
        }
    }

    override fun inject(stepListener: StartProcessView) {
        this.stepListener = stepListener
    }

    /**
     * The controller calls this from the background, so every view write is posted to the main
     * thread.
     */
    override fun renderSummary(summaryVM: SummaryViewModel) = coroutineSwitcher.runOnMain {
        with(binding) {
            cardNameTextView.text = summaryVM.cardName
            cardNumberTextView.text = summaryVM.cardNumber
            reasonTextView.text = summaryVM.reasonLabel
            numberOperationsTextView.text = summaryVM.numberOperationsContested
            amountContestedTextView.text = summaryVM.amountContested
            amountCorrectTextView.text = summaryVM.amountCorrect
            // The corrected amount's label, value and divider share one flag, so they show or hide
            // together.
            amountCorrectLabelTextView.isVisible = summaryVM.showAmountCorrect
            amountCorrectTextView.isVisible = summaryVM.showAmountCorrect
            amountCorrectDivider.isVisible = summaryVM.showAmountCorrect
            descriptionTextView.text = summaryVM.reasonPrecisions
            reasonDisclaimerCheckBox.text = summaryVM.disclaimerText
            cardOppositionDisclaimerTextView.text = summaryVM.opposedCardWarningMessage
            // The opposition text and checkbox follow the same flag. A hidden box still reports
            // its checked state to applyOptions.
            cardOppositionDisclaimerTextView.isVisible = summaryVM.autoOpposedCardInfoVisible
            cardOppositionCheckBox.isVisible = summaryVM.autoOpposedCardInfoVisible
            attachmentsAdapter.setAttachments(summaryVM.attachments)
            // Showing child 0 is what ends the loading state, both here and in hideLoader.
            flipper.displayedChild = 0
        }
    }

    override fun setSubmitEnabled(isEnabled: Boolean) = coroutineSwitcher.runOnMain {
        // The enabled state is whatever the controller computed from the last pair of states that
        // applyOptions sent.
        binding.step4ContinueButton.isEnabled = isEnabled
    }

    /** The summary could not be built: the loader goes, the content stays empty. */
    override fun hideLoader() = coroutineSwitcher.runOnMain {
        // This sets the same child as renderSummary, but without filling any of its fields.
        binding.flipper.displayedChild = 0
    }
}
