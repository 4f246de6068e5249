package net.norvemex.mescomptes.personalloan.nonpoka.amount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import fr.lorveto.personalloan.common.AnalyticsTracker
import net.norvemex.mescomptes.personalloan.nonpoka.amount.NonPokaSimulatorActivityInjector
import fr.lorveto.personalloan.nonpoka.amount.infrastructure.AmountActions
import fr.lorveto.personalloan.nonpoka.amount.infrastructure.AmountView
import fr.lorveto.personalloan.view.setClearFocus
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanNonPokaSimulatorActivityBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.nonpoka.result.PersonalLoanNonPokaResultActivity

class PersonalLoanNonPokaSimulatorActivity : GreenActivity(), AmountView {

    companion object {
        fun createIntent(context: Context) = Intent(context, PersonalLoanNonPokaSimulatorActivity::class.java)
    }

    private lateinit var binding: PersonalLoanNonPokaSimulatorActivityBinding
    val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this@PersonalLoanNonPokaSimulatorActivity)
    @Inject
    lateinit var controller: AmountActions
    @Inject
    lateinit var analyticsDelegate: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the controller and the analytics delegate through the personal loan component
        AppComponentHolder.component.componentRegistry().get(PersonalLoanRootComponent::class.java).plus(
                NonPokaSimulatorActivityInjector(
                        this@PersonalLoanNonPokaSimulatorActivity
                )
        ).inject(this@PersonalLoanNonPokaSimulatorActivity)
        // Injection runs before super.onCreate so the lateinit controller and analytics delegate
        // are set before any framework callback can reach them.
        super.onCreate(savedInstanceState)

        binding = PersonalLoanNonPokaSimulatorActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Child 1 is shown until displayScreen switches the flipper to child 0, so the form only
        // appears once refresh has answered.
        binding.simulatorViewFlipper.displayedChild = 1


        setupToolbar(binding.initToolbar.toolbar)
        setupListeners()
        // The controller runs off the main thread; every AmountView callback it triggers hops back
        // through runOnMain before touching views.
        coroutineSwitcher.runOnBackground { controller.refresh() }
        analyticsDelegate.trackNonPokaScreen(screenName = "Offres et simulateurs/credit conso/simulateur/calcul")
    }

    private fun setupListeners() {
        // The formatters report values on focus changes, not on every keystroke, so the controller
        // is told only when a field gains or loses focus.
        binding.amountEditText.onFocusChangeListener = AmountFocusFormatter({ onAmountChanged(it) }, resources)
        binding.personalLoanNonPokaDurationTextEditText.onFocusChangeListener = DurationFocusFormatter({ onDurationChanged(it) }, resources)
        binding.personalLoanNonPokaDurationTextEditText.setClearFocus()
        binding.simulateButton.setOnClickListener {
            analyticsDelegate.trackButtonClick("Credit conso - saisit montant - simuler pret")
            // The result screen is opened without extras; the amount and duration are expected to
            // be held by the controller side, not passed in the intent.
            startActivity(PersonalLoanNonPokaResultActivity.createIntent(this))
        }
    }

    /**
     * Called from the background controller, so the change is posted to the main thread.
     */
    override fun displayButtonState(enabled: Boolean) {
        coroutineSwitcher.runOnMain{
            binding.simulateButton.isEnabled = enabled
        }
    }

    override fun displayAmountError(error: String) {
        coroutineSwitcher.runOnMain {
            binding.amountHelperTextView.text = error
            binding.amountHelperTextView.setTextColor(ContextCompat.getColor(this@PersonalLoanNonPokaSimulatorActivity, R.color.redError))
        }
    }

    override fun displayAmountHelper(helper: String) {
        coroutineSwitcher.runOnMain {
            binding.amountHelperTextView.text = helper
            binding.amountHelperTextView.setTextColor(ContextCompat.getColor(this@PersonalLoanNonPokaSimulatorActivity, R.color.doveGray))
        }
    }

    override fun displayDurationError(error: String) {
        coroutineSwitcher.runOnMain {
            binding.durationHelperTextView.text = error
            binding.durationHelperTextView.setTextColor(ContextCompat.getColor(this@PersonalLoanNonPokaSimulatorActivity, R.color.redError))
        }
    }

    override fun displayDurationHelper(helper: String) {
        coroutineSwitcher.runOnMain {
            binding.durationHelperTextView.text = helper
            binding.durationHelperTextView.setTextColor(ContextCompat.getColor(this@PersonalLoanNonPokaSimulatorActivity, R.color.doveGray))
        }
    }

    override fun displayScreen(amount: String?, duration: String?) {
        coroutineSwitcher.runOnMain {
            // Each field is filled only when a value is given; a null leaves that field as it is.
            amount?.let {
                // Focus is requested before setText so the focus formatter sees the field gain
                // focus around the new text.
                binding.amountEditText.requestFocus()
                binding.amountEditText.setText(amount)
            }

            duration?.let {
                // Giving focus and then clearing it makes the duration formatter's focus-change
                // listener fire, which reports the preset duration through onDurationChanged.
                binding.personalLoanNonPokaDurationTextEditText.requestFocus()
                binding.personalLoanNonPokaDurationTextEditText.setText(duration)
                binding.personalLoanNonPokaDurationTextEditText.clearFocus()
            }

            binding.simulatorViewFlipper.displayedChild = 0
        }
    }

    private fun onAmountChanged(amount: String) {
        coroutineSwitcher.runOnBackground {
            controller.onAmountChanged(amount)
        }
    }

    private fun onDurationChanged(duration: String) {
        coroutineSwitcher.runOnBackground {
            controller.onDurationChanged(duration)
        }
    }
}
