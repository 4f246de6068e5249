package fr.valtalia.gedeo.oneprev.infrastructure

/**
 * Both values are drawable resource ids.
 */
data class OnePrevStepBackground(
    private val stepBackground: Int,
    private val stepArrowBackground: Int
) {
    fun getStepArrowBackground(): Int = stepArrowBackground
    fun getStepBackground(): Int = stepBackground
}
