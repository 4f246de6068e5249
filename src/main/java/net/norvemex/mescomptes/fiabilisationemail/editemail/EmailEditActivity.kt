/*
 * Drives a two-step email edit screen. On creation it builds and binds the scoped edit-email flow,
 * then runs the load controller on a background coroutine. The activity implements the load and
 * validation views, and its callbacks hop to the main thread through coroutineSwitcher to swap
 * step fragments, launch EmailActivationActivity, show dialogs or finish. stepIndex and the
 * StepperView header are kept in line by showNextStep, showFirstStep and the back handling.
 * Cancelling disposes the scoped component before finishing.
 */
package net.norvemex.mescomptes.fiabilisationemail.editemail

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import fr.lorveto.fiabilisationemail.editemail.loadstep.EmailLoadStepViewHolder
import fr.lorveto.fiabilisationemail.editemail.loadstep.infrastructure.EmailLoadStepController
import fr.lorveto.fiabilisationemail.editemail.loadstep.infrastructure.EmailLoadStepView
import fr.lorveto.fiabilisationemail.editemail.step1validation.Step1ValidationViewHolder
import fr.lorveto.fiabilisationemail.editemail.step1validation.infrastructure.Step1ValidationController
import fr.lorveto.fiabilisationemail.editemail.step1validation.infrastructure.Step1ValidationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.EmailEditActivityBinding
import net.norvemex.mescomptes.fiabilisationemail.activation.EmailActivationActivity
import net.norvemex.mescomptes.fiabilisationemail.activationconfirmation.EmailActivationConfirmationActivity
import net.norvemex.mescomptes.fiabilisationemail.editemail.step1.EmailStep1Fragment
import net.norvemex.mescomptes.fiabilisationemail.editemail.step2.EmailStep2Fragment
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.Step
import net.norvemex.mescomptes.ui.StepperView

