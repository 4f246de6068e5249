package fr.valtalia.gedeo.oneprev.infrastructure

/**
 * Describes the single action button of a step; the position is the current sub step.
 */
data class OnePrevButtonViewModel(
    private val buttonPosition: Int,
    private val buttonText: String
) {

    fun getButtonPosition(): Int = buttonPosition
    fun getButtonText(): String = buttonText
}
