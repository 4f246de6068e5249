/*
 * Runs a five-step dispute flow inside one fragment container, with a stepper header above it.
 * showCardSelection places the first screen, and each later screen goes through showFragment.
 * showFragment raises stepIndex, pushes one back-stack entry and moves the header forward. Back
 * presses and hideLoading undo one step, or finish the activity at index 0, so stepIndex must
 * match the number of back-stack entries. The StartProcessView callbacks choose the next screen,
 * and any attached fragment that implements ViewInjector gets this activity injected.
 */
package net.norvemex.mescomptes.smartcontestation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.SmartContestationBinding
import net.norvemex.mescomptes.smartcontestation.attachment.SmartContestationUploadAttachmentFragment
import net.norvemex.mescomptes.smartcontestation.cardoperations.SmartContestationErrorFragment
import net.norvemex.mescomptes.smartcontestation.cardselection.SmartContestationStep1CardSelectionFragment
import net.norvemex.mescomptes.smartcontestation.choosereason.SmartContestationStep3ChooseReasonFragment
import net.norvemex.mescomptes.smartcontestation.followup.SmartContestationStepFollowUpActivity
import net.norvemex.mescomptes.smartcontestation.summary.SmartContestationStep4RecapitulatifFragment
import net.norvemex.mescomptes.ui.Step
import net.norvemex.mescomptes.ui.StepperView

class SmartContestationActivity : GreenActivity(), StartProcessView {

    /**
     * Counts the steps pushed by showFragment, where 0 is the card selection screen and back
     * finishes the activity. Example: showStartProcess then showLoading gives 2, and two back
     * presses return it to 0.
     */
    private var stepIndex = 0
    private lateinit var binding: SmartContestationBinding

    private lateinit var stepTrainLayout: ConstraintLayout
    private lateinit var stepHeaderViewController: StepperView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SmartContestationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.includeToolbar.toolbar)

        // Each Step pairs a title string with a step-counter string, and the list order follows
        // the flow: card, operations, reason, attachment, recap.
        val steps = listOf(
            Step(
                R.string.smart_contestation_step1_selection_carte_title,
                R.string.smart_contestation_cancel_card_transaction_step_counter_1
            ),
            Step(
                R.string.smart_contestation_step2_selection_operations_title,
                R.string.smart_contestation_cancel_card_transaction_step_counter_2
            ),
            Step(
                R.string.smart_contestation_step3_precisions_contestation_title,
                R.string.smart_contestation_cancel_card_transaction_step_counter_3
            ),
            Step(
                R.string.smart_contestation_upload_attachment_title,
                R.string.smart_contestation_cancel_card_transaction_step_counter_4
            ),
            Step(
                R.string.smart_contestation_step4_recapitulatif_title,
                R.string.smart_contestation_cancel_card_transaction_step_counter_5
            )
        )

        stepTrainLayout = findViewById(R.id.includeStepTrainHeader)
        // The header must be built before any showFragment or back call, because those call
        // navigate on this lateinit field.
        stepHeaderViewController =
            StepperView(
                resources,
                stepTrainLayout,
                steps
            )

        // Runs last so the container and the header already exist when the first fragment is
        // committed.
        showCardSelection()
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Runs for every attached fragment, including the first one, so each fragment that
        // implements ViewInjector gets this activity.
        if (fragment is ViewInjector) {
            fragment.inject(this)
        }
    }

    /**
     * Works as a programmatic back step. It pops the entry directly rather than going through
     * system back dispatch, then keeps stepIndex and the header in step with the pop.
     */
    override fun hideLoading() {
        if (stepIndex == 0) {
            finish()
        } else {
            stepIndex--
            // Pops the current step off the fragment back stack
            supportFragmentManager.popBackStack()
            stepHeaderViewController.navigate(StepperView.StepDirection.BACKWARD)
        }
    }

    override fun onBackPressed() {
        if (stepIndex == 0) {
            finish()
        } else {
            // Since stepIndex is above 0, a showFragment entry exists, so super pops it and
            // restores the previous screen.
            super.onBackPressed()
            stepIndex--
            stepHeaderViewController.navigate(StepperView.StepDirection.BACKWARD)
        }
    }

    // First step: shown without animation and not added to the back stack
    fun showCardSelection() {
        val cardSelection = SmartContestationStep1CardSelectionFragment.create()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, cardSelection)
        // Allows the commit even after state has been saved. No back-stack entry is added, so
        // stepIndex stays 0.
        transaction.commitAllowingStateLoss()
    }

    fun showFragment(fragment: androidx.fragment.app.Fragment) {
        // The counter and the header move before the asynchronous commit runs, so they show the
        // new step at once.
        stepIndex++
        val transaction = supportFragmentManager.beginTransaction()
        // The first pair animates the forward replace, and the second pair plays when this entry
        // is popped, sliding the other way.
        transaction.setCustomAnimations(
            R.anim.slide_in_right_to_left,
            R.anim.slide_out_right_to_left,
            R.anim.slide_in_left_to_right,
            R.anim.slide_out_left_to_right
        )
        transaction.replace(R.id.fragmentContainer, fragment)
        // The null name means each call adds one anonymous entry, which a single back press or
        // popBackStack removes.
        transaction.addToBackStack(null)
        transaction.commit()
        stepHeaderViewController.navigate(StepperView.StepDirection.FORWARD)
    }

    override fun showLoading() {
        // Each call adds one step, here the recap screen.
        showFragment(SmartContestationStep4RecapitulatifFragment.newInstance())
    }

    override fun showError() {
        showFragment(SmartContestationErrorFragment.newInstance())
    }

    override fun showContent() {
        // Starts a separate activity without changing stepIndex or the header, so this flow stays
        // underneath it.
        startActivity(SmartContestationStepFollowUpActivity.createIntent(this))
    }

    override fun showStartProcess() {
        showFragment(SmartContestationUploadAttachmentFragment.create())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_information, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the information item is handled here, and every other item falls through to the
        // base class.
        return if (item.itemId == R.id.action_information) {
            startActivity(SmartContestationInformationActivity.createIntent(this))
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onRetry() {
        // Pushes a new reason screen instead of popping back to an earlier one, so stepIndex and
        // the header both move forward again.
        showFragment(SmartContestationStep3ChooseReasonFragment.create())
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, SmartContestationActivity::class.java)
        }
    }
}
