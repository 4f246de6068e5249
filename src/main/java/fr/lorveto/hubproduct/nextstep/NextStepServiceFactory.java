/*
 * Takes the NextStepView from the NextStepPresenter for injection; checkNotNullFromProvides throws
 * a NullPointerException if getView returns null.
 */
package fr.lorveto.hubproduct.nextstep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepView;

public final class NextStepServiceFactory {
    public static NextStepView provideNextStepService(NextStepPresenter presenter) {
        return Preconditions.checkNotNullFromProvides(presenter.getView());
    }
}
