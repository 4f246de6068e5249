package fr.lorveto.tipsection.tips;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes TipsViewProvider's view as the TipsView binding. The factory has no state.
 */
public final class TipsRepositoryFactory implements Factory<TipsView> {
    public static TipsView create(TipsViewProvider tipsViewProvider) {
        return Preconditions.checkNotNullFromProvides(tipsViewProvider.getView());
    }
}
