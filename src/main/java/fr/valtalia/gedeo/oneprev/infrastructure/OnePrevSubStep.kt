/*
 * Holds one sub-step line's text, whether it is reached, and its color id.
 */
package fr.valtalia.gedeo.oneprev.infrastructure

data class OnePrevSubStep(
    val subStepText: String,
    val isEnabled: Boolean,
    val subStepTextColorRes: Int
)