class EmailEditActivity : GreenActivity(), EditEmailStepListener, EmailLoadStepView,
    Step1ValidationView {

    lateinit var controller: EmailLoadStepController

    lateinit var controllerStep1Validation: Step1ValidationController

    lateinit var binding: EmailEditActivityBinding
    val coroutineSwitcher =
        LifecycleCoroutineContextSwitcher.forActivity(this)

    /**
     * Handles the result of EmailActivationActivity. RESULT_OK advances to step 2, which raises
     * stepIndex and moves the header forward; any other code, including a cancel, resets to step
     * 1.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                RESULT_OK -> showNextStep(EmailStep2Fragment.newInstance())
                else -> showFirstStep()
            }
        }

    /**
     * Lazy because the intent can only be read once the activity exists. It is false when the
     * extra is absent, as with createDefaultIntent.
     */
    private val nextStepFlag by lazy {
        intent.getBooleanExtra(PARAM_NEXT_STEP, false)
    }

    /**
     * Zero-based step position: only showNextStep raises it, showFirstStep resets it to 0 and back
     * handling lowers it.
     */
    private var stepIndex = 0
    private lateinit var stepHeaderViewController: StepperView

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flow is built with view holders wrapping this activity and bound before
        // super.onCreate, ahead of any fragment restoration that super.onCreate performs.
        AppComponentHolder.getComponent().scopeManager.get(EditEmailModuleProvider::class.java)
            .createEditEmailFlow(
                Step1ValidationViewHolder(this),
                EmailLoadStepViewHolder(this),
            )
            .bindActivity(this)
        super.onCreate(savedInstanceState)

        // Fragments that need step callbacks get this activity as listener when attached
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is StepListenerAware) {
                fragment.setStepListener(this)
            }
        }

        binding = EmailEditActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.includeToolbar.toolbar)

        // The header is moved only through navigate calls, separately from stepIndex, so each
        // caller must keep the two in step.
        stepHeaderViewController =
            StepperView(
                resources,
                binding.includeStepTrainHeader.root,
                listOf(
                    Step(
                        R.string.fiabilisation_email_step_1,
                        R.string.fiabilisation_email_step_counter_1
                    ),
                    Step(
                        R.string.fiabilisation_email_step_2,
                        R.string.fiabilisation_email_step_counter_2
                    ),
                )
            )

        // Loading runs off the main thread; its outcome arrives through showSuccess, showFailure,
        // showError or showProgress.
        coroutineSwitcher.runOnBackground { controller.load() }
    }

    /**
     * The fragment goes on the back stack with slide animations. commitAllowingStateLoss keeps the
     * commit from throwing if it runs after state was saved, for example from the result callback.
     */
    private fun showNextStep(fragment: Fragment) {
        stepIndex++

        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right_to_left,
                R.anim.slide_out_right_to_left,
                R.anim.slide_in_left_to_right,
                R.anim.slide_out_left_to_right
            )
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
        stepHeaderViewController.navigate(StepperView.StepDirection.FORWARD)
    }

    /**
     * Swaps in a fresh step 1 without the back stack or the header; callers moving backward
     * navigate the header themselves.
     */
    private fun showFirstStep() {
        stepIndex = 0

        val fragment = EmailStep1Fragment.createInstance()

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    override fun onStepPrevious() {
        showFirstStep()
        stepHeaderViewController.navigate(StepperView.StepDirection.BACKWARD)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With the next-step flag set, back always closes the flow. Otherwise step 0 closes it,
        // and a later step relaunches the email input screen.
        if (isNextStep()) {
            onStepCancelled()
        } else {
            when (stepIndex) {
                0 -> onStepCancelled()
                else -> {
                    // For example, at stepIndex 1 this drops to 0 and relaunches the input screen;
                    // an OK result then raises it back to 1.
                    stepIndex--
                    activityLauncher.launch(EmailActivationActivity.newInputEmailIntent(this))
                    stepHeaderViewController.navigate(StepperView.StepDirection.BACKWARD)
                }
            }
        }
    }

    /**
     * The scoped component is disposed first, so the next launch builds a fresh flow in onCreate.
     */
    override fun onStepCancelled() {
        AppComponentHolder.getComponent().scopeManager
            .disposeComponent(EditEmailModuleProvider::class.java)

        finish()
    }

    override fun onStepNext() {
        startActivity(EmailActivationConfirmationActivity.createIntent(this))
    }

    override fun onLegalNoticeShown() {
        coroutineSwitcher.runOnBackground { controllerStep1Validation.validate() }
    }

    private fun isNextStep() = nextStepFlag

    /**
     * A successful load sends the user to the email input screen; its result is handled by
     * activityLauncher.
     */
    override fun showSuccess() {
        coroutineSwitcher.runOnMain {
            activityLauncher.launch(EmailActivationActivity.newInputEmailIntent(this@EmailEditActivity))
        }
    }

    /**
     * On failure, the next-step flag picks step 2 directly; without it, the flow starts at step 1.
     */
    override fun showFailure() {
        coroutineSwitcher.runOnMain {
            if (isNextStep()) {
                showNextStep(EmailStep2Fragment.newInstance())
            } else {
                showFirstStep()
            }
        }
    }

    override fun navigateToNextStep() {
        coroutineSwitcher.runOnMain { finish() }
    }

    override fun dismissDialog(dialog: DialogInterface) {
        finish()
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out, and it finishes the
     * activity through dismissDialog.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(this@EmailEditActivity)
                .setMessage(errorDisplayModel.message)
                .setCancelable(false)
                .setPositiveButton(
                    R.string.fiabilisation_email_close
                ) { dialog, _ -> dismissDialog(dialog) }
                .show()
        }
    }

    override fun showProgress() {
        coroutineSwitcher.runOnMain { showDialog() }
    }

    companion object {

        private const val PARAM_NEXT_STEP = "PARAM#1236"

        fun createDefaultIntent(context: Context): Intent =
            Intent(context, EmailEditActivity::class.java)

        /**
         * Passing true makes failures open step 2 directly and makes back always close the flow.
         */
        fun createIntent(context: Context, nextStep: Boolean): Intent {
            val intent = Intent(context, EmailEditActivity::class.java)
            intent.putExtra(PARAM_NEXT_STEP, nextStep)
            return intent
        }
    }
}
