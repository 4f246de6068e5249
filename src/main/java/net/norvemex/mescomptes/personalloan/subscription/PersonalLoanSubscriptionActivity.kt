/*
 * Runs the personal loan subscription as a stack of step fragments inside one container, with a
 * stepper header and an analytics step label kept in line with an integer currentStep. Moving
 * forward goes through showFragment, which raises currentStep, pushes a back stack entry and moves
 * the header forward. Moving back goes through onBackPressed, which first lets the shown fragment
 * consume the event, then pops one entry and lowers currentStep. Step fragments reach these paths
 * through the SubscriptionNavigator passed to them in onAttachFragment. startValidation launches a
 * waiting screen for a result, and only RESULT_OK opens the validation screen.
 */
package net.norvemex.mescomptes.personalloan.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import fr.lorveto.android.common.BaseActivity
import fr.lorveto.personalloan.common.AnalyticsTracker
import fr.lorveto.shared.android.util.canResolveActivity
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanSubscriptionBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.subscription.insurance.PersonalLoanSubscriptionInsuranceFragment
import net.norvemex.mescomptes.personalloan.subscription.recap.PersonalLoanSubscriptionRecapFragment
import net.norvemex.mescomptes.personalloan.subscription.withdrawal.PersonalLoanSubscriptionStepWithdrawalFragment
import net.norvemex.mescomptes.personalloan.validation.PersonalLoanValidationActivity
import net.norvemex.mescomptes.personalloan.validation.PersonalLoanValidationWaitingActivity
import net.norvemex.mescomptes.ui.Step
import net.norvemex.mescomptes.ui.StepperView

/**
 * PPI (Personal loan subscription) activity
 * This activity hosts 3 sequential step to allow customer to subscribe to PPI (personal loan subscription)
 *  - 1 : select insurance from sorted criteria
 *  - 2 : recap step / subscription
 *  - 3 : select subscription paiement
 *
 */
class PersonalLoanSubscriptionActivity : GreenActivity(), SubscriptionNavigator {

    /**
     * Is null when createIntent got no project id, because the extra is only written for a
     * non-null id.
     */
    private val projectId: String? by lazy { intent.getStringExtra(EXTRA_PROJECT_ID) }

    // Will forward to insurance fragment
    private val isAdvisorCallConsented: Boolean by lazy { intent.getBooleanExtra(IS_ADVISOR_CALL_CONFIRMED, false) }

    /**
     * Set by the bindTo call at the start of onCreate.
     */
    @Inject
    lateinit var analyticsDelegate: AnalyticsTracker

    private lateinit var binding: PersonalLoanSubscriptionBinding

    /**
     * Its header position is moved forward in showFragment and backward in onBackPressed, so it
     * tracks currentStep.
     */
    private lateinit var stepHeaderViewController: StepperView

    /**
     * Zero-based index of the shown step: 0 is insurance, and each showFragment call adds one, so
     * after insurance, recap and withdrawal it is 2.
     */
    private var currentStep = 0

    /**
     * Any currentStep outside 0..2 throws IllegalStateException, including from the help dialog's
     * call button.
     */
    private val analyticsStepName: String
        get() = when (currentStep) {
            0 -> "PPI - etape choix assurances"
            1 -> "PPI - etape recapitulatif"
            2 -> "PPI - etape prelevement"
            else -> throw IllegalStateException("No value found for POKA personal loan step train")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The subscription component is bound before super.onCreate, so analyticsDelegate is set
        // before any lifecycle code that follows.
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createSubscription()
            .bindTo(this)
        super.onCreate(savedInstanceState)
        binding = PersonalLoanSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.includeToolbarBinding.toolbar)
        // The launcher is registered in onCreate because result launchers have to be registered
        // before the activity is started.
        registerValidationLauncher()
        // The three header steps are in the same order as currentStep values 0, 1 and 2.
        stepHeaderViewController = StepperView(resources,
            binding.includeStepTrainHeaderBinding.root,
            listOf(
                Step(
                    R.string.personal_loan_subscription_step_1_title,
                    R.string.personal_loan_subscription_step_number_1_3
                ),
                Step(
                    R.string.personal_loan_subscription_recap_title,
                    R.string.personal_loan_subscription_step_number_2_3
                ),
                Step(
                    R.string.personal_loan_subscription_step_withdrawal_title,
                    R.string.personal_loan_subscription_step_number_3_3
                )
            ))

