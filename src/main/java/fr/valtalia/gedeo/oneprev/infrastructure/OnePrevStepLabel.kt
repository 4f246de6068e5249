/*
 * Pairs a step's title text with its color resource id.
 */
package fr.valtalia.gedeo.oneprev.infrastructure

data class OnePrevStepLabel(val stepLabel: String, val stepLabelColor: Int)
