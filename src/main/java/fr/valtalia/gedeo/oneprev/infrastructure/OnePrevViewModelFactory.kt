/*
 * Turns the current step and sub-step into display models for a fixed three-step flow and pushes
 * them to the view. Steps 1 to 3 each pass through resolveStepState, and the resulting state picks
 * the badge, label color and background resources. The button and the sub-step list are built from
 * the raw step numbers instead. render builds the models and shows them in one call, and dismiss
 * only asks the view to close.
 */
package fr.valtalia.gedeo.oneprev.infrastructure

import android.content.res.Resources
import fr.valtalia.bellaren.gedeo.R
import fr.lorveto.shared.exhaustive

class OnePrevViewModelFactory(private val view: OnePrevView, private val resources: Resources) {

    companion object {}

    /**
     * Example: step 2, subStep 1 makes step 1 CHECKED with all sub-steps enabled and no button.
     * Step 2 is ENABLED with only its first sub-step enabled and a continue button at position 1,
     * and step 3 is DISABLED. A current step above 3 marks every step CHECKED, one below 1 marks
     * every step DISABLED, and neither case shows a button.
     */
    fun buildViewModels(step: Int, subStep: Int, webViewUrl: String):
            List<OnePrevViewModel> {
        return listOf(1, 2, 3)
            .map { viewModelStep ->
                OnePrevViewModel(
                    stepNumber = buildStepNumber(
                        stepNumber = viewModelStep,
                        onePrevStepState = resolveStepState(viewModelStep, step)
                    ),
                    stepLabel = buildStepLabel(
                        stepNumber = viewModelStep,
                        onePrevStepState = resolveStepState(viewModelStep, step)
                    ),
                    onePrevStepBackground = buildStepBackground(
                        onePrevStepState = resolveStepState(viewModelStep, step)
                    ),
                    subStepButton = buildButton(
                        step = viewModelStep,
                        actualStep = step,
                        actualSubStep = subStep
                    ),
                    subSteps = buildSubSteps(
                        step = viewModelStep,
                        actualStep = step,
                        actualSubStep = subStep
                    ),
                    onePrevWebViewUrl = webViewUrl
                )
            }
    }

    /**
     * The second branch is reached only when viewModelStep is at least continueStep, so <= acts as
     * equality. With continueStep 2, step 1 is CHECKED, step 2 ENABLED and step 3 DISABLED.
     */
    private fun resolveStepState(viewModelStep: Int, continueStep: Int): OnePrevStepState {
        return when {
            viewModelStep < continueStep -> OnePrevStepState.CHECKED
            viewModelStep <= continueStep -> OnePrevStepState.ENABLED
            else -> OnePrevStepState.DISABLED
        }
    }

    private fun buildStepNumber(
        stepNumber: Int,
        onePrevStepState: OnePrevStepState
    ): OnePrevStepNumber {
        return when (onePrevStepState) {
            // A checked step leaves stepNumber at its default, so its badge gets no number text,
            // only the checked circle drawable.
            OnePrevStepState.CHECKED -> {
                OnePrevStepNumber(
                    stepNumberColor = R.color.one_prev_step_number_color,
                    stepNumberBackground = R.drawable.trafic_gedeo_checked_step_circle
                )
            }
            OnePrevStepState.ENABLED -> {
                OnePrevStepNumber(
                    stepNumber = stepNumber.toString(),
                    stepNumberColor = R.color.one_prev_step_number_color,
                    stepNumberBackground = R.drawable.trafic_gedeo_enabled_step_circle
                )
            }
            OnePrevStepState.DISABLED -> {
                OnePrevStepNumber(
                    stepNumber = stepNumber.toString(),
                    stepNumberColor = R.color.one_prev_disabled_color,
                    stepNumberBackground = R.drawable.trafic_gedeo_disabled_step_circle
                )
            }
        }.exhaustive
    }

    private fun buildStepLabel(
        stepNumber: Int,
        onePrevStepState: OnePrevStepState
    ): OnePrevStepLabel =
        OnePrevStepLabel(
            stepLabel = getStepLabelText(stepNumber),
            stepLabelColor = getStepLabelColor(onePrevStepState)
        )

