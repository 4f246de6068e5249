package fr.valtalia.gedeo.oneprev.infrastructure

/**
 * Defaults to empty for checked steps, where no digit is shown.
 */
data class OnePrevStepNumber(
    private val stepNumber: String = "",
    private val stepNumberColor: Int,
    private val stepNumberBackground: Int
) {
    fun getStepNumber(): String = stepNumber
    fun getStepNumberBackground(): Int = stepNumberBackground
    fun getStepNumberColor(): Int = stepNumberColor
}
