/*
 * Turns the ValueHolder of FullSizeMediaView into the FullSizeMediaView itself by passing it to
 * FullSizeMediaModule.unwrapFullSizeMediaView(). Consumers get the view side, while the holder
 * stays available for setValue().
 */
package fr.lorveto.tipsection.fullsizemedia;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaView;

public final class FullSizeMediaPresenterFactory implements Factory<FullSizeMediaView> {
    public final Provider<com.elnovex.executordecorator.ValueHolder<FullSizeMediaView>> decoratorProvider;

    public FullSizeMediaPresenterFactory(Provider<com.elnovex.executordecorator.ValueHolder<FullSizeMediaView>> decoratorProvider) {
        this.decoratorProvider = decoratorProvider;
    }

    @Override
    public FullSizeMediaView get() {
        return create(decoratorProvider.get());
    }

    public static FullSizeMediaView create(com.elnovex.executordecorator.ValueHolder<FullSizeMediaView> decorator) {
        // A null result from the unwrap raises a NullPointerException.
        return Preconditions.checkNotNullFromProvides(FullSizeMediaModule.unwrapFullSizeMediaView(decorator));
    }
}
