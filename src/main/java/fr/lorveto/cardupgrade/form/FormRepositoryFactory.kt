/*
 * Produces a new CardUpgradeFormState on each createRepository call.
 */
package fr.lorveto.cardupgrade.form

import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState

class FormRepositoryFactory() {
    fun createRepository() = CardUpgradeFormState()
}
