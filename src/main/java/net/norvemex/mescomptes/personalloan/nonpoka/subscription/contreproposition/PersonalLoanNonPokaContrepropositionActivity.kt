/*
 * Shows a loan counter-proposal screen. It compares the asked monthly payment and duration with a
 * recommended pair, and lets the user accept the recommendation or call an advisor. In onCreate
 * the activity injects its ContrePropositionController, then asks it to load on a background
 * coroutine. The controller answers through the ContrePropositionView callbacks showRecap,
 * showSuccess and showError, and each of these switches back to the main thread before touching
 * views. Accepting sets RESULT_OK and closes the screen, while pressing back sets RESULT_CANCELED,
 * so the caller can tell the two outcomes apart.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.contreproposition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import fr.lorveto.personalloan.nonpoka.contreproposition.ContrePropositionModule
import fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.ContrePropositionController
import fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.ContrePropositionView
import fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.PersonalLoanNonPokaContrePropositionViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.canResolveActivity
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanCounterProposalBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent

class PersonalLoanNonPokaContrepropositionActivity : GreenActivity(), ContrePropositionView {
    companion object {
        /**
         * Builds an explicit intent with no extras, since the screen loads its data through the
         * controller.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PersonalLoanNonPokaContrepropositionActivity::class.java)
        }
    }

    /**
     * Set by the accept(this) call at the start of onCreate, so it must not be read before then.
     */
    @Inject
    internal lateinit var controller: ContrePropositionController

    /**
     * Tied to this activity's lifecycle; the controller runs on the background side and view
     * updates run on the main side.
     */
    private val coroutineContextSwitcher: LifecycleCoroutineContextSwitcher =
        LifecycleCoroutineContextSwitcher.createForActivity(this)

    private lateinit var binding: PersonalLoanCounterProposalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any listener is wired, so the controller
        // is ready before the first controller call.
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createContreproposition(ContrePropositionModule(this))
            .accept(this)

        super.onCreate(savedInstanceState)

        binding = PersonalLoanCounterProposalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.initToolbar.toolbar)

        binding.contactAdvisorText.setOnClickListener {
            showContactAdvisorDialog()
        }

        binding.supportButton.setOnClickListener {
            trackButton("PPI non poka - contreproposition poursuivre avec cette mensualite")
            // Validation runs off the main thread, and its outcome comes back through showSuccess
            // or showError.
            coroutineContextSwitcher.runOnBackground {
                controller.validate()
            }
        }

        // Loading starts only after binding is inflated, because the resulting showRecap call
        // writes into binding views.
        coroutineContextSwitcher.runOnBackground {
            controller.load()
        }
    }

    override fun onStart() {
        super.onStart()
        trackScreen(
            "Offres",
            "Offres/credit conso/demande non poka/contreproposition"
        )
    }

    override fun onBackPressed() {
        // Marks a back press as a cancellation, as opposed to the RESULT_OK that showSuccess sets.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    private fun showContactAdvisorDialog() {
        trackScreen(
            "Offres",
            "Credit conso/demande non poka/popin contact conseiller etape contreproposition"
        )
        AlertDialog.Builder(this)
            .setTitle(R.string.personal_loan_contact_advisor_dialog_title)
            .setMessage(R.string.personal_loan_contact_advisor_dialog_message)
            .setCancelable(true)
            .setPositiveButton(R.string.personal_loan_contact_advisor_dialog_positive_button) { _, _ ->
                trackButton("PPI non poka - appeler conseiller contreproposition")
                // ACTION_DIAL opens the dialer with the number prefilled from a string resource
                // and does not place the call itself.
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse(getString(R.string.personal_loan_contact_advisor_dialog_call_number))
                )
                // Without a matching app, startActivity would throw ActivityNotFoundException, so
                // a toast is shown instead.
                if (intent.canResolveActivity(packageManager)) {
                    startActivity(intent)
                } else {
                    Toast.makeText(this, R.string.no_app_available, Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton(R.string.common_close) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun showRecap(details: PersonalLoanNonPokaContrePropositionViewModel) {
        // The controller may call this from a background coroutine, so the view writes are moved
        // to the main thread.
        coroutineContextSwitcher.runOnMain {
            with(binding) {
                monthlyAskedAmount.setAmount(details.monthlyPayment)
                monthlyAskedDuration.setText(details.duration)
                recommendedAmount.setAmount(details.recommendedMonthlyPayment)
                recommendedDuration.setText(details.recommendedDuration)
                recommendationHintPart1.setAmount(details.projectAmount)
                recommendationHintPart2.setText(details.taegRate)
            }
        }
    }

    override fun showSuccess() {
        coroutineContextSwitcher.runOnMain {
            // The result is set before finish so that the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showError() {
        coroutineContextSwitcher.runOnMain {
            // The error goes through the base activity's showDialog, and the screen stays open.
            super.showDialog()
        }
    }
}
