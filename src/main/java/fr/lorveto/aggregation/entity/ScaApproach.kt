package fr.lorveto.aggregation.entity

/**
 * Possible approaches for strong customer authentication operations.
 */
enum class ScaApproach {
    /**
     * Redirect sends the user elsewhere; the other covers decoupled or embedded flows.
     */
    REDIRECT,
    DECOUPLED_EMBEDDED
}
