/*
 * Holds a step button's text and its sub-step position.
 */
package fr.valtalia.gedeo.oneprev.infrastructure

data class OnePrevButtonViewModel(
    val buttonPosition: Int,
    val buttonText: String
)
