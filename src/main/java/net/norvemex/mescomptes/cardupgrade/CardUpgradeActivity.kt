/*
 * Runs a multi-step card upgrade flow: an injected controller decides what to show and calls back
 * into this activity, which swaps step fragments in one container and keeps a stepper header in
 * step with them. Controller calls go through the coroutine switcher in the background, while
 * fragment and stepper work runs on the main context. setEspritLibreAvailable must build the
 * stepper before any step fragment is pushed, and fragmentDepth mirrors the back stack so the back
 * key knows when to close the activity. The flow ends either on a validation screen or by way of a
 * signature activity launched for a result.
 */
package net.norvemex.mescomptes.cardupgrade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.cardupgrade.stepsdata.CardUpgradeStepsDataModule
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradeStepsDataController
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradeStepsDataView
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cardupgrade.signature.CardUpgradeSignatureActivity
import net.norvemex.mescomptes.cardupgrade.signaturepreaccepted.CardUpgradeSignaturePreAcceptedActivity
import net.norvemex.mescomptes.cardupgrade.step1ChooseCard.CardUpgradeStep1ChooseCardFragment
import net.norvemex.mescomptes.cardupgrade.step2ChooseEspritLibre.CardUpgradeStep2EspritLibreFragment
import net.norvemex.mescomptes.cardupgrade.step3ChooseDebitType.CardUpgradeStep3ChooseDebitTypeFragment
import net.norvemex.mescomptes.cardupgrade.step4ChooseAssociatedServices.CardUpgradeStep4ChooseAssociatedServicesFragment
import net.norvemex.mescomptes.cardupgrade.step5CustomizeCardOptions.CardUpgradeStep5CustomizeCardOptionsFragment
import net.norvemex.mescomptes.cardupgrade.step6Summary.CardUpgradeStep6SummaryFragment
import net.norvemex.mescomptes.databinding.CardUpgradeActivityBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.Step
import net.norvemex.mescomptes.ui.StepperView

/**
 * Serves both as the view the controller drives and as the host whose attached fragments receive
 * it through CardUpgradeViewAttacher.
 */
class CardUpgradeActivity : GreenActivity(), CardUpgradeView, CardUpgradeStepsDataView {

    private lateinit var binding: CardUpgradeActivityBinding
    private lateinit var stepHeaderViewController: StepperView
    // Number of step fragments pushed on the back stack
    private var fragmentDepth = 0
    /**
     * Set in onCreate because result launchers must be registered before the activity is started;
     * showEligibility is its only user.
     */
    private lateinit var launchValidationContract: ActivityResultLauncher<Intent>

    /**
     * Read once from the launch intent. It is false when the extra is absent, as with
     * createIntent, and true with createEspritLibreIntent.
     */
    private val espritLibreFlag: Boolean by lazy {
        intent.getBooleanExtra(PARAM_001, false)
    }

    private val coroutineSwitcher: LifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.forActivity(this)
    @Inject
    lateinit var controller: CardUpgradeStepsDataController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, which restores fragments on recreation, so
        // controller is set before any restored fragment attaches.
        AppComponentHolder.component.getScopeManager()
            .get(CardUpgradeFactory::class.java)
            .provideStepsDataPresenter(CardUpgradeStepsDataModule(this))
            .inject(this)
        super.onCreate(savedInstanceState)

