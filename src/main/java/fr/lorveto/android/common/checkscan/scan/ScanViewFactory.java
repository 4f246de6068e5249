/*
 * Supplies the ScanView given to consumers by taking a ValueHolder<ScanView> from its provider and
 * passing it to the module's unwrapView. The view is derived from the holder and not built on its
 * own.
 */
package fr.lorveto.android.common.checkscan.scan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanViewFactory implements Factory<ScanView> {
    private final ScanPresenterModule module;

    private final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<ScanView>> valueHolderProvider;

    public ScanViewFactory(
            final ScanPresenterModule module,
            final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<ScanView>> valueHolderProvider) {
        this.module = module;

        this.valueHolderProvider = valueHolderProvider;
    }

    @Override
    public ScanView get(
    ) {
        // The holder provider is queried on every get, so successive views come from one holder
        // only if that provider returns a shared instance.
        final ScanView result = ScanViewFactory.provideView(module, valueHolderProvider.get());

        return result;
    }

    public static ScanView provideView(
            final ScanPresenterModule module,
            final com.elnovex.executordecorator.ValueHolder<ScanView> valueHolder) {
        // The unwrapped view is checked through Preconditions.checkNotNullFromProvides before it is returned.
        final ScanView result = Preconditions.checkNotNullFromProvides(module.unwrapView(valueHolder));

        return result;
    }
}
