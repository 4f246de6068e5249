/*
 * Asks the personal-info interactor to present personal information; it takes no input and returns
 * nothing.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure

import fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.PersonalInfoInteractor

class ApigeeInteractorDispatcher(val apigeeInteractor: PersonalInfoInteractor) {

    fun execute() {
        apigeeInteractor.presentPersonalInfo()
    }
}
