package fr.valtalia.gedeo.oneprev.infrastructure

/**
 * One per step; the web view URL is the same in every entry of a list built together.
 */
data class OnePrevViewModel(
    private val stepNumber: OnePrevStepNumber,
    private val stepLabel: OnePrevStepLabel,
    private val onePrevStepBackground: OnePrevStepBackground,
    private val subStepButton: OnePrevButtonViewModel?,
    private val subSteps: List<OnePrevSubStep>,
    private val onePrevWebViewUrl: String
) {
    fun getOnePrevStepBackground(): OnePrevStepBackground = onePrevStepBackground
    fun getWebViewUrl(): String = onePrevWebViewUrl
    fun getStepLabel(): OnePrevStepLabel = stepLabel
    fun getStepNumber(): OnePrevStepNumber = stepNumber
    fun getSubStepButton(): OnePrevButtonViewModel? = subStepButton
    fun getSubSteps(): List<OnePrevSubStep> = subSteps
}