    private fun buildStepBackground(onePrevStepState: OnePrevStepState): OnePrevStepBackground {
        return when (onePrevStepState) {
            // Checked and enabled steps share the same backgrounds; only the disabled state
            // differs.
            OnePrevStepState.CHECKED, OnePrevStepState.ENABLED -> {
                OnePrevStepBackground(
                    stepBackground = R.drawable.trafic_gedeo_green_sea,
                    stepArrowBackground = R.drawable.trafic_gedeo_checked_step
                )
            }
            OnePrevStepState.DISABLED -> {
                OnePrevStepBackground(
                    stepBackground = R.drawable.trafic_gedeo_concrete,
                    stepArrowBackground = R.drawable.trafic_gedeo_disabled_step
                )
            }
        }.exhaustive
    }

    /**
     * Only the current step gets a button, placed at the current sub-step. The text depends on the
     * exact pair: (1,1) gives start and (3,3) gives sign. Any other pair, such as (3,2) or (1,2),
     * gives continue.
     */
    private fun buildButton(
            step: Int,
            actualStep: Int,
            actualSubStep: Int
    ) = if (step == actualStep) {
        when {
            actualStep == 1 && actualSubStep == 1 -> OnePrevButtonViewModel(
                    buttonPosition = actualSubStep,
                    buttonText = resources.getString(R.string.one_prev_start_button)
            )
            actualStep == 3 && actualSubStep == 3 -> OnePrevButtonViewModel(
                    buttonPosition = actualSubStep,
                    buttonText = resources.getString(R.string.one_prev_sign_button)
            )
            else -> OnePrevButtonViewModel(
                    buttonPosition = actualSubStep,
                    buttonText = resources.getString(R.string.one_prev_continue_button)
            )
        }
    } else {
        null
    }

    private fun buildSubSteps(step: Int, actualStep: Int, actualSubStep: Int): List<OnePrevSubStep> {

        // Each step reads its own string array of sub-step labels. buildViewModels only passes 1
        // to 3, so the throw is not reached from there.
        val subStepsList = when (step) {
            1 -> resources.getStringArray(R.array.one_prev_first_step_sub_steps)
            2 -> resources.getStringArray(R.array.one_prev_second_step_sub_steps)
            3 -> resources.getStringArray(R.array.one_prev_third_step_sub_steps)
            else -> throw java.lang.IllegalStateException("Invalid one prev step")
        }
        // index counts sub-steps by hand because map supplies no position.
        var index = 0
        return subStepsList.map {
            // Incrementing first makes the first sub-step index 1. A sub-step is enabled if its
            // step is already past, or if it belongs to the current step at or before the current
            // sub-step. For example, step 2 with subStep 2 and three labels gives enabled,
            // enabled, disabled.
            index++
            val isEnabledSubStep = step < actualStep || (step == actualStep && index <= actualSubStep)
            val subStepTextColorRes = getSubStepColor(isEnabledSubStep)
            OnePrevSubStep(
                subStepText = it,
                isEnabled = isEnabledSubStep,
                subStepTextColorRes = subStepTextColorRes
            )
        }.toList()
    }

    private fun getSubStepColor(isEnabledSubStep: Boolean) =
            if (isEnabledSubStep) {
                R.color.one_prev_enabled_color
            } else {
                R.color.one_prev_disabled_color
            }

    /**
     * The label depends only on the step position, never on its state.
     */
    private fun getStepLabelText(position: Int): String = when (position) {
        1 -> resources.getString(R.string.trafic_gedeo_one_prev_step_one_label)
        2 -> resources.getString(R.string.trafic_gedeo_one_prev_step_two_label)
        3 -> resources.getString(R.string.trafic_gedeo_one_prev_step_three_label)
        else -> throw java.lang.IllegalStateException("Invalid one prev step")
    }

    /**
     * Like the backgrounds, only DISABLED dims the label.
     */
    private fun getStepLabelColor(onePrevStepState: OnePrevStepState): Int =
        when (onePrevStepState) {
            OnePrevStepState.CHECKED, OnePrevStepState.ENABLED -> R.color.one_prev_enabled_color
            OnePrevStepState.DISABLED -> R.color.one_prev_disabled_color
        }.exhaustive

    /**
     * Each call rebuilds all three rows from scratch before handing them to the view.
     */
    fun render(step: Int, subStep: Int, webViewUrl: String) {
        view.showSteps(buildViewModels(step, subStep, webViewUrl))
    }

    fun dismiss() {
        view.onClose()
    }
}
