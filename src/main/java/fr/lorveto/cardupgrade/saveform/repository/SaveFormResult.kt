/*
 * Result of saving the form: a summary on success, or a failure without details.
 */
package fr.lorveto.cardupgrade.saveform.repository

import fr.lorveto.cardupgrade.saveform.interactor.CardUpgradeSummary

sealed class SaveFormResult {
    object Failure : SaveFormResult()
    data class Success(val summary: CardUpgradeSummary) : SaveFormResult()
}
