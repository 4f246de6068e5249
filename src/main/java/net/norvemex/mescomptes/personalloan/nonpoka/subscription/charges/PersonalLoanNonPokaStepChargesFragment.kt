/*
 * Runs the monthly-charges step of the non-poka personal loan subscription: a list of amount
 * fields, a running total, a continue button and an advisor-call consent switch. In onAttach the
 * root component builds charges dependencies with NonPokaFieldsModule(this), so the injected
 * controller reports back through the FieldsView overrides at the end. Amount edits and continue
 * clicks go to the controller on a background context. Its callbacks switch to the main context to
 * refresh the list and total, show an error or move to the insurances step. The consent view model
 * separately drives the consent layout's visibility and the personal-data notice link.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.charges

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import fr.lorveto.personalloan.advisorcallconsent.displaymodel.AdvisorCallConsentNoticeState
import fr.lorveto.personalloan.advisorcallconsent.displaymodel.AdvisorCallConsentState
import fr.lorveto.personalloan.advisorcallconsent.presentation.AdvisorCallConsentViewModel
import fr.lorveto.personalloan.nonpoka.fields.NonPokaFieldsModule
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.FieldViewModel
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.FieldsActions
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.FieldsView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.personalloan.makeConsultSpanClickable
import fr.lorveto.shared.android.util.PdfUtils
import fr.lorveto.shared.android.util.viewBinding

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.launch

import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanNonPokaStepChargesBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.NavigatorAware
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.PersonalLoanNonPokaSubscriptionNavigator
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.incomes.adapter.AmountChangedListener
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.incomes.adapter.IncomeAdapter

class PersonalLoanNonPokaStepChargesFragment : PasswordVerifyingActivity(), NavigatorAware, FieldsView {

    /**
     * Last value of the consent switch, passed to showInsurancesStep; it stays false if the switch
     * is never toggled.
     */
    private var consentChecked: Boolean = false

    @Inject
    lateinit var controller: FieldsActions

    /**
     * Set only through setNavigator and read in displaySavedFields, so setNavigator must run
     * before the controller reports saved fields or the lateinit access throws.
     */
    private lateinit var stepListener: PersonalLoanNonPokaSubscriptionNavigator

    private val lifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.forFragment(this)

    /**
     * Built at construction; each edited row reports its position and amount, nullable, which is
     * handed unchanged to controller.updateField off the main thread.
     */
    private val adapter: IncomeAdapter = IncomeAdapter(object : AmountChangedListener {
        override fun onAmountChanged(position: Int, amount: BigDecimal?) {
            lifecycleCoroutineContextSwitcher.runOnBackground {
                controller.updateField(position, amount)
            }
        }
    })

    @Inject
    lateinit var advisorCallConsentViewModel: AdvisorCallConsentViewModel

    override fun setNavigator(stepListener: PersonalLoanNonPokaSubscriptionNavigator) {
        this.stepListener = stepListener
    }

    /**
     * The view argument is unused; this only tracks and asks the controller to skip, and moving on
     * happens only when the controller later calls showLoading.
     */
    private fun onContinueClicked(view: View) {
        trackEvent("PPI non poka - charges mensuelles Poursuivre")

        lifecycleCoroutineContextSwitcher.runOnBackground {
            controller.skipFields()
        }
    }

    private fun onConsentChanged(view: CompoundButton, checked: Boolean) {
        consentChecked = checked

        // The key follows the new switch state, so turning it on sends "Activation.consentement"
        // mapped to "1".
        val eventInfoKey = if (checked) {
            "Activation.consentement"
        } else {
            "Desactivation.consentement"
        }

        trackButton(
            "Modification consentement rappel ppi non poka",
            mapOf(eventInfoKey to "1")
        )
    }

    private fun initListeners() {
        binding.personalLoanNonPokaStepChargesContinueButton.setOnClickListener {
            onContinueClicked(it)
        }
        binding.personalLoanAdvisorCallConsentNonPokaSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onConsentChanged(buttonView, isChecked)
        }
    }

    /**
     * Injection happens before super.onAttach, so controller and advisorCallConsentViewModel exist
     * before onViewCreated uses them.
     */
    override fun onAttach(context: Context) {
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createCharges(NonPokaFieldsModule(this))
            .accept(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is stored for the view getters and setters below, and the container attaches
        // the returned root itself.
        binding = PersonalLoanNonPokaStepChargesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        trackScreen("Offres", "Offres/credit conso/demande non poka/etape charges mensuelles")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()
        initObservers()

        // The adapter is attached before submitFields, so the fields the controller sends back
        // through showFields land in a visible list.
        binding.personalLoanNonPokaStepChargesRecyclerView.adapter = adapter

        lifecycleCoroutineContextSwitcher.runOnBackground {
            controller.submitFields()
        }

        // The collectors launched by initObservers are running by now and pick up the visibility
        // and notice outcomes of these two calls.
        advisorCallConsentViewModel.updateCallReminderState()
        advisorCallConsentViewModel.loadGdprNotice()
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses when the view stops and resumes on start; states other than
            // AdvisorCallConsentVisibility are ignored.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                advisorCallConsentViewModel.state.collect { state ->
                    if (state is AdvisorCallConsentState.AdvisorCallConsentVisibility) {
                        applyConsentVisibility(state.isAdvisorConsentVisible)
                    }
                }
            }
        }

        // The personal data notice link is wired up as soon as the view exists
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                advisorCallConsentViewModel.gdprNotice.collect { state ->
                    val textView = binding.personalLoanValidateSimulationPersonalDataTextView
                    // Hidden leaves the text untouched; Unavailable makes the consult span open
                    // the generic error dialog; UrlReady makes it open that URL's PDF.
                    when (state) {
                        AdvisorCallConsentNoticeState.PersonalDataNoticeHidden -> Unit
                        AdvisorCallConsentNoticeState.PersonalDataNoticeUnavailable -> {
                            textView.makeConsultSpanClickable {
                                showGenericErrorDialog()
                            }
                        }
                        is AdvisorCallConsentNoticeState.PersonalDataNoticeUrlReady -> {
                            textView.makeConsultSpanClickable {
                                openLegalNotice(state.noticePdfUrl)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun openLegalNotice(pdfUrl: String) {
        // PdfUtils gets the legal_notice_no_pdf_reader string resource along with the URL and
        // context.
        PdfUtils.openPdfInViewer(pdfUrl, requireContext(), R.string.legal_notice_no_pdf_reader)
    }

    private fun applyConsentVisibility(isVisible: Boolean) {
        // The switch layout and the notice text share one flag, so the notice shows exactly when
        // the consent choice does.
        binding.personalLoanValidateSimulationConsentLayout.isVisible = isVisible
        binding.personalLoanValidateSimulationPersonalDataTextView.isVisible = isVisible
    }

    fun displayFields(fields: List<FieldViewModel>) {
        lifecycleCoroutineContextSwitcher.runOnMain {
            adapter.submitFields(fields)
        }
    }

    /**
     * The total is shown as the controller formatted it, and the flag gates the continue button,
     * so skipFields runs only when the controller allows.
     */
    fun displayTotalAmount(totalAmount: String, enabled: Boolean) {
        lifecycleCoroutineContextSwitcher.runOnMain {
            binding.personalLoanNonPokaStepChargesTotalAmount.text = totalAmount
            binding.personalLoanNonPokaStepChargesContinueButton.isEnabled = enabled
        }
    }

    fun displayGeneralError() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            // Calls the inherited dialog explicitly, moved onto the main context because the
            // controller may report from the background.
            super.showGenericErrorDialog()
        }
    }

    fun displaySavedFields() {
        lifecycleCoroutineContextSwitcher.runOnMain {
            // Passes the current switch value on, so consent toggled after load is the value the
            // insurances step receives.
            stepListener.showInsurancesStep(consentChecked)
        }
    }

    /**
     * Assigned in onCreateView; every binding read here comes from view callbacks or main-context
     * blocks.
     */
    private var binding: PersonalLoanNonPokaStepChargesBinding by viewBinding()

    // The presenters' calls: fields and total as given, showLoading once the fields are saved.
    override fun showFields(fields: List<FieldViewModel>) = displayFields(fields)
    override fun showTotalAmount(totalAmount: String, isButtonEnabled: Boolean) = displayTotalAmount(totalAmount, isButtonEnabled)
    /**
     * Despite the name, this triggers navigation to the insurances step rather than showing a
     * loader.
     */
    override fun showLoading() = displaySavedFields()
    override fun showError() = displayGeneralError()

    companion object {
        // Takes no arguments; the navigator is supplied afterwards through setNavigator.
        fun newInstance() = PersonalLoanNonPokaStepChargesFragment()
    }
}
