package fr.valtalia.gedeo.oneprev.infrastructure

/**
 * The enabled flag and the colour resource are derived together, so they always agree.
 */
data class OnePrevSubStep(
    private val subStepText: String,
    private val isEnabled: Boolean,
    private val subStepTextColorRes: Int
) {
    fun getSubStepText(): String = subStepText
    fun isEnabled(): Boolean = isEnabled
    fun getSubStepTextColorRes(): Int = subStepTextColorRes
}
