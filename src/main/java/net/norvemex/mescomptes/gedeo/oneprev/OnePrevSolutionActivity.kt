/*
 * Hosts a multi-step form in one fragment container. It first asks the view model for the user's
 * eligibility, and the emitted state decides whether to show a loading view, the first step, or a
 * separate not-eligible screen. Fragments that implement OnePrevViewComponent receive this
 * activity as their OnePrevView when they attach, and calls such as navigateNext or showLoader
 * each swap in a step fragment and push a matching OnePrevState. The stateHistory list mirrors the
 * fragment back stack, so Back pops both together and redraws the progress header. A toolbar menu
 * opens a call-advisor dialog whose tracking label depends on the current step.
 */
package net.norvemex.mescomptes.gedeo.oneprev

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.presentation.EligibilityState
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.presentation.OnePrevSolutionViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CallAdvisorDialogBinding
import net.norvemex.mescomptes.databinding.OnePrevSolutionBinding
import net.norvemex.mescomptes.gedeo.oneprev.fragment.consent.OnePrevSolutionConsentFragment
import net.norvemex.mescomptes.gedeo.oneprev.fragment.familysituation.OnePrevFamilySituationFragment
import net.norvemex.mescomptes.gedeo.oneprev.fragment.personalsituation.PersonalSituationFragment
import net.norvemex.mescomptes.gedeo.oneprev.fragment.professionalsituation.OnePrevProfessionalSituationFragment
import net.norvemex.mescomptes.gedeo.oneprev.fragment.professionalsituation.OnePrevSocialProtectionFragment
import net.norvemex.mescomptes.gedeo.oneprev.fragment.revenuesituation.RevenueSituationFragment
import net.norvemex.mescomptes.gedeo.oneprev.fragment.smokingsituation.SmokingSituationFragment
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.Step
import net.norvemex.mescomptes.ui.StepperView

class OnePrevSolutionActivity : GreenActivity(), OnePrevView {

    companion object {
        /**
         * Builds a plain explicit intent with no extras; the activity picks its own first screen
         * from the eligibility check.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, OnePrevSolutionActivity::class.java)
        }
    }

    /**
     * Set by the Dagger component in onCreate before super.onCreate; because it is lateinit,
     * reading it before injection throws.
     */
    @Inject
    public lateinit var onePrevSolutionViewModel: OnePrevSolutionViewModel
    private lateinit var binding: OnePrevSolutionBinding

    /**
     * Starts with the personal-situation state, whose fragment is shown without a back-stack
     * entry. Every later step adds one entry here and one fragment transaction, and Back removes
     * one of each, so this first state stays at the head and the list never drops below one item.
     */
    private val stateHistory = mutableListOf<OnePrevState>(OnePrevState.PERSONAL_SITUATION_STATE)
    private lateinit var stepTrainLayout: ConstraintLayout
    /**
     * Built in onCreate from a one-entry step list over the step-train header layout.
     */
    private lateinit var stepProgressBar: StepperView


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the view model is ready before the eligibility
        // request and the observers below use it.
        DaggerOnePrevComponent.builder().appComponent(AppComponentHolder.getComponent()).build().navigateToSolution(this)
        super.onCreate(savedInstanceState)

        binding = OnePrevSolutionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.onePrevSolutionIncludeToolbar.toolbar)
        // The result of this request arrives through the state collected in initObservers, which
        // drives what is shown.
        onePrevSolutionViewModel.getUserEligibility()
        initObservers()

