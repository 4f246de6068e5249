/*
 * Runs the insurance-disclaimer step of a loan request. On creation it attaches to a scoped
 * component and asks the controller to confirm on a background coroutine. It then waits for the
 * controller's answer through setMandatory or goToNextStep, which switch to the main thread before
 * touching views. The user must tick the consent box to enable the confirm button, which returns
 * RESULT_OK, while back returns RESULT_CANCELED. A contact link opens a dialog that can pass the
 * advisor's number to the phone dialer.
 */
package net.norvemex.mescomptes.personalloan.subscription.insurance.disclaimer

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import fr.lorveto.personalloan.common.AnalyticsTracker
import fr.lorveto.personalloan.subscription.disclaimer.DisclaimerViewHolder
import fr.lorveto.personalloan.subscription.disclaimer.infrastructure.DisclaimerController
import fr.lorveto.personalloan.subscription.disclaimer.infrastructure.DisclaimerView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.android.util.canResolveActivity
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanInsuranceDisclaimerBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent

class PersonalLoanInsuranceDisclaimerActivity : GreenActivity(), DisclaimerView {

    companion object {

        fun createIntent(context: Context): Intent =
            Intent(context, PersonalLoanInsuranceDisclaimerActivity::class.java)
    }

    /**
     * This is initialised with the activity itself, so it is ready before onCreate posts work to
     * it.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    private lateinit var binding: PersonalLoanInsuranceDisclaimerBinding

    @Inject
    lateinit var controller: DisclaimerController

    @Inject
    lateinit var analyticsDelegate: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Attachment runs before super.onCreate and before the lateinit controller and
        // analyticsDelegate are read below. Reading either one while it is unset throws
        // UninitializedPropertyAccessException.
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createSubscriptionInsuranceDisclaimer(DisclaimerViewHolder(this))
            .onAttached(this)

        super.onCreate(savedInstanceState)

        binding = PersonalLoanInsuranceDisclaimerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Child 0 holds the disclaimer and is shown only once displayScreen runs. Until the
        // controller answers, the flipper shows child 1.
        binding.insuranceDisclaimerViewFlipper.displayedChild = 1

        // toolbar
        val toolbar = binding.includeToolbar.toolbar
        setupToolbar(toolbar)

        setupListeners()

        // The answer comes back later through setMandatory or goToNextStep, possibly from this
        // background work, which is why both of them use runOnMain.
        coroutineSwitcher.runOnBackground {
            controller.confirm()
        }

        analyticsDelegate.trackNonPokaScreen(screen = "Offres et simulateurs/credit conso/demande/etape conditions assurance")
    }

    /**
     * Marks the result as cancelled, so the caller can tell leaving by back apart from confirming,
     * which sets RESULT_OK.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    private fun setupListeners() {
        binding.personalLoanInsuranceDisclaimerButton.setOnClickListener (::onConfirmClick )
        // The confirm button's enabled state follows the checkbox on every change, so confirming
        // needs consent ticked.
        binding.personalLoanInsuranceDisclaimerCheckBox.setOnCheckedChangeListener(::onConsentChanged )
        binding.contactCounselorInsuranceDisclaimerTextView.setOnClickListener(::onContactAdvisorClick )
    }

    private fun onConfirmClick(view: View) {
        setResult(RESULT_OK)
        finish()
    }

    private fun onConsentChanged(view: CompoundButton, checked: Boolean) {
        binding.personalLoanInsuranceDisclaimerButton.isEnabled = checked
    }

    private fun onContactAdvisorClick(view: View) {
        showContactAdvisorDialog()
    }

    private fun showContactAdvisorDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.personal_loan_contact_advisor_dialog_title)
            .setMessage(R.string.personal_loan_contact_advisor_dialog_message)
            .setCancelable(true)
            .setPositiveButton(
                R.string.personal_loan_contact_advisor_dialog_positive_button,
                ::onCallAdvisorConfirmed
            )
            .setNegativeButton(R.string.common_close, ::onCancelClick)
            .show()

        analyticsDelegate.trackNonPokaScreen(screen = "Offres et simulateurs/credit conso/demande/popin contact conseiller")
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    private fun onCallAdvisorConfirmed(dialog: DialogInterface, which: Int) {
        analyticsDelegate.trackFormStep(button = "Credit conso - appeler conseiller popin contact", stepName = "PPI - etape conditions assurance")
        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse(getString(R.string.personal_loan_contact_advisor_dialog_call_number))
        )
        // With no app able to handle the dial intent, starting it would throw
        // ActivityNotFoundException, so a toast is shown instead.
        if (intent.canResolveActivity(packageManager)) {
            startActivity(intent)
        } else {
            Toast.makeText(this, R.string.no_app_available, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only closes the dialog; nothing is tracked or changed.
     */
    private fun onCancelClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    //region DisclaimerView
    fun displayScreen(mandatory: Boolean) {
        coroutineSwitcher.runOnMain {
            // When mandatory is false, the text becomes INVISIBLE rather than GONE, so it keeps
            // its space in the layout.
            binding.lessThanSixtyYearsConditionTextView.setVisibilityOr(
                mandatory,
                android.view.View.INVISIBLE
            )

            // Show disclaimer
            binding.insuranceDisclaimerViewFlipper.displayedChild = 0
        }
    }

    fun displayGeneralError() {
        // Shows the base activity's dialog on the main thread, since this may be called from the
        // background confirm work.
        coroutineSwitcher.runOnMain {
            super.showDialog()
        }

    }
    //endregion

    // The presenter's calls: the insurance code sets whether the disclaimer is mandatory; with no
    // stored code (or no insurance) goToNextStep ends the screen through the error dialog.
    override fun setMandatory(mandatory: Boolean) = displayScreen(mandatory)
    override fun goToNextStep() = displayGeneralError()
}
