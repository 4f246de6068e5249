package fr.lorveto.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.onboarding.infrastructure.OnboardingView;

/**
 * Adapts the presenter's view to the Factory binding so the view can be injected where an
 * OnboardingView is required.
 */
public final class OnboardingInfrastructureFactory {
    public static OnboardingView provideInfrastructure(OnboardingPresenter onboardingPresenter) {
        // Preconditions.checkNotNullFromProvides guards the provided value; the view must be available when this runs, so
        // call only after the presenter holds it.
        return Preconditions.checkNotNullFromProvides(onboardingPresenter.getView());
    }
}
