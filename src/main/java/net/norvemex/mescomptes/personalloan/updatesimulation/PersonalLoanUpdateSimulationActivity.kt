/*
 * Activity for editing a personal loan simulation: the loan amount through AmountInputController
 * and the duration through a slider. Each user event is forwarded to the injected AmountPresenter
 * on a background thread via coroutineContextSwitcher. The presenter answers through the
 * UpdateSimulationView callbacks, which switch to the main thread before touching binding or the
 * input controller. onCreate must inject, inflate the binding and build the controller before the
 * first presenter call, because every callback reads these lateinit fields.
 */
package net.norvemex.mescomptes.personalloan.updatesimulation

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import fr.lorveto.personalloan.common.AnalyticsTracker
import fr.lorveto.personalloan.updatesimulation.UpdateSimulationPresenter
import fr.lorveto.personalloan.updatesimulation.infrastructure.AmountPresenter
import fr.lorveto.personalloan.updatesimulation.infrastructure.UpdateSimulationView
import fr.lorveto.personalloan.updatesimulation.infrastructure.UpdateSimulationViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.CustomSliderWithRange
import fr.lorveto.shared.android.ui.view.CustomSliderWithRangeListener
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanUpdateSimulation
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent

class PersonalLoanUpdateSimulationActivity : GreenActivity(), UpdateSimulationView {

    @Inject
    lateinit var controller: AmountPresenter

    @Inject
    lateinit var analyticsDelegate: AnalyticsTracker

    /**
     * One switcher per activity: presenter calls go through runOnBackground and view updates
     * through runOnMain.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    /**
     * Assigned in onCreate before any presenter call, so callbacks never reach it unset; reading
     * it earlier would throw.
     */
    private lateinit var personalLoanUpdateSimulationViewController: AmountInputController
    private lateinit var binding: PersonalLoanUpdateSimulation

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the dependencies through the personal loan subcomponent
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createUpdateSimulation(UpdateSimulationPresenter(this))
            .onUpdateSimulationRequested(this)
        // controller and analyticsDelegate are lateinit and read further down in this method, so
        // the component call above has to run first.
        super.onCreate(savedInstanceState)

