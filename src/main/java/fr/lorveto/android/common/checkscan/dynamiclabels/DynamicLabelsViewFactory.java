/*
 * Supplies the DynamicLabelsView given to consumers by taking a ValueHolder<DynamicLabelsView>
 * from its provider and passing it to the module's unwrapView. The view is thus derived from the
 * holder rather than built on its own.
 */
package fr.lorveto.android.common.checkscan.dynamiclabels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicLabelsViewFactory implements Factory<DynamicLabelsView> {
    private final DynamicLabelsPresenterModule module;

    private final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<DynamicLabelsView>> valueHolderProvider;

    public DynamicLabelsViewFactory(
            final DynamicLabelsPresenterModule module,
            final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<DynamicLabelsView>> valueHolderProvider) {
        this.module = module;

        this.valueHolderProvider = valueHolderProvider;
    }

    @Override
    public DynamicLabelsView get(
    ) {
        // The holder provider is queried on every get, so successive views come from the same
        // holder only if that provider returns one shared instance.
        final DynamicLabelsView result = DynamicLabelsViewFactory.provideView(module, valueHolderProvider.get());

        return result;
    }

    public static DynamicLabelsView provideView(
            final DynamicLabelsPresenterModule module,
            final com.elnovex.executordecorator.ValueHolder<DynamicLabelsView> valueHolder) {
        // The unwrapped view is checked through Preconditions.checkNotNullFromProvides before it is returned.
        final DynamicLabelsView result = Preconditions.checkNotNullFromProvides(module.unwrapView(valueHolder));

        return result;
    }
}
