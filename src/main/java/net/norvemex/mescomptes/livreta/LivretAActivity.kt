/*
 * Hosts the three-step Livret A flow in one fragment container with a step header. It injects
 * itself from the scope manager's LivretAComponent, starts a background reload through the
 * injected action, and shows the conditions-reminder fragment as step one. Fragments implementing
 * LivretAView get this activity as their actions. onContinue and onCancel push the step 2 and step
 * 3 fragments; each push moves the header forward and each back press moves it backward. The
 * scoped component is disposed in onDestroy.
 */
package net.norvemex.mescomptes.livreta

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import fr.lorveto.livreta.LivretaReloadAction
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.LivretAActivityBinding
import net.norvemex.mescomptes.livreta.alimentationautomatique.LivretAStep3AlimentationAutomatiqueFragment
import net.norvemex.mescomptes.livreta.confirmationenregistrement.LivretAConfirmationEnregistrementActivity
import net.norvemex.mescomptes.livreta.rappelconditions.RappelConditionsActivity
import net.norvemex.mescomptes.livreta.versementouverture.LivretAStep2VersementOuvertureFragment
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.Step
import net.norvemex.mescomptes.ui.StepperView

class LivretAActivity : GreenActivity(), LivretAViewActions {

    companion object {

        /**
         * The URL is stored under "PARAM#1" and read back by showConditionsReminder for the first
         * fragment.
         */
        fun createIntent(context: Context, dynamicUrl: String): Intent {
            return Intent(context, LivretAActivity::class.java)
                .putExtra("PARAM#1", dynamicUrl)
        }
    }

    @Inject
    lateinit var controller: LivretaReloadAction
    private lateinit var stepHeaderViewController: StepperView

    /**
     * Bound to this activity's lifecycle at construction; onCreate uses it to run the reload in
     * the background.
     */
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.create(this)
    private lateinit var binding: LivretAActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.getComponent().getScopeManager()
            .get(LivretAComponent::class.java)
            .getActivityInjector()
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = LivretAActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.includeToolbar.toolbar)

        // Three steps in flow order, each with a title and its position label.
        stepHeaderViewController = StepperView(
            resources, binding.includeStepTrainHeader.root as ViewGroup, listOf(
                Step(R.string.livret_a_rappel_conditions_title, R.string.livret_a_step_number_1_3),
                Step(R.string.livret_a_versement_ouverture_title, R.string.livret_a_step_number_2_3),
                Step(R.string.livret_a_alimentation_title_mc, R.string.livret_a_step_number_3_3)
            )
        )

        lifecycleSwitcher.runOnBackground { controller.reload() }

        showConditionsReminder()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the scoped component after the base teardown, each time this activity is
        // destroyed.
        AppComponentHolder.getComponent().getScopeManager().disposeComponent(LivretAComponent::class.java)
    }

    private fun showFragment(fragment: Fragment) {
        // Replaced fragments go on the back stack, so a back press restores the previous step;
        // commitAllowingStateLoss lets a push go through even after state is saved, at the cost of
        // that transaction not being restored.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right_to_left,
                R.anim.slide_out_right_to_left,
                R.anim.slide_in_left_to_right,
                R.anim.slide_out_left_to_right,
            )
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()

        stepHeaderViewController.navigate(StepperView.StepDirection.FORWARD)
    }

    private fun showConditionsReminder() {
        val fragment = RappelConditionsActivity.newInstance(intent.getStringExtra("PARAM#1"))
        // The first fragment is added without a back stack entry, so pressing back on step one
        // leaves the activity instead of emptying the container.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, fragment)
            .commit()
    }

    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is LivretAView) {
            fragment.attachView(this)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Tracks the step number before the header moves: leaving step 2 sends "Livret A - Back
        // etape 2", then the header goes back to step 1.
        analyticsWrapper.trackButton("Livret A - Back etape " + stepHeaderViewController.getDisplayedStepNumber())
        stepHeaderViewController.navigate(StepperView.StepDirection.BACKWARD)
    }

    override fun showErrorMessage(gccId: String) {
        startActivity(LivretAConfirmationEnregistrementActivity.createIntent(this, gccId))
    }

    override fun onContinue() {
        showFragment(LivretAStep2VersementOuvertureFragment.newInstance())
    }

    override fun onCancel() {
        showFragment(LivretAStep3AlimentationAutomatiqueFragment.createFragment())
    }
}
