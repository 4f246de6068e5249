/*
 * Hosts a three-step flow in one fragment container, with a stepper header that tracks the current
 * step. onCreate builds the header and adds the first fragment. Each step fragment gets this
 * activity as its listener when it is attached. Calling showOffer or showOfferWithoutAdvantage
 * replaces the container, pushes onto the back stack and moves the header forward. Back pops the
 * stack and moves the header backward.
 */
package net.norvemex.mescomptes.mobileo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ActivityMobileoBinding
import net.norvemex.mescomptes.ui.Step
import net.norvemex.mescomptes.ui.StepperView

class MobileoActivity : GreenActivity(), MobileoListener {

    companion object {

        @JvmStatic
        fun createIntent(context: Context) = Intent(context, MobileoActivity::class.java)
    }

    lateinit var stepHeaderViewController: StepperView

    lateinit var binding: ActivityMobileoBinding

    override fun showOffer() {
        showFragment(MobileoStep3OfferFragment.newInstance())
    }

    override fun showOfferWithoutAdvantage() {
        showFragment(MobileoStep2ConditionsFragment.create())
    }

    private fun showFragment(fragment: Fragment) {
        with(supportFragmentManager.beginTransaction()) {
            setCustomAnimations(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left, R.anim.slide_in_left_to_right, R.anim.slide_out_left_to_right)
            replace(R.id.fragmentContainer, fragment)
            // The back stack lets onBackPressed undo this step. The initial fragment is not on it,
            // so pressing back from that fragment leaves the activity.
            addToBackStack(null)
            // Allows a commit after the state is saved, but the step can be lost if the activity
            // is restored.
            commitAllowingStateLoss()
            stepHeaderViewController.navigate(StepperView.StepDirection.FORWARD)
        }
    }

    private fun showInitialFragment() {
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fragmentContainer, VerificationActivity.create())
            commit()
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        (fragment as? MobileoStepFragment)?.setListener(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The step number is read before the header moves, so leaving step 2 logs "Back etape 2"
        // and then shows step 1.
        analyticsWrapper.newContent("Event").withEvent("Mobileo - Back etape ${stepHeaderViewController.getDisplayedStepNumber()}").send()
        stepHeaderViewController.navigate(StepperView.StepDirection.BACKWARD)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityMobileoBinding.inflate(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)

        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)

        val steps = listOf<Step>(
            Step(
                R.string.mobileo_title1,
                R.string.mobileo_step_number_1_3
            ),
            Step(
                R.string.mobileo_title2,
                R.string.mobileo_step_number_2_3
            ),
            Step(
                R.string.mobileo_title3,
                R.string.mobileo_step_number_3_3
            )
        )

        val resources = resources
        stepHeaderViewController = StepperView(
            resources, binding.stepTrainHeader.root,
            steps
        )

        showInitialFragment()
    }
}
