/*
 * Holds badge text, color and background ids; checked steps keep the default text.
 */
package fr.valtalia.gedeo.oneprev.infrastructure

data class OnePrevStepNumber(
    val stepNumber: String = "",
    val stepNumberColor: Int,
    val stepNumberBackground: Int
)
