/*
 * Takes the SynthesisView from SynthesisPresenter.getView via the static provideSynthesis, failing
 * on null; get() cannot be used.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

public final class SynthesisFactory implements Factory<SynthesisView> {

    public static SynthesisView provideSynthesis(SynthesisPresenter synthesisPresenter) {
        return checkNotNullFromProvides(synthesisPresenter.getView());
    }

    @Override
    public SynthesisView get() {
        // Always throws, since no presenter is kept.
        throw new IllegalArgumentException("Use provideSynthesis directly, this class shouldn't be instantiated");
    }

}
