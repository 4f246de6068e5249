/*
 * Screen where the user enters a personal loan amount and duration before running a simulation.
 * onCreate builds an AmountController around this activity, injects the dependencies, inflates the
 * layout and asks the controller to refresh on a background coroutine. The focus formatters pass
 * field text to the controller on the background side. The controller answers through the
 * AmountView methods, which switch to the main thread to update helper texts, the simulate button
 * and the prefilled fields. The simulate button opens the result screen.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.amount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import fr.lorveto.personalloan.common.AnalyticsTracker
import fr.lorveto.personalloan.nonpoka.amount.AmountController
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
    /**
     * Created when the activity is constructed, from this activity. Controller calls go through
     * runOnBackground and view updates go through runOnMain, so the controller can call the
     * AmountView methods from any thread.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this@PersonalLoanNonPokaSimulatorActivity)
    @Inject
    lateinit var controller: AmountActions
    @Inject
    lateinit var analyticsDelegate: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the controller and the analytics delegate through the personal loan component
        AppComponentHolder.component.scopeManager.get(PersonalLoanRootComponent::class.java).createAmount(
                AmountController(
                        this@PersonalLoanNonPokaSimulatorActivity
                )
        ).inject(this@PersonalLoanNonPokaSimulatorActivity)
        // Injection runs before super.onCreate. Anything triggered by that call can then already
        // use controller and analyticsDelegate; reading either lateinit field before injection
        // would throw.
        super.onCreate(savedInstanceState)

        binding = PersonalLoanNonPokaSimulatorActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The flipper stays on its second child until showSelection switches it to the first,
        // after the controller has answered refresh.
        binding.personalLoanNonPokaSimulatorViewFlipper.displayedChild = 1


        setupToolbar(binding.toolbar.toolbar)
        setupListeners()
        // The refresh is started only after the listeners are attached, so values the controller
        // pushes back reach fields that already forward their changes.
        coroutineSwitcher.runOnBackground { controller.refresh() }
        analyticsDelegate.trackNonPokaScreen(screen = "Offres et simulateurs/credit conso/simulateur/calcul")
    }

    private fun setupListeners() {
        // Each formatter gets a callback that hands the field text to the controller. When that
        // callback fires is decided inside the formatter.
        binding.personalLoanNonPokaAmountTextInputEditText.onFocusChangeListener = AmountFocusFormatter({ onAmountChanged(it) }, resources)
        binding.personalLoanNonPokaDurationTextEditText.onFocusChangeListener = DurationFocusFormatter({ onDurationChanged(it) }, resources)
        binding.personalLoanNonPokaDurationTextEditText.setClearFocus()
        binding.personalLoanNonPokaSimulateButton.setOnClickListener {
            analyticsDelegate.trackButtonClick("Credit conso - saisit montant - simuler pret")
            // The intent carries no extras, so the amount and duration typed here are not passed
            // to the result screen through it.
            startActivity(PersonalLoanNonPokaResultActivity.createIntent(this))
        }
    }

    /**
     * Called by the controller, possibly off the main thread, so the button change is posted to
     * main.
     */
    override fun setNextEnabled(enabled: Boolean) {
        coroutineSwitcher.runOnMain{
            binding.personalLoanNonPokaSimulateButton.isEnabled = enabled
        }
    }

    /**
     * Errors and helpers share one text view per field and differ only in colour, so whichever
     * call comes last is what the user sees.
     */
    override fun showAmountError(error: String) {
        coroutineSwitcher.runOnMain {
            binding.personalLoanNonPokaSimulatorAmountHelperTextView.text = error
            binding.personalLoanNonPokaSimulatorAmountHelperTextView.setTextColor(ContextCompat.getColor(this@PersonalLoanNonPokaSimulatorActivity, R.color.redError))
        }
    }

    override fun showAmountHelper(helper: String) {
        coroutineSwitcher.runOnMain {
            binding.personalLoanNonPokaSimulatorAmountHelperTextView.text = helper
            binding.personalLoanNonPokaSimulatorAmountHelperTextView.setTextColor(ContextCompat.getColor(this@PersonalLoanNonPokaSimulatorActivity, R.color.doveGray))
        }
    }

    override fun showDurationError(error: String) {
        coroutineSwitcher.runOnMain {
            binding.personalLoanNonPokaSimulatorDurationHelperTextView.text = error
            binding.personalLoanNonPokaSimulatorDurationHelperTextView.setTextColor(ContextCompat.getColor(this@PersonalLoanNonPokaSimulatorActivity, R.color.redError))
        }
    }

    override fun showDurationHelper(helper: String) {
        coroutineSwitcher.runOnMain {
            binding.personalLoanNonPokaSimulatorDurationHelperTextView.text = helper
            binding.personalLoanNonPokaSimulatorDurationHelperTextView.setTextColor(ContextCompat.getColor(this@PersonalLoanNonPokaSimulatorActivity, R.color.doveGray))
        }
    }

    /**
     * A null amount or duration leaves that field unchanged. In every case the flipper moves to
     * its first child.
     */
    override fun showSelection(amount: String?, duration: String?) {
        coroutineSwitcher.runOnMain {
            amount?.let {
                // Focus is requested before setting the text. Moving focus to the duration field
                // next, then clearing it, takes focus away from each field after its text is set,
                // so each field's focus listener can see the prefilled value.
                binding.personalLoanNonPokaAmountTextInputEditText.requestFocus()
                binding.personalLoanNonPokaAmountTextInputEditText.setText(amount)
            }

            duration?.let {
                binding.personalLoanNonPokaDurationTextEditText.requestFocus()
                binding.personalLoanNonPokaDurationTextEditText.setText(duration)
                binding.personalLoanNonPokaDurationTextEditText.clearFocus()
            }

            binding.personalLoanNonPokaSimulatorViewFlipper.displayedChild = 0
        }
    }

    /**
     * The field callback returns at once; the controller work runs on the background side.
     */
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
