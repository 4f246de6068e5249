/*
 * Starts onboarding by running the user-name use case once for each start call.
 */
package fr.lorveto.onboarding.infrastructure

import fr.lorveto.onboarding.usescases.UserNameUseCase

class OnboardingStarter(val interactor : UserNameUseCase){

    fun start() {
        interactor.execute()
    }
}
