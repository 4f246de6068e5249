package fr.lorveto.pisp

/**
 * Result of a preparation step: the flow goes on, or stops on the failure already presented.
 */
enum class Outcome {
    SUCCESS,
    FAILURE
}
