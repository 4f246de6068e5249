package fr.valtalia.gedeo.oneprev.infrastructure

/**
 * The colour is a resource id, not a resolved colour value.
 */
data class OnePrevStepLabel(private val stepLabel: String, private val stepLabelColor: Int) {

    fun getStepLabelColor(): Int = stepLabelColor
    fun getStepLabel(): String = stepLabel
}
