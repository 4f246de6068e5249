/*
 * Holds an onboarding view and declares no behaviour of its own.
 */
package fr.lorveto.onboarding

import fr.lorveto.onboarding.infrastructure.OnboardingView

class OnboardingPresenter(val view: OnboardingView) {

}
