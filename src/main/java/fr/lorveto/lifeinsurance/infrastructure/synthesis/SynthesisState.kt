/*
 * Synthesis state whose only defined value is Initial.
 */
package fr.lorveto.lifeinsurance.infrastructure.synthesis

sealed interface SynthesisState {
    object Initial : SynthesisState
}
