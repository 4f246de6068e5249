/*
 * Outcome of saving choices, with exactly two singleton cases.
 */
package fr.lorveto.personalloan.validation.repository

sealed class SaveChoicesResult {
    object Failure: SaveChoicesResult()
    object Success: SaveChoicesResult()
}