        val steps = listOf(
            Step(R.string.personal_information_step_title, R.string.personal_information_step_counter_1)
        )
        stepTrainLayout = binding.onePrevSolutionIncludeStepTrainHeader.layout
        stepProgressBar = StepperView(resources, stepTrainLayout, steps)
    }

    /**
     * Moves forward to the consent step, which hides the progress header.
     */
    override fun navigateNext() {
        replaceStepFragment(OnePrevSolutionConsentFragment.createInstance(),OnePrevState.CONSENT)
    }

    /**
     * Pushes the family-situation step as a new entry; like the other step methods it adds to the
     * history rather than popping it.
     */
    override fun navigateBack() {
        replaceStepFragment(OnePrevFamilySituationFragment.newInstance(), OnePrevState.FAMILY_SITUATION_STATE)
    }

    /**
     * The state is pushed and the header updated before the commit, so both already match the new
     * step. addToBackStack pairs this entry with exactly one Back press. commitAllowingStateLoss
     * lets the swap run even after state is saved, but such a change can be lost if the activity
     * is recreated.
     */
    private fun replaceStepFragment(fragment: Fragment, onePrevState: OnePrevState) {
        stateHistory.add(onePrevState)
        updateProgressHeader(onePrevState)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right_to_left,
                R.anim.slide_out_right_to_left,
                R.anim.slide_in_left_to_right,
                R.anim.slide_out_left_to_right
            )
            .replace(binding.onePrevSolutionFragmentContainer.id, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Maps each step to a progress image and title. COLLECTIVE_AGREEMENT reuses the
     * professional-situation pair, so both screens show the same stage. CONSENT hides the header,
     * and any other state leaves it as it was.
     */
    private fun updateProgressHeader(state: OnePrevState) {
        when(state) {
            OnePrevState.PERSONAL_SITUATION_STATE -> showProgressHeader(
                R.drawable.ic_custom_progress_bar_state_1,
                R.string.one_prev_personal_information_progressbar_state_0
            )
            OnePrevState.FAMILY_SITUATION_STATE -> showProgressHeader(
                R.drawable.ic_custom_progress_bar_state_2,
                R.string.one_prev_personal_information_progressbar_state_1
            )
            OnePrevState.PROFESSIONAL_SITUATION_STATE -> showProgressHeader(
                R.drawable.ic_custom_progress_bar_state_3,
                R.string.one_prev_personal_information_progressbar_state_2
            )
            OnePrevState.COLLECTIVE_AGREEMENT -> showProgressHeader(
                R.drawable.ic_custom_progress_bar_state_3,
                R.string.one_prev_personal_information_progressbar_state_2
            )
            OnePrevState.REVENUE_STATE -> showProgressHeader(
                R.drawable.ic_custom_progress_bar_state_4,
                R.string.one_prev_personal_information_progressbar_state_3
            )
            OnePrevState.SMOKING_STATE -> showProgressHeader(
                R.drawable.ic_custom_progress_bar_state_5,
                R.string.one_prev_personal_information_progressbar_state_4
            )
            OnePrevState.CONSENT -> {
                binding.onePrevSolutionProgressBarHeader.root.isVisible = false
            }
            else -> {}
        }
    }

    private fun showProgressHeader(
        @DrawableRes progressImageId: Int,
        @StringRes progressTitleId: Int
    ) {
        // Re-shows the header in case CONSENT hid it, for example after Back from consent to the
        // smoking step.
        binding.onePrevSolutionProgressBarHeader.root.isVisible = true
        binding.onePrevSolutionProgressBarHeader.titleTextView.text = getString(progressTitleId)
        binding.onePrevSolutionProgressBarHeader.progressStateImageView.setImageDrawable(
            ContextCompat.getDrawable(this, progressImageId)
        )
    }

    /**
     * Gives each attaching fragment that implements OnePrevViewComponent this activity as its
     * view; that is how fragment actions reach navigateNext, showSteps and the other step methods.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is OnePrevViewComponent) {
            fragment.injectView(this)
        }
    }

    private fun initObservers() {
        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED and is cancelled with the
            // lifecycle, so every emission is handled for as long as the activity lives.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                onePrevSolutionViewModel.state.collect { state: EligibilityState ->
                    when (state) {
                        EligibilityState.Loading -> {
                            // Child 0 of the flipper is the loading view; child 1, selected in
                            // showPersonalSituationStep, holds the step container.
                            binding.viewFlipper.displayedChild = 0
                        }
                        EligibilityState.Eligible -> {
                            showPersonalSituationStep()
                        }
                        // Pending, Ineligible and Error all open the not-eligible screen and
                        // differ only in their flags; this activity is not finished and stays
                        // underneath.
                        EligibilityState.Pending -> {
                            startActivity(OnePrevNotEligibleActivity.createIntent(this@OnePrevSolutionActivity, inProgress = true))
                        }
                        EligibilityState.Ineligible -> {
                            startActivity(OnePrevNotEligibleActivity.createIntent(this@OnePrevSolutionActivity, inProgress = false))
                        }
                        EligibilityState.Error -> {
                            startActivity(OnePrevNotEligibleActivity.createIntent(this@OnePrevSolutionActivity, inProgress = false, isRequiredPhoneAndMail = true))
                        }
                        else -> {
                            // Any other state uses the inherited showDialog; closing a dialog
                            // through dismissDialog below ends this activity.
                            showDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Finishes after the inherited dismissal, so closing a dialog through this method also leaves
     * the form.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    /**
     * Replaces the fragment without a back-stack entry, matching the PERSONAL_SITUATION_STATE
     * already in stateHistory. A second Eligible emission would swap in a fresh first-step
     * fragment without changing the history.
     */
    private fun showPersonalSituationStep() {
        binding.viewFlipper.displayedChild = 1
        val personalSituationFragment = PersonalSituationFragment.create()
        supportFragmentManager.beginTransaction()
            .replace(binding.onePrevSolutionFragmentContainer.id, personalSituationFragment)
            .commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_call_advisor_contact, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_call_advisor -> {
                showCallAdvisorDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * At the first step, Back asks before leaving. Otherwise the back stack and the history are
     * popped together. For example, with history [PERSONAL, FAMILY, PROFESSIONAL], Back shows the
     * family fragment again, removes PROFESSIONAL and redraws the header for FAMILY.
     */
    override fun onBackPressed() {
        val lastState = stateHistory.last()
        when (lastState) {
            OnePrevState.PERSONAL_SITUATION_STATE -> showLeaveDialog()
            else -> {
                super.onBackPressed()
                stateHistory.removeLast()
                updateProgressHeader(stateHistory.last())
            }
        }
    }

    private fun showCallAdvisorDialog() {
        trackPage("Offres", "Offres/assurances/prevoyance/souscription/etape 1 popin contact")
        // The view is inflated without a parent because AlertDialog attaches it itself.
        val callAdvisorBinding = CallAdvisorDialogBinding.inflate(LayoutInflater.from(this), null, false)
        AlertDialog.Builder(this)
            .setView(callAdvisorBinding.root)
            .setPositiveButton(R.string.common_call) { dialog, _ ->
                trackCallAdvisor()
                // ACTION_DIAL only fills the dialer with the fixed number and leaves placing the
                // call to the user; the dialog closes by itself after this button.
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:3477")
                startActivity(callIntent)
            }
            .setNegativeButton(R.string.common_cancel_camel_case) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    private fun showLeaveDialog() {
        // The dialog is not cancelable, so only its two buttons close it. The positive button
        // keeps the user on the form; the negative one tracks the exit, dismisses the dialog and
        // finishes.
        trackPage("Offres", "Offres/assurances/prevoyance/souscription/popin quitter etape 1 situation personnelle")
        AlertDialog.Builder(this)
            .setTitle(R.string.personal_information_info_dialog_back_title)
            .setMessage(R.string.personal_information_info_dialog_back_subtitle)
            .setCancelable(false)
            .setPositiveButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setNegativeButton(R.string.common_leave) { dialog, _ ->
                trackButton("Prevoyance etape 1 situation personnelle - popin quitter souscription")
                dialog.dismiss()
                finish()
            }
            .show()
    }

    /**
     * Picks the tracking label from the current step. COLLECTIVE_AGREEMENT, CONSENT and any other
     * state fall through to the social-protection label.
     */
    private fun trackCallAdvisor() {
        trackButton(
            when (stateHistory.last()) {
                OnePrevState.PERSONAL_SITUATION_STATE -> "Prevoyance popin contact etape 1 situation personnelle - appeler"
                OnePrevState.FAMILY_SITUATION_STATE -> "Prevoyance popin contact etape 1 situation familiale - appeler"
                OnePrevState.PROFESSIONAL_SITUATION_STATE -> "Prevoyance popin contact etape 1 situation professionnelle - appeler"
                OnePrevState.REVENUE_STATE -> "Prevoyance popin contact etape 1 revenus - appeler"
                OnePrevState.SMOKING_STATE -> "Prevoyance popin contact etape 1 fumeur - appeler"
                else -> "Prevoyance popin contact etape 1 protection sociale - appeler"
            }
        )
    }

    /**
     * Opens the professional-situation step and pushes its state.
     */
    override fun showSteps() {
        replaceStepFragment(OnePrevProfessionalSituationFragment.newInstance(), OnePrevState.PROFESSIONAL_SITUATION_STATE)
    }

    /**
     * Opens the revenue step under REVENUE_STATE.
     */
    override fun hideLoader() {
        replaceStepFragment(RevenueSituationFragment.create(), OnePrevState.REVENUE_STATE)
    }

    /**
     * Opens the smoking step under SMOKING_STATE.
     */
    override fun showLoader() {
        replaceStepFragment(SmokingSituationFragment.newInstance(), OnePrevState.SMOKING_STATE)
    }

    /**
     * Opens the social-protection step under COLLECTIVE_AGREEMENT, whose header matches the
     * professional step.
     */
    override fun showError() {
        replaceStepFragment(OnePrevSocialProtectionFragment.newInstance(), OnePrevState.COLLECTIVE_AGREEMENT)
    }

}
