/*
 * Holds the three states a step can take: before, at or after the current step.
 */
package fr.valtalia.gedeo.oneprev.infrastructure

enum class OnePrevStepState {
    CHECKED,
    ENABLED,
    DISABLED
}
