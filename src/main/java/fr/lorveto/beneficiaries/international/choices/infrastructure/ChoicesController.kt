/*
 * Routes user actions on the choices screen to ChoicesInteractor, with no state of its own.
 */
package fr.lorveto.beneficiaries.international.choices.infrastructure

class ChoicesController(val interactor: fr.lorveto.beneficiaries.international.choices.interactor.ChoicesInteractor) {
    fun search(soughtValue: String) {
        // Cleared search text restores the full list instead of running a search for nothing.
        if (soughtValue.isEmpty()) {
            interactor.loadChoices()
        } else {
            interactor.search(soughtValue)
        }
    }

    fun load() {
        interactor.loadChoices()
    }

    fun select(label: String, code: String) {
        interactor.select(label, code)
    }
}
