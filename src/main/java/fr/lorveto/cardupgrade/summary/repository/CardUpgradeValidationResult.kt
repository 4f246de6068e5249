/*
 * Closed set of validation outcomes: valid, invalid, or a failed network call.
 */
package fr.lorveto.cardupgrade.summary.repository

sealed class CardUpgradeValidationResult {
    object Valid : CardUpgradeValidationResult()
    object Invalid : CardUpgradeValidationResult()
    object Failure : CardUpgradeValidationResult()
}
