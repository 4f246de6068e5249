/*
 * Hosts the three-step appointment creation flow (subject, choice, summary). It shows one fragment
 * at a time in a single container, under a stepper header. Fragments that implement
 * AppointmentPartAware get this activity as their navigator when attached, then call openChoice,
 * openSummary or onBack. Each forward move pushes a back stack entry and advances the stepper.
 * Back presses undo both together, and backStackDepth tells when the first step is showing.
 */
package net.norvemex.mescomptes.contact.appointments.create.part

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.appointments.create.part.choice.AppointmentChoiceFragment
import net.norvemex.mescomptes.contact.appointments.create.part.subject.AppointmentSubjectFragment
import net.norvemex.mescomptes.contact.appointments.create.part.summary.AppointmentSummaryFragment
import net.norvemex.mescomptes.databinding.AppointmentCreateBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.Step
import net.norvemex.mescomptes.ui.StepperView
import net.norvemex.mescomptes.ui.StepperView.StepDirection

class AppointmentPartCreateActivity : GreenActivity(), AppointmentPartNavigator {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AppointmentPartCreateActivity::class.java)
        }
    }

    private lateinit var binding: AppointmentCreateBinding

    private lateinit var stepTrainLayout: ConstraintLayout
    private lateinit var stepHeaderViewController: StepperView
    /**
     * Number of entries this activity has pushed on the fragment back stack. A value of 0 means
     * the subject step is showing.
     */
    private var backStackDepth = 0

    private fun showFragment(fragment: Fragment) {
        backStackDepth++
        val transaction = supportFragmentManager.beginTransaction()

        // The first pair slides right to left when moving forward. The pop pair slides left to
        // right when going back.
        transaction.setCustomAnimations(
                R.anim.slide_in_right_to_left,
                R.anim.slide_out_right_to_left,
                R.anim.slide_in_left_to_right,
                R.anim.slide_out_left_to_right
        )

        transaction.replace(binding.appointmentCreateFragmentContainer.id, fragment)
        transaction.addToBackStack(null)
        // Allows the commit after state is saved. Such a transaction may be lost if the activity
        // is later restored.
        transaction.commitAllowingStateLoss()

        stepHeaderViewController.navigate(StepDirection.FORWARD)
    }

    private fun showSubjectStep() {
        val fragment = AppointmentSubjectFragment.create()

        // Not added to the back stack, so the subject step stays the base and backStackDepth stays
        // 0.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.appointmentCreateFragmentContainer.id, fragment)
        transaction.commit()
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        // Only fragments implementing AppointmentPartAware get a navigator. Other fragments are
        // left as they are.
        if (fragment is AppointmentPartAware) {
            fragment.setNavigator(this)
        }
    }

    override fun onBackPressed() {
        // Example: after subject, choice and summary the depth is 2. Two back presses return to
        // the subject step, and a third finishes the activity.
        if (backStackDepth == 0) {
            finish()
        } else {
            super.onBackPressed()

            // Decremented after the pop, together with moving the stepper backward, so the depth,
            // visible fragment and header stay aligned.
            backStackDepth--

            stepHeaderViewController.navigate(StepDirection.BACKWARD)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppointmentCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.appointmentCreateIncludeToolbar.toolbar)

        // The stepper only moves one step forward or backward, so this order must match the order
        // in which fragments are shown.
        val steps = listOf(
            Step(
                R.string.contact_appointment_create_step_subject,
                R.string.contact_appointment_create_step_counter_1,
                R.string.contact_appointment_create_step_content_description_1
            ),
            Step(
                R.string.contact_appointment_create_step_choice,
                R.string.contact_appointment_create_step_counter_2,
                R.string.contact_appointment_create_step_content_description_2
            ),
            Step(
                R.string.contact_appointment_create_step_summary,
                R.string.contact_appointment_create_step_counter_3,
                R.string.contact_appointment_create_step_content_description_3
            )
        )

        stepTrainLayout = binding.appointmentCreateIncludeStepTrainHeader.layout
        stepHeaderViewController = StepperView(resources, stepTrainLayout, steps)

        showSubjectStep()
    }

    override fun onDestroy() {
        // Releases the AppointmentPartComponent scope before the activity itself is torn down.
        AppComponentHolder.component.getScopeManager().disposeComponent(AppointmentPartComponent::class.java)

        super.onDestroy()
    }

    override fun onBack() {
        onBackPressed()
    }

    override fun openChoice() {
        showFragment(AppointmentChoiceFragment.newInstance())
    }

    override fun openSummary() {
        showFragment(AppointmentSummaryFragment.newInstance())
    }
}
