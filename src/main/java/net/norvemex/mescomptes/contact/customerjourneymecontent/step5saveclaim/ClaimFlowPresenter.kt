/*
 * Tracks which of the four claim steps is on screen and which theme, sub-theme and cause the user
 * picked, and tells ClaimFlowView which step to display and in which direction. navigateForwardTo
 * and navigateBackTo both go through navigate. navigate records the ids and labels carried by the
 * Step, shows it, then sets currentStep. goBack rebuilds the previous Step from those stored
 * values.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim

import net.norvemex.mescomptes.R

class ClaimFlowPresenter(val view: ClaimFlowView) {
    /**
     * Public and writable, so callers can change it without showing anything; navigate overwrites
     * it after each view call.
     */
    var currentStep: Step = Step.ThemeStep

    var themeId = ""
        private set
    var themeLabel = ""
        private set
    var subThemeLabel = ""
        private set
    var subThemeId = ""
        private set
    var causeLabel = ""
        private set
    var causeId = ""
        private set

    // Returns to the previous step, or closes the flow from the first one
    fun goBack() {
        // Example: after a forward move to SubTheme("T1", "Cards"), goBack from Cause rebuilds
        // SubTheme("T1", "Cards") from themeId and themeLabel.
        when (currentStep) {
            is Step.ThemeStep -> view.close()
            is Step.SubTheme -> navigateBackTo(Step.ThemeStep)
            is Step.Cause -> navigateBackTo(Step.SubTheme(themeId, themeLabel))
            is Step.Description -> navigateBackTo(Step.Cause(subThemeId, subThemeLabel))
        }
    }

    fun navigateBackTo(step: Step) = navigate(step, StepDirection.BACKWARD)

    fun navigateForwardTo(step: Step) = navigate(step, StepDirection.FORWARD)

    private fun navigate(step: Step, direction: StepDirection) {
        when (step) {
            is Step.ThemeStep -> {
                // Returning to the first step clears every stored choice. Other steps only
                // overwrite their own pair, so going back from Description leaves causeId and
                // causeLabel set.
                themeId = ""
                themeLabel = ""
                subThemeLabel = ""
                subThemeId = ""
                causeLabel = ""
                causeId = ""
                view.showThemeStep(step, direction)
            }
            is Step.SubTheme -> {
                themeId = step.themeId
                themeLabel = step.themeLabel
                view.showSubThemeStep(step, direction)
            }
            is Step.Cause -> {
                subThemeId = step.subThemeId
                subThemeLabel = step.subThemeLabel
                view.showCauseStep(step, direction)
            }
            is Step.Description -> {
                causeId = step.causeId
                causeLabel = step.causeLabel
                view.showDescriptionStep(step, direction)
            }
        }
        // Assigned after the view call, so while a show method runs, currentStep still holds the
        // step being left.
        this.currentStep = step
    }

    enum class StepDirection(val value: Int) {
        FORWARD(1),
        BACKWARD(-1);
    }

    sealed class Step {
        /**
         * Android string resource ids for the step counter and the title shown with each step.
         */
        abstract val stepNumberRes: Int
        abstract val titleRes: Int

        object ThemeStep : Step() {
            override val stepNumberRes = R.string.step_number_1_4
            override val titleRes = R.string.claim_theme
        }

        data class SubTheme(val themeId: String, val themeLabel: String) : Step() {
            override val stepNumberRes = R.string.step_number_2_4
            override val titleRes = R.string.claim_sub_theme
        }

        data class Cause(val subThemeId: String, val subThemeLabel: String) : Step() {
            override val stepNumberRes = R.string.step_number_3_4
            override val titleRes = R.string.claim_cause
        }

        data class Description(val causeId: String, val causeLabel: String) : Step() {
            override val stepNumberRes = R.string.step_number_4_4
            override val titleRes = R.string.claim_description
        }
    }
}
