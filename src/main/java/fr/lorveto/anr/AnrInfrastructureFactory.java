/*
 * Supplies the AnrView by reading it from the AnrPresenter at each get(). get() must therefore run
 * only once the presenter returns a non-null view, or provide throws a NullPointerException.
 */
package fr.lorveto.anr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.anr.infrastructure.AnrView;

public final class AnrInfrastructureFactory implements Factory<AnrView> {
    private final AnrPresenter anrPresenter;

    public AnrInfrastructureFactory(AnrPresenter anrPresenter) {
        this.anrPresenter = anrPresenter;
    }

    public static AnrView provide(AnrPresenter presenter) {
        return Preconditions.checkNotNullFromProvides(presenter.getView());
    }

    @Override
    public AnrView get() {
        return provide(this.anrPresenter);
    }
}
