/*
 * Provides a TipsView by calling getView() on the held TipsViewProvider each time get() runs. The
 * static create() only wraps the provider, and provideTipsRepository() rejects a null view with a
 * NullPointerException.
 */
package fr.lorveto.tipsection.tips;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TipsRepositoryFactory implements Factory<TipsView> {
    public final TipsViewProvider tipsViewProvider;

    public TipsRepositoryFactory(TipsViewProvider tipsViewProvider) {
        this.tipsViewProvider = tipsViewProvider;
    }

    @Override
    public TipsView get() {
        return provideTipsRepository(tipsViewProvider);
    }

    public static TipsRepositoryFactory create(TipsViewProvider tipsViewProvider) {
        return new TipsRepositoryFactory(tipsViewProvider);
    }

    public static TipsView provideTipsRepository(TipsViewProvider tipsViewProvider) {
        return Preconditions.checkNotNullFromProvides(tipsViewProvider.getView());
    }
}