        binding = PersonalLoanUpdateSimulation.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar.toolbar)
        initListeners()

        personalLoanUpdateSimulationViewController =
            AmountInputController(
                activity = this,
                binding = binding,
                onAmountValidated = this::onAmountValidated,
                onAmountFocus = this::onAmountFocus,
                onAmountFocusLost = this::onAmountFocusLost
            ).apply {
                // The loader stays on until showSimulationDetails or showAmountRangeError turns it
                // off.
                setLoading(true)
            }

        // First presenter request, made only after the binding and the input controller exist so
        // its callbacks can render.
        coroutineContextSwitcher.runOnBackground {
            controller.onCloseClicked()
        }

        // Runs on every onCreate, so a recreated activity tracks the screen again.
        analyticsDelegate.trackPokaScreen(screen = "Offres et simulateurs/credit conso/simulateur/modification simulation")
    }

    private fun initListeners() {
        with(binding.simulationContent) {
            // fromUser is not checked, so every value change is forwarded whatever its source.
            personalLoanUpdateDurationSlider.addListener(object : CustomSliderWithRangeListener {
                override fun onValueChanged(
                    slider: CustomSliderWithRange,
                    value: Float,
                    fromUser: Boolean
                ) {
                    // The Float is truncated, e.g. 36.7 becomes 36.
                    coroutineContextSwitcher.runOnBackground { controller.onSliderChanged(value.toInt()) }
                }
            })

            personalLoanUpdateValidationButton.setOnClickListener {
                coroutineContextSwitcher.runOnBackground { controller.onConfirmClicked() }
                // Tracking runs on the main thread right after the confirm call is scheduled,
                // without waiting for it.
                trackButton("Credit conso - valider modification simulation")
            }
        }
    }

    private fun onAmountFocus() {
        with(binding.simulationContent) {
            // The button stays disabled while the amount is edited, until renderViewModel enables
            // it again.
            personalLoanUpdateValidationButton.isEnabled = false
        }
        coroutineContextSwitcher.runOnBackground { controller.onNextClicked() }
    }

    /**
     * Finishes the screen after the base dismissal without setting a result, unlike clearScreen,
     * which returns RESULT_OK.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    private fun onAmountValidated(amountValue: String) {
        // Input is locked and the loader is shown while the amount is saved. showAmountRangeError,
        // renderViewModel and showFormattedAmount re-enable the input.
        personalLoanUpdateSimulationViewController.setInputEnabled(false)
        personalLoanUpdateSimulationViewController.setLoading(true)
        coroutineContextSwitcher.runOnBackground { controller.saveAmount(amountValue) }
    }

    /**
     * Callers reach this only inside runOnMain. Besides drawing the values, it undoes the error
     * state set by showAmountRangeError: it clears the field error and re-enables the button, the
     * slider and the input.
     */
    private fun renderViewModel(viewModel: UpdateSimulationViewModel) {
        with(binding.simulationContent) {
            personalLoanUpdateDurationSlider.setValue(viewModel.durationValue)
            personalLoanUpdateDurationSlider.contentDescription = viewModel.contentDescriptionForSlider
            personalLoanUpdateDurationValue.text = viewModel.durationText
            // For example, shouldShowDurationError true gives the orange colour and false gives
            // lightBlueGreen.
            personalLoanUpdateDurationValue.setTextColor(ContextCompat.getColor(this@PersonalLoanUpdateSimulationActivity, viewModel.shouldShowDurationError.getStatusColor()))
            personalLoanMonthlyPaymentValue.setAmount(viewModel.monthlyPaymentAmount)
            personalLoanUpdateDurationErrorMessage.text = viewModel.durationErrorMessage
            personalLoanUpdateDurationErrorMessage.visibility =
                if (viewModel.shouldShowDurationError) View.VISIBLE else View.GONE
            personalLoanUpdateAmountErrorMessage.text = viewModel.amountErrorMessage
            personalLoanUpdateAmountErrorMessage.visibility =
                if (viewModel.shouldShowAmountError) View.VISIBLE else View.GONE
            personalLoanUpdateValidationButton.isEnabled = true
            personalLoanUpdateDurationSlider.isEnabled = true
            personalLoanUpdateAmountTextInputLayout.error = ""
            personalLoanUpdateSimulationViewController.setInputEnabled(true)
        }
    }

    // Duration text colour: orange when the duration is in error
    private fun Boolean.getStatusColor() =
        if (this) R.color.personalLoanNotEligibleBackgroundOrange else R.color.lightBlueGreen

    /**
     * Called when the amount field loses focus.
     */
    private fun onAmountFocusLost() {
        coroutineContextSwitcher.runOnBackground { controller.onResetClicked() }
    }

    override fun showSimulationDetails(personalLoanUpdateSimulationViewModel: UpdateSimulationViewModel) {
        coroutineContextSwitcher.runOnMain {
            personalLoanUpdateSimulationViewController.setAmount(personalLoanUpdateSimulationViewModel.projectAmount)
            with(binding.simulationContent) {
                // Range and steps are set only here and not in renderViewModel, so summary updates
                // keep the current slider setup.
                personalLoanUpdateDurationSlider.setActiveRange(personalLoanUpdateSimulationViewModel.durationValidityRange)
                personalLoanUpdateDurationSlider.setSliderSteps(personalLoanUpdateSimulationViewModel.sliderSteps)
            }
            renderViewModel(personalLoanUpdateSimulationViewModel)
            // The loader is cleared only after the full render.
            personalLoanUpdateSimulationViewController.setLoading(false)
        }
    }

    /**
     * Puts the screen in an amount-error state: inline errors hidden, duration shown in a neutral
     * colour, button and slider disabled. The amount input stays editable so the user can correct
     * it.
     */
    override fun showAmountRangeError(amountWarning: String) {
        coroutineContextSwitcher.runOnMain {
            personalLoanUpdateSimulationViewController.setLoading(false)
            with(binding.simulationContent) {
                personalLoanUpdateAmountTextInputLayout.error = amountWarning
                personalLoanUpdateAmountErrorMessage.visibility = View.GONE
                personalLoanUpdateDurationErrorMessage.visibility = View.GONE
                personalLoanUpdateDurationValue.setTextColor(ContextCompat.getColor(this@PersonalLoanUpdateSimulationActivity, R.color.mineShaft))
                personalLoanUpdateValidationButton.isEnabled = false
                personalLoanUpdateDurationSlider.isEnabled = false
            }
            personalLoanUpdateSimulationViewController.setInputEnabled(true)
        }
    }

    /**
     * Redraws values only; the amount, slider range, steps and loader are left unchanged.
     */
    override fun showSimulationSummaryDetails(personalLoanUpdateSimulationViewModel: UpdateSimulationViewModel) {
        coroutineContextSwitcher.runOnMain {
            renderViewModel(personalLoanUpdateSimulationViewModel)
        }
    }

    override fun clearScreen() {
        coroutineContextSwitcher.runOnMain {
            // RESULT_OK is returned to the caller before the activity closes.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun hideLoader() {
        coroutineContextSwitcher.runOnMain {
            // The base dialog is shown here; dismissDialog then finishes the activity.
            super.showDialog()
        }
    }

    /**
     * Sets the text only; the input's enabled state is left as it was, unlike showFormattedAmount.
     */
    override fun showRawAmountText(savedAmount: String) {
        coroutineContextSwitcher.runOnMain {
            personalLoanUpdateSimulationViewController.setAmount(savedAmount)
        }
    }

    override fun showFormattedAmount(formattedSavedAmount: String) {
        coroutineContextSwitcher.runOnMain {
            personalLoanUpdateSimulationViewController.apply {
                setAmount(formattedSavedAmount)
                setInputEnabled(enabled = true)
            }
        }
    }

    companion object {
        /**
         * The Intent carries no extras; all screen data comes from the presenter.
         */
        fun createIntent(context: Context): Intent = Intent(context, PersonalLoanUpdateSimulationActivity::class.java)
    }
}
