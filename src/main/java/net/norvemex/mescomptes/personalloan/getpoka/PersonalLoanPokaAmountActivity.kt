/*
 * Screen where the user enters a personal loan amount, acting as an AmountView alongside the
 * injected AmountInputController. onCreate wires dependencies, inflates the layout, asks the
 * controller for the allowed range on a background coroutine and logs the screen view. Text edits
 * and the simulate button pass the typed text to the controller off the main thread. The
 * AmountView callbacks (showAmountRange, enableNext, disableNext, goToNextStep) each switch to the
 * main thread before touching views. All of these paths share the coroutine switcher and the
 * binding.
 */
package net.norvemex.mescomptes.personalloan.getpoka

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import fr.lorveto.personalloan.common.AnalyticsTracker
import fr.lorveto.personalloan.poka.PokaViewHolder
import fr.lorveto.personalloan.poka.infrastructure.AmountInputController
import fr.lorveto.personalloan.poka.infrastructure.PersonalLoanAmountRangeDisplayModel
import fr.lorveto.personalloan.poka.infrastructure.AmountView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.transfer.configuration.parent.infrastructure.AmountTextWatcher

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanPokaAmountBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.simulate.PersonalLoanSimulationWaitingActivity

class PersonalLoanPokaAmountActivity : GreenActivity(), AmountView {

    /**
     * Both fields must be set by the component wiring at the top of onCreate, since onCreate reads
     * them right after; reading a lateinit before it is set throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var controller: AmountInputController
    @Inject  lateinit var analyticsDelegate: AnalyticsTracker

    /**
     * Created with this activity; every background call and view update below goes through it.
     */
    private val coroutineSwitcher: LifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)
    /**
     * Assigned in onCreate; the view callbacks read it, so none of them may run before inflation.
     */
    private lateinit var binding: PersonalLoanPokaAmountBinding

    companion object {
        /**
         * Plain explicit intent with no extras, so the caller passes no input to this screen.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PersonalLoanPokaAmountActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependency wiring runs before super.onCreate and before the injected fields are read
        // below; the scope lookup fetches the personal loan component and hands it a
        // PokaViewHolder wrapping this activity.
        AppComponentHolder.component.scopeManager
                .get(PersonalLoanRootComponent::class.java)
                .createGetPoka(PokaViewHolder(this))
                .attachTo(this)
        super.onCreate(savedInstanceState)
        // The binding must exist before setListeners and before any runOnMain block reads it.
        binding = PersonalLoanPokaAmountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.initToolbar.toolbar)
        // Range loading runs off the main thread, so onCreate returns without waiting for it.
        coroutineSwitcher.runOnBackground { controller.loadAmountRange() }
        setListeners()
        analyticsDelegate.trackPokaScreen(screen = "Offres et simulateurs/credit conso/simulateur/calcul")
    }

    private fun setListeners() {
        binding.apply {
            // Registered first, so for each edit it is called before the listener added next.
            personalLoanPokaAmountEditText.addTextChangedListener(AmountTextWatcher())
            personalLoanPokaAmountEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Empty text greys the euro sign and skips the controller, so clearing the
                    // field sends nothing.
                    if (s.isNullOrEmpty()) {
                        personalLoanPokaAmountEuroTextView.setTextColor(ContextCompat.getColor(this@PersonalLoanPokaAmountActivity, R.color.pureGrey))
                    } else {
                        // Copied to a String here because the Editable is mutable and the
                        // background block runs later.
                        val amount = s.toString()
                        coroutineSwitcher.runOnBackground { controller.onAmountChanged(amount) }
                        personalLoanPokaAmountEuroTextView.setTextColor(ContextCompat.getColor(this@PersonalLoanPokaAmountActivity, R.color.mineShaft))
                    }
                }
            })
            // Reads the field at click time; the click is logged before the amount is submitted.
            personalLoanPokaAmountSimulateButton.setOnClickListener {
                analyticsDelegate.trackButtonClick("Simuler credit conso")
                val amount = personalLoanPokaAmountEditText.text.toString()
                coroutineSwitcher.runOnBackground {
                    controller.onAmountSubmitted(amount)
                }
            }
        }
    }

    override fun showAmountRange(viewModel: PersonalLoanAmountRangeDisplayModel) {
        coroutineSwitcher.runOnMain {
            with(binding) {
                // Setting text fires the watchers above, so a prefilled amount is also sent to
                // onAmountChanged before focus is cleared; a null amount leaves the field
                // unchanged.
                viewModel.amount?.let {
                    personalLoanPokaAmountEditText.setText(it)
                    personalLoanPokaAmountEditText.clearFocus()
                }
                personalLoanPokaAmountRangeTextView.text = viewModel.amountRange
                personalLoanPokaAmountRangeTextView.contentDescription = viewModel.amountRangeAccessibility
                personalLoanPokaAmountErrorTextView.text = viewModel.amountHintMessage
                personalLoanPokaAmountErrorTextView.contentDescription = viewModel.amountHintMessageAccessibility
            }
        }
    }

    /**
     * Disable and enable switch the error text and the button together, so the error is visible
     * exactly when simulating is blocked.
     */
    override fun disableNext() {
        coroutineSwitcher.runOnMain {
            with(binding) {
                personalLoanPokaAmountErrorTextView.visibility = View.VISIBLE
                personalLoanPokaAmountSimulateButton.isEnabled = false
            }
        }
    }

    override fun enableNext() {
        coroutineSwitcher.runOnMain {
            with(binding) {
                personalLoanPokaAmountErrorTextView.visibility = View.GONE
                personalLoanPokaAmountSimulateButton.isEnabled = true
            }
        }
    }

    /**
     * Opens the waiting screen without finishing this one, so Back returns here.
     */
    override fun goToNextStep() {
        coroutineSwitcher.runOnMain {
            startActivity(
                    PersonalLoanSimulationWaitingActivity.createIntent(this@PersonalLoanPokaAmountActivity)
            )
        }
    }

}
