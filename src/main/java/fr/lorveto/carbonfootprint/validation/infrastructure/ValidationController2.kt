package fr.lorveto.carbonfootprint.validation.infrastructure

import fr.lorveto.carbonfootprint.validation.interactor.ValidationInteractor

/**
 * The carbon footprint screen's entry to the consent check: load reads the current status,
 * refresh saves the consent the user has just given. Results reach the screen through
 * ValidationPresenter.
 */
class ValidationController2(private val interactor: ValidationInteractor) {

    fun load() {
        interactor.refreshStatus()
    }

    fun refresh() {
        interactor.validateConsent()
    }
}
