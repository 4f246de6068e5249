/*
 * Pairs the drawable resource ids for a step's body and its arrow.
 */
package fr.valtalia.gedeo.oneprev.infrastructure

data class OnePrevStepBackground(
    val stepBackground: Int,
    val stepArrowBackground: Int
)
