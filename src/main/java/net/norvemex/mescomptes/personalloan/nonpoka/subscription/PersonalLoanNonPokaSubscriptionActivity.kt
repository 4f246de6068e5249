/*
 * Hosts the six-step non-poka personal loan subscription, putting one fragment per step into a
 * single container and keeping a stepper header in step with it. Fragments reach the activity
 * through the navigator interface, which is handed to them when they attach. Each forward step
 * goes on the back stack and raises currentStep, and a back press pops it unless the visible
 * fragment consumes the press. The last action launches a waiting screen for a result, and only an
 * OK result opens the validation screen. The optional project id travels as an intent extra to the
 * profile and insurance steps.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanNonPokaSubscriptionBinding
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.charges.PersonalLoanNonPokaStepChargesFragment
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.incomes.PersonalLoanNonPokaStepIncomesFragment
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.insurances.PersonalLoanNonPokaStepInsurancesFragment
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.profile.PersonalLoanNonPokaStepProfileFragment
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.recap.PersonalLoanNonPokaStepRecapFragment
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.withdrawal.PersonalLoanNonPokaStepWithdrawalFragment
import net.norvemex.mescomptes.personalloan.nonpoka.validation.PersonalLoanNonPokaValidationActivity
import net.norvemex.mescomptes.personalloan.nonpoka.validation.PersonalLoanNonPokaValidationWaitingActivity
import net.norvemex.mescomptes.ui.Step
import net.norvemex.mescomptes.ui.StepperView

class PersonalLoanNonPokaSubscriptionActivity : GreenActivity(), PersonalLoanNonPokaSubscriptionNavigator {

    lateinit var binding: PersonalLoanNonPokaSubscriptionBinding
    lateinit var stepHeaderViewController: StepperView
    /**
     * Read on first access, once the launching intent is available; it is null when createIntent
     * received no project id.
     */
    private  val projectIdLazy by lazy { intent.getStringExtra("#PARAM01") }
    lateinit var stepTrainLayout: ConstraintLayout
    lateinit var activityResultLauncher : ActivityResultLauncher<Intent>
    /**
     * Number of steps pushed by showFragment, where 0 is the profile step, which never goes on the
     * back stack. It selects the label in trackBackStep and decides whether back finishes the
     * activity.
     */
    var currentStep = 0

    /**
     * Only RESULT_OK moves on to the validation screen; a cancel or any other code leaves the user
     * on the current step.
     */
    private fun onValidationResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            startActivity(PersonalLoanNonPokaValidationActivity.createIntent(this@PersonalLoanNonPokaSubscriptionActivity))
        }
    }

    /**
     * Every attached fragment that implements NavigatorAware gets this activity as its navigator,
     * so its step buttons can call the show methods below.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is NavigatorAware) {
            fragment.setNavigator(this)
        }
    }

    override fun showWithdrawalStep() {
        showFragment(PersonalLoanNonPokaStepWithdrawalFragment.newInstance())
    }

    override fun showIncomesStep() {
        showFragment(PersonalLoanNonPokaStepIncomesFragment.FACTORY.newInstance())
    }

    override fun showChargesStep() {
        showFragment(PersonalLoanNonPokaStepChargesFragment.newInstance())
    }

    override fun showRecapStep() {
        showFragment(PersonalLoanNonPokaStepRecapFragment.createInstance())
    }

    override fun showInsurancesStep(consented : Boolean) {
        showFragment(PersonalLoanNonPokaStepInsurancesFragment.createInstance(consented, projectIdLazy))
    }

    /**
     * Pushes a step: the counter, the back stack entry and the stepper all move forward together,
     * and onBackPressed undoes all three, so they must stay paired. Example: from profile (0),
     * showing incomes and then charges leaves currentStep at 2 with two back stack entries.
     */
    fun showFragment(fragment : Fragment) {
        currentStep++
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_right_to_left, // Animation d'entrée du fragment entrant
            R.anim.slide_out_right_to_left, // Animation de sortie du fragment en cours
            R.anim.slide_in_left_to_right, // Animation d'entrée du fragment sortant
            R.anim.slide_out_left_to_right // Animation de sortie du fragment sortant
        )
        transaction.replace(binding.personalLoanNonPokaSubscriptionFragmentContainer.id, fragment)
        // This back stack entry lets super.onBackPressed return to the previous step with the
        // reverse animations.
        transaction.addToBackStack(null)
        transaction.commit()
        stepHeaderViewController.navigate(StepperView.StepDirection.FORWARD)
    }

    /**
     * The first step replaces the container without a back stack entry and leaves currentStep and
     * the stepper unchanged, so a back press here reaches the currentStep == 0 branch.
     * commitAllowingStateLoss lets the commit go through even after state has been saved.
     */
    fun showProfileStep() {
        val profileFragment = PersonalLoanNonPokaStepProfileFragment.newInstance(projectIdLazy)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.personalLoanNonPokaSubscriptionFragmentContainer.id, profileFragment)
        transaction.commitAllowingStateLoss()
    }


    /**
     * The Activity Result API needs registration before the activity is started, which is why
     * onCreate calls this; openValidation depends on the launcher being set.
     */
    fun registerResultLauncher() {
        activityResultLauncher = registerForActivityResult(
            StartActivityForResult()) { result ->
            onValidationResult(result)
        }
    }

    /**
     * Maps step indices 0 to 5 to the matching counter label; any other value records nothing.
     */
    fun trackBackStep(step: Int) {
        when(step) {
            0 -> trackButton("Prêt Personnel Non Poka - Back etape " + getString(R.string.personal_loan_non_poka_subscription_step_counter_1))
            1 -> trackButton("Prêt Personnel Non Poka - Back etape " + getString(R.string.personal_loan_non_poka_subscription_step_counter_2))
            2 -> trackButton("Prêt Personnel Non Poka - Back etape " + getString(R.string.personal_loan_non_poka_subscription_step_counter_3))
            3 -> trackButton("Prêt Personnel Non Poka - Back etape " + getString(R.string.personal_loan_non_poka_subscription_step_counter_4))
            4 -> trackButton("Prêt Personnel Non Poka - Back etape " + getString(R.string.personal_loan_non_poka_subscription_step_counter_5))
            5 -> trackButton("Prêt Personnel Non Poka - Back etape " + getString(R.string.personal_loan_non_poka_subscription_step_counter_6))
        }
    }

    override fun onBackPressed() {
        // Tracking runs before the fragment may consume the press, so a consumed back press is
        // still recorded for the current step.
        trackBackStep(currentStep)
        val currentFragment = supportFragmentManager.findFragmentById(R.id.personalLoanNonPokaSubscriptionFragmentContainer);

        // A BackInterceptable fragment that returns true stops everything else: nothing is popped
        // and the counter stays the same.
        if (!(currentFragment is BackInterceptable && currentFragment.consumesBack())) {
            // On the profile step there is nothing to pop, so the activity finishes.
            if (currentStep == 0) {
                this.finish()
            } else {
                // Pops the last showFragment transaction, after which currentStep drops by one,
                // for example from 2 back to 1 when leaving charges.
                super.onBackPressed()
                currentStep--
                stepHeaderViewController.navigate(StepperView.StepDirection.BACKWARD)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PersonalLoanNonPokaSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.personalLoanNonPokaSubscriptionIncludeToolbar.toolbar)

        registerResultLauncher()

        // The counter strings follow the same order as the indices that trackBackStep uses.
        val steps = listOf(
            Step(R.string.personal_loan_non_poka_subscription_step_profile, R.string.personal_loan_non_poka_subscription_step_counter_1),
            Step(R.string.personal_loan_non_poka_subscription_step_incomes, R.string.personal_loan_non_poka_subscription_step_counter_2),
            Step(R.string.personal_loan_non_poka_subscription_step_charges, R.string.personal_loan_non_poka_subscription_step_counter_3),
            Step(R.string.personal_loan_non_poka_subscription_step_insurances, R.string.personal_loan_non_poka_subscription_step_counter_4),
            Step(R.string.personal_loan_non_poka_subscription_step_recap, R.string.personal_loan_non_poka_subscription_step_counter_5),
            Step(R.string.personal_loan_non_poka_subscription_step_withdrawal, R.string.personal_loan_non_poka_subscription_step_counter_6)
        )

        stepTrainLayout = binding.personalLoanNonPokaSubscriptionIncludeStepTrainHeader.root
        stepHeaderViewController = StepperView(resources, stepTrainLayout, steps)

        showProfileStep()
    }

    /**
     * Sends a fragment's back request down the same path as the system back, including
     * interception and tracking.
     */
    override fun onBackRequested() {
        onBackPressed()
    }

    /**
     * The waiting screen is launched for a result, and onValidationResult handles that result.
     */
    override fun openValidation() {

        val intent = PersonalLoanNonPokaValidationWaitingActivity.createIntent(this)
        activityResultLauncher.launch(intent)
    }

    companion object FACTORY {
        fun createIntent(context: Context, projectId: String?): Intent {
            val intent = Intent(context, PersonalLoanNonPokaSubscriptionActivity::class.java)
            // The extra is set only when a project id is given, so projectIdLazy reads null
            // otherwise.
            projectId?.let {
                intent.putExtra("#PARAM01", projectId)
            }
            return intent
        }
    }
}
