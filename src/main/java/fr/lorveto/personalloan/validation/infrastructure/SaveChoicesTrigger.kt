/*
 * Gives callers one entry point that starts the save-choices flow.
 */
package fr.lorveto.personalloan.validation.infrastructure

import fr.lorveto.personalloan.validation.interactor.SaveChoicesInteractor

class SaveChoicesTrigger(private val interactor: SaveChoicesInteractor) {
    fun save() = interactor.saveChoices()
}
