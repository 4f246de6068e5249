/*
 * Screen where the user must accept the insurance conditions before the loan request goes on. On
 * creation it injects its dependencies, shows flipper child 1 and runs controller.confirm in the
 * background. The DisclaimerView methods at the end either switch to the content or show the error
 * dialog, on the main thread. The confirm button, enabled only while the checkbox is ticked,
 * closes the screen with RESULT_OK, and back closes it with RESULT_CANCELED. A contact link offers
 * to dial an advisor.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.insurances.disclaimer

import android.app.Activity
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

class PersonalLoanNonPokaInsuranceDisclaimerActivity : GreenActivity(), DisclaimerView {

  @Inject
  lateinit var controller: DisclaimerController

  @Inject
  lateinit var commonHelper: AnalyticsTracker

  private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(activity = this)

  private lateinit var binding: PersonalLoanInsuranceDisclaimerBinding

  /**
   * Setting RESULT_CANCELED here lets the caller tell leaving by back apart from a confirmation.
   */
  override fun onBackPressed() {
    setResult(Activity.RESULT_CANCELED)
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate, so controller and commonHelper are set before the rest
    // of onCreate uses them. The component is built with a DisclaimerViewHolder that wraps this
    // activity.
    AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
      .createInsuranceDisclaimer(DisclaimerViewHolder(this))
      .inject(this)

    super.onCreate(savedInstanceState)

    binding = PersonalLoanInsuranceDisclaimerBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Child 1 stays displayed until displayScreen switches to child 0.
    binding.insuranceDisclaimerViewFlipper.displayedChild = 1
    setupToolbar(binding.includeToolbar.toolbar)
    bindListeners()

    // confirm runs off the main thread; any view update it leads to goes back through runOnMain.
    coroutineSwitcher.runOnBackground {
      controller.confirm()
    }

    trackScreen(
      "Offres",
      "Offres/credit conso/demande non poka/etape conditions assurance"
    )
  }

  fun displayScreen(isMandatory: Boolean) {
    coroutineSwitcher.runOnMain {
      // The under-sixty condition text follows isMandatory, with INVISIBLE passed as the other
      // state.
      binding.lessThanSixtyYearsConditionTextView.setVisibilityOr(isMandatory, View.INVISIBLE)
      binding.insuranceDisclaimerViewFlipper.displayedChild = 0
    }
  }

  fun displayGeneralError() {
    coroutineSwitcher.runOnMain {
      // Calls the inherited showDialog explicitly through super.
      super.showDialog()
    }
  }

  private fun bindListeners() {
    binding.personalLoanInsuranceDisclaimerButton.setOnClickListener(this::onConfirmClick)
    binding.personalLoanInsuranceDisclaimerCheckBox.setOnCheckedChangeListener(this::onAcceptChanged)
    binding.contactCounselorInsuranceDisclaimerTextView.setOnClickListener(::onContactClick)
  }

  private fun onAcceptChanged(button: CompoundButton, isChecked: Boolean) {
    // The checkbox state alone drives the confirm button, so unticking the box disables it again.
    binding.personalLoanInsuranceDisclaimerButton.isEnabled = isChecked
  }

  private fun onConfirmClick(view: View) {
    // This is the only place in the activity that sets RESULT_OK.
    setResult(Activity.RESULT_OK)
    finish()
  }

  private fun onContactClick(view: View) {
    showContactAdvisorDialog()
  }

  private fun showContactAdvisorDialog() {
    AlertDialog.Builder(this)
      .setTitle(R.string.personal_loan_contact_advisor_dialog_title)
      .setMessage(R.string.personal_loan_contact_advisor_dialog_message)
      .setCancelable(true)
      .setPositiveButton(R.string.personal_loan_contact_advisor_dialog_positive_button, this::callAdvisor)
      .setNegativeButton(R.string.common_close) { dialog, which -> dismissDialog(dialog, which) }
      .show()
    // The popup is tracked as its own screen each time it is shown.
    trackScreen(
      "Offres",
      "Credit conso/credit conso/demande non poka/popin contact conseiller etape conditions assurances"
    )
  }

  private fun callAdvisor(dialog: DialogInterface, which: Int) {
    trackButton("PPI non poka - appeler conseiller etape conditions assurances")
    // ACTION_DIAL opens a dialer with the number filled in but does not place the call.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.personal_loan_contact_advisor_dialog_call_number)))
    // When no app can handle dialing, a toast is shown instead of calling startActivity, which
    // would otherwise throw.
    if (intent.canResolveActivity(packageManager)) {
      startActivity(intent)
    } else {
      Toast.makeText(this, R.string.no_app_available, Toast.LENGTH_SHORT).show()
    }
  }

  private fun dismissDialog(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
  }

  companion object {
    /**
     * Plain explicit intent with no extras; the caller learns the outcome only from the result
     * code set above.
     */
    fun createIntent(context: Context): Intent {
      return Intent(context, PersonalLoanNonPokaInsuranceDisclaimerActivity::class.java)
    }
  }

  // The presenter's calls: the insurance code sets whether the disclaimer is mandatory; with no
  // stored code (or no insurance) goToNextStep ends the screen through the error dialog.
  override fun setMandatory(mandatory: Boolean) = displayScreen(mandatory)
  override fun goToNextStep() = displayGeneralError()
}
