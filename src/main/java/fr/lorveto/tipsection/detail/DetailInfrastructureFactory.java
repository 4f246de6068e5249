/*
 * Supplies a TipDetailView by asking the held TipDetailModule for its view on each get(), with no
 * caching here; a null view raises a NullPointerException from Dagger's check instead of being
 * returned.
 */
package fr.lorveto.tipsection.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.tipsection.detail.infrastructure.TipDetailView;

public final class DetailInfrastructureFactory implements Factory<TipDetailView> {
    public final TipDetailModule module;

    public DetailInfrastructureFactory(TipDetailModule module) {
        this.module = module;
    }

    @Override
    public TipDetailView get() {
        return create(module);
    }

    public static TipDetailView create(TipDetailModule module) {
        return Preconditions.checkNotNullFromProvides(module.getView());
    }
}