        binding = CardUpgradeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)

        // init and start run in this order within one background block; the controller answers
        // through the view callbacks below, such as setEspritLibreAvailable and
        // navigateToNextStep.
        coroutineSwitcher.runOnBackground {
            controller.init()
            controller.start()
        }

        registerValidationLauncher()
    }

    private fun registerValidationLauncher() {
        // Only RESULT_OK from the signature screen moves on to the pre-accepted screen; a cancel
        // or any other code leaves the user on the current step.
        launchValidationContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                startActivity(CardUpgradeSignaturePreAcceptedActivity.createIntent(this@CardUpgradeActivity))
            }
        }
    }

    /**
     * Pushes a step onto the back stack and moves the stepper forward by one, so fragmentDepth
     * equals the number of pushed steps. It touches views and the stepper, so it needs the main
     * thread and a built stepper; some callers below switch with runOnMain first. The commit
     * allows state loss, so a push made after state is saved is not kept if the activity is
     * restored.
     */
    private fun showFragment(fragment: Fragment) {
        fragmentDepth++
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right_to_left,
                R.anim.slide_out_right_to_left,
                R.anim.slide_in_left_to_right,
                R.anim.slide_out_left_to_right
            )
            .replace(R.id.cardUpgradeFragmentContainer, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
        stepHeaderViewController.navigate(StepperView.StepDirection.FORWARD)
    }

    private fun initStepHeader(steps: List<Step>) {
        stepHeaderViewController = StepperView(resources, binding.stepTrainHeader.root, steps)
    }

    private fun isEspritLibre(): Boolean = espritLibreFlag

    override fun showOffers() {
        // Releases the scoped component used for injection in onCreate, then closes this flow
        // before opening the validation screen.
        AppComponentHolder.component.getScopeManager()
            .disposeComponent(CardUpgradeFactory::class.java)
        finish()
        startActivity(CardUpgradeValidationActivity.createIntent(this))
    }

    /**
     * Each attached fragment that implements CardUpgradeViewAttacher gets this activity as its
     * view, including fragments restored by super.onCreate.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is CardUpgradeViewAttacher) {
            fragment.attachView(this)
        }
    }

    override fun onBackPressed() {
        // The header is not built yet if back is pressed before setEspritLibreAvailable has run,
        // so tracking is skipped then.
        if (::stepHeaderViewController.isInitialized) {
            analyticsWrapper.trackScreen("Carte", "MEG - Back etape ${stepHeaderViewController.getDisplayedStepNumber()}")
        }
        // The depth is captured before it is decremented because the background call may run after
        // the change: pressing back at depth 2 reports 2 and leaves depth at 1.
        val depthAtPress = fragmentDepth
        coroutineSwitcher.runOnBackground { controller.onBackPressed(depthAtPress) }
        // Depth 0 means only the first step is showing, which navigateToNextStep adds without the
        // back stack, so back closes the activity instead of popping. In the other branch the
        // stepper is set, since a depth above 0 means showFragment has already run.
        if (fragmentDepth == 0) {
            finish()
        } else {
            super.onBackPressed()
            fragmentDepth--
            stepHeaderViewController.navigate(StepperView.StepDirection.BACKWARD)
        }
    }

    override fun navigateToNextStep() {
        // Shows the first step by replace, without addToBackStack and without changing
        // fragmentDepth or the stepper, so it stays the base that back returns to; the flag from
        // the launch intent is passed on.
        coroutineSwitcher.runOnMain {
            val fragment = CardUpgradeStep1ChooseCardFragment.newInstance(this@CardUpgradeActivity.isEspritLibre())
            supportFragmentManager.beginTransaction().replace(R.id.cardUpgradeFragmentContainer, fragment).commit()
        }
    }

    override fun setEspritLibreAvailable(espritLibreAvailable: Boolean) {
        coroutineSwitcher.runOnMain {
            // The stepper is built here and not in onCreate; showFragment uses it, so it must not
            // run before this callback has run on the main context. onBackPressed checks it is set.
            if (espritLibreAvailable) initStepHeader(standardSteps) else initStepHeader(stepsWithoutEspritLibre)
        }
    }

    override fun showCardChoice() {
        showFragment(CardUpgradeStep6SummaryFragment.newInstance())
    }

    override fun showSummary() {
        // Only forwards the click to the controller in the background; any change of screen comes
        // later through another callback.
        coroutineSwitcher.runOnBackground { controller.onStep1Clicked() }
    }

    override fun showOptionsScreen() {
        coroutineSwitcher.runOnMain {
            showFragment(CardUpgradeStep2EspritLibreFragment.newInstance())
        }
    }

    override fun showSignature() {
        showFragment(CardUpgradeStep4ChooseAssociatedServicesFragment.newInstance())
    }

    override fun showConfirmation() {
        showFragment(CardUpgradeStep3ChooseDebitTypeFragment.newInstance())
    }

    override fun showEligibility() {
        // The result comes back to the launcher registered in onCreate.
        launchValidationContract.launch(CardUpgradeSignatureActivity.createIntent(this))
    }

    override fun showCardChoiceScreen() {
        coroutineSwitcher.runOnMain {
            showFragment(CardUpgradeStep3ChooseDebitTypeFragment.newInstance())
        }
    }

    override fun showInitialisation() {
        // Takes the same path as the back key, so the controller is told the depth and one step is
        // popped, or the activity closes at depth 0.
        onBackPressed()
    }

    override fun showError() {
        showFragment(CardUpgradeStep5CustomizeCardOptionsFragment.newInstance())
    }

    companion object IntentFactory {

        /**
         * Six steps, each made of title, number and content description resources, used when
         * setEspritLibreAvailable gets true.
         */
        private val standardSteps = listOf(
            Step(R.string.card_upgrade_step_title_1, R.string.card_upgrade_step_number_1, R.string.card_upgrade_step_number_content_description_1),
            Step(R.string.card_upgrade_step_title_2, R.string.card_upgrade_step_number_2, R.string.card_upgrade_step_number_content_description_2),
            Step(R.string.card_upgrade_step_title_3, R.string.card_upgrade_step_number_3, R.string.card_upgrade_step_number_content_description_3),
            Step(R.string.card_upgrade_step_title_4, R.string.card_upgrade_step_number_4, R.string.card_upgrade_step_number_content_description_4),
            Step(R.string.card_upgrade_step_title_5, R.string.card_upgrade_step_number_5, R.string.card_upgrade_step_number_content_description_5),
            Step(R.string.card_upgrade_step_title_6, R.string.card_upgrade_step_number_6, R.string.card_upgrade_step_number_content_description_6)
        )
        /**
         * Five steps that drop the second title and renumber the rest: title 3 here uses step
         * number 2, and title 6 uses number 5.
         */
        private val stepsWithoutEspritLibre = listOf(
            Step(R.string.card_upgrade_step_title_1, R.string.card_upgrade_without_esprit_libre_step_number_1, R.string.card_upgrade_without_esprit_libre_content_description_1),
            Step(R.string.card_upgrade_step_title_3, R.string.card_upgrade_without_esprit_libre_step_number_2, R.string.card_upgrade_without_esprit_libre_content_description_2),
            Step(R.string.card_upgrade_step_title_4, R.string.card_upgrade_without_esprit_libre_step_number_3, R.string.card_upgrade_without_esprit_libre_content_description_3),
            Step(R.string.card_upgrade_step_title_5, R.string.card_upgrade_without_esprit_libre_step_number_4, R.string.card_upgrade_without_esprit_libre_content_description_4),
            Step(R.string.card_upgrade_step_title_6, R.string.card_upgrade_without_esprit_libre_step_number_5, R.string.card_upgrade_without_esprit_libre_content_description_5)
        )
        private const val PARAM_001 = "PARAM#001"

        /**
         * Starts the flow without the extra, so isEspritLibre returns false.
         */
        fun createIntent(context: Context): Intent = Intent(context, CardUpgradeActivity::class.java)

        fun createEspritLibreIntent(context: Context): Intent {
            return Intent(context, CardUpgradeActivity::class.java).apply {
                putExtra(PARAM_001, true)
            }
        }
    }
}