        // Always starts at the insurance step, and this clears any back stack entries first.
        showInsuranceStep()
    }

    /**
     * Set in registerValidationLauncher, so startValidation only works after onCreate has run.
     */
    private lateinit var activityResultLauncher : ActivityResultLauncher<Intent>

    private fun registerValidationLauncher() {
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onValidationResult(result)
        }
    }



    private fun onValidationResult(result: ActivityResult) {
        // Any other result code, such as a cancel, leaves the user on the current step.
        if (result.resultCode == Activity.RESULT_OK) {
            startActivity(PersonalLoanValidationActivity.createIntent(this))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_help) {
            // The label has the raw index, for example "etape 0" on the insurance step.
            trackButton("Credit conso - infos conseiller etape $currentStep")

            AlertDialog.Builder(this)
                .setTitle(R.string.personal_loan_contact_advisor_dialog_title)
                .setMessage(R.string.personal_loan_contact_advisor_dialog_message)
                .setCancelable(true)
                .setPositiveButton(R.string.personal_loan_contact_advisor_dialog_positive_button) { dialog, _ ->
                    analyticsDelegate.trackFormStep("Credit conso - appeler conseiller popin contact", analyticsStepName)
                    callAdvisor()
                }
                .setNegativeButton(R.string.common_close) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()

            // Recorded as soon as the dialog is shown, whichever button the user later picks.
            analyticsDelegate.trackPokaScreen(
                screen = "Offres et simulateurs/credit conso/demande/popin contact conseiller"
            )

            // Returning true consumes the help item, and every other item goes to super.
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    fun callAdvisor() {
        // ACTION_DIAL only fills in the number in a dialer and does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.personal_loan_contact_advisor_dialog_call_number)))
        if (intent.canResolveActivity(packageManager)) {
            startActivity(intent)
        } else {
            // Shown when no installed app can handle the dial intent.
            Toast.makeText(this, R.string.no_app_available, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        // This is how step fragments get this activity as their SubscriptionNavigator, so they can
        // move through the steps.
        if (fragment is SubscriptionHostAware) {
            fragment.attachHost(this)
        }
    }

    fun showFragment(fragment: Fragment) {
        // Raised before the transaction, so currentStep equals the number of back stack entries
        // above the insurance step.
        currentStep++

        supportFragmentManager.beginTransaction().run {
            // Slide animations for the forward and back transitions
            setCustomAnimations(
                R.anim.slide_in_right_to_left,
                R.anim.slide_out_right_to_left,
                R.anim.slide_in_left_to_right,
                R.anim.slide_out_left_to_right
            )
            replace(R.id.fragmentContainer, fragment)
            // The entry lets super.onBackPressed in onBackPressed return to the previous step.
            addToBackStack(null)
            commit()
        }
        stepHeaderViewController.navigate(StepperView.StepDirection.FORWARD)
    }

    fun showInsuranceStep() {
        // Remove other fragment in backstack
        val backStackCount = supportFragmentManager.backStackEntryCount
        // popBackStack is asynchronous, so this queues one pop for each entry that exists now.
        for (i in 0 until backStackCount) {
            supportFragmentManager.popBackStack()
        }
        // Passes along the two extras read from the launching intent.
        val fragment = PersonalLoanSubscriptionInsuranceFragment.newInstance(projectId = projectId, isUserConsentedForAdvisorCall = isAdvisorCallConsented)
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fragmentContainer, fragment)
            // Not added to the back stack, so the insurance step is the base that onBackPressed
            // finishes from.
            commitAllowingStateLoss()
        }
    }

    override fun showWithdrawalStep() {
        // Adds one step through showFragment, so which step follows depends on which fragment
        // calls it.
        showFragment(PersonalLoanSubscriptionStepWithdrawalFragment.newInstance())
    }

    override fun showRecapStep() {
        showFragment(PersonalLoanSubscriptionRecapFragment.newInstance())
    }

    override fun startValidation() {
        // The result comes back through onValidationResult.
        activityResultLauncher.launch(PersonalLoanValidationWaitingActivity.createIntent(this))
    }

    /**
     * The parameter shadows the field, and values outside 0..2 track nothing.
     */
    fun trackBackNavigation(currentStep: Int) {
        when (currentStep) {
            0 -> trackButton(
                "Prêt Personnel Poka - Back etape ${getString(R.string.personal_loan_subscription_step_number_1_3)}")
            1 -> trackButton(
                "Prêt Personnel Poka - Back etape ${getString(R.string.personal_loan_subscription_step_number_2_3)}")
            2 -> trackButton(
                "Prêt Personnel Poka - Back etape ${getString(R.string.personal_loan_subscription_step_number_3_3)}")
        }
    }

    override fun onBackPressed() {
        // Tracked before the fragment is asked, so it is recorded even when the fragment consumes
        // the event.
        trackBackNavigation(currentStep)

        // Delegate back press to the current fragment
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        // The shown fragment gets the first chance, and the activity only navigates when it is not
        // a BackPressHandler or returns false.
        if (currentFragment !is BackPressHandler ||
            !currentFragment.handleBackPress()) {

            // On the insurance step, back closes the activity instead of popping the back stack.
            if (currentStep == 0) {
                finish()
            } else {
                // Pops the top back stack entry, and the next two lines keep the counter and
                // header in step with it.
                super.onBackPressed()
                currentStep--
                stepHeaderViewController.navigate(StepperView.StepDirection.BACKWARD)
            }
        }
    }

    override fun goBack() {
        // Takes the same path as the system back button, including tracking and asking the
        // fragment first.
        onBackPressed()
    }

    companion object {
        /**
         * The keys are private, so callers build the intent through createIntent.
         */
        private const val EXTRA_PROJECT_ID = "#PARAM-01"
        private const val IS_ADVISOR_CALL_CONFIRMED = "PARAM#02"

        fun createIntent(context: Context, projectId: String?, isUserConsentedForAdvisorCall: Boolean): Intent {
            return Intent(context, PersonalLoanSubscriptionActivity::class.java).apply {
                // Leaving the extra out for a null id makes projectId read back as null.
                projectId?.let { putExtra(EXTRA_PROJECT_ID, it) }
                putExtra(IS_ADVISOR_CALL_CONFIRMED, isUserConsentedForAdvisorCall)
            }

        }
    }
}
