package fr.lorveto.hubproduct.nextstep;

import dagger.internal.b;
import dagger.internal.c;

import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepView;

/**
 * Gets the next-step view from the presenter, so it is available only once the presenter holds
 * one.
 */
public final class NextStepServiceFactory implements b<NextStepView> {
    public static NextStepView provideNextStepService(NextStepPresenter presenter) {
        return c.e(presenter.getView());
    }
}
