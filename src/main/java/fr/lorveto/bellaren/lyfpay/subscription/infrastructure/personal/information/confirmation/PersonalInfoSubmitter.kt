/*
 * Passes each ClientPersonalInfo unchanged to the injected PersonalInfoInteractor's
 * submitPersonalInfo, adding no validation or transformation of its own.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure.personal.information.confirmation

import fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.personalinfo.PersonalInfoInteractor

class PersonalInfoSubmitter(private val apigeeInteractor: PersonalInfoInteractor) {
    fun submit(clientPersonalInfo: ClientPersonalInfo) {
        apigeeInteractor.submitPersonalInfo(clientPersonalInfo)
    }
}
