/*
 * Holds one step row's display data; subStepButton is null except on the current step.
 */
package fr.valtalia.gedeo.oneprev.infrastructure

data class OnePrevViewModel(
    val stepNumber: OnePrevStepNumber,
    val stepLabel: OnePrevStepLabel,
    val onePrevStepBackground: OnePrevStepBackground,
    val subStepButton: OnePrevButtonViewModel?,
    val subSteps: List<OnePrevSubStep>,
    val onePrevWebViewUrl: String
)
