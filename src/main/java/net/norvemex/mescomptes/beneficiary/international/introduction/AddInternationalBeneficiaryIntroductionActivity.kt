/*
 * Shows an introduction before an international beneficiary is added, or skips straight to the
 * information screen. onCreate injects the controller, shows flipper child 1 and asks the
 * controller on a background coroutine whether the introduction is needed. The controller answers
 * through displayHome or displayIntroduction, and both switch back to the main context before
 * touching views. The checkbox passes its state to the controller in the background, and the
 * proceed button opens the information screen while leaving this one in the back stack.
 */
package net.norvemex.mescomptes.beneficiary.international.introduction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import fr.lorveto.beneficiaries.international.introduction.IntroductionScreen
import fr.lorveto.beneficiaries.international.introduction.infrastructure.IntroductionController
import fr.lorveto.beneficiaries.international.introduction.infrastructure.IntroductionView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.beneficiary.international.information.AddInternationalBeneficiaryInformationActivity
import net.norvemex.mescomptes.databinding.BeneficiaryInternationalInfoBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class AddInternationalBeneficiaryIntroductionActivity : GreenActivity(),
    IntroductionView {

    /**
     * Activity controller
     */
    @Inject
    lateinit var controller: IntroductionController

    /**
     * View binding
     */
    private lateinit var binding: BeneficiaryInternationalInfoBinding

    /**
     * Kotlin coroutine context holder
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Injection runs before super.onCreate, so controller is set before any later step uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger stuff
        DaggerAddInternationalBeneficiaryIntroductionComponent.builder()
            .applicationComponent(AppComponentHolder.component)
            .introductionModule(IntroductionScreen(this))
            .build()
            .attachView(this)

        super.onCreate(savedInstanceState)

        // Track screen
        trackScreen(
            "Virements",
            "Virements/beneficiaires/ajout de beneficiaire/infos virements internationaux"
        )

        // Set content view
        binding = BeneficiaryInternationalInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Handle toolbar
        binding.includeToolbar?.toolbar?.let { setupToolbar(it) }

        // Action to close the view
        binding.beneficiaryInternationalInfoCloseButton?.setOnClickListener {
            onBackClick(it)
        }

        // Child 1 stays visible until the controller answers. displayIntroduction then switches to
        // child 0, while displayHome leaves this screen instead.
        binding.beneficiaryInternationalInfoViewFlipper.displayedChild = 1

        // Ask the controller which screen has to be displayed
        coroutineSwitcher.runOnBackground {
            // The controller's answer does not come back here. It arrives through the
            // IntroductionView callbacks below.
            controller.startIntroductionCheck()
        }

        // Each change of the checkbox sends its new state to the controller in a separate
        // background run.
        binding.beneficiaryInternationalInfoNeverShowAgainCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onToggleChanged(buttonView, isChecked)
        }

        // Proceed button to goto next screen
        binding.beneficiaryInternationalInfoProceedButton.setOnClickListener {
            // This screen is not finished here, so pressing back on the information screen returns
            // to the introduction.
            onNextClick(it)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onToggleChanged(view: CompoundButton, setIntroductionDisplayed: Boolean) {
        coroutineSwitcher.runOnBackground {
            controller.setIntroductionDisplayed(setIntroductionDisplayed)
        }
    }

    /**
     * Proceed to next screen
     *
     * @param view
     */
    private fun onNextClick(view: View) {
        startActivity(AddInternationalBeneficiaryInformationActivity.createIntent(this))
    }

    /**
     * Starts the information screen and finishes this one, so the introduction is skipped and back
     * does not return to it.
     */
    override fun displayHome() = coroutineSwitcher.runOnMain {
        startActivity(
            AddInternationalBeneficiaryInformationActivity.createIntent(this@AddInternationalBeneficiaryIntroductionActivity)
        )
        finish()
    }

    override fun displayIntroduction() = coroutineSwitcher.runOnMain {
        binding.beneficiaryInternationalInfoViewFlipper.displayedChild = 0
    }

    companion object IntentFactory {
        /**
         * @param context
         * @return Intent
         */
        fun createIntent(context: Context) =
            Intent(context, AddInternationalBeneficiaryIntroductionActivity::class.java)
    }
}
