/*
 * Exposes the TipSectionView held by a HomePresenter as an injectable binding. Each get() calls
 * presenter.getView() again, and a null view raises a NullPointerException from Dagger's check
 * instead of being returned.
 */
package fr.lorveto.tipsection.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.tipsection.home.infrastructure.TipSectionView;

public final class HomeInfrastructureFactory implements Factory<TipSectionView> {
    public final HomePresenter presenter;

    public HomeInfrastructureFactory(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public TipSectionView get() {
        return create(presenter);
    }

    public static TipSectionView create(HomePresenter presenter) {
        return Preconditions.checkNotNullFromProvides(presenter.getView());
    }
}
