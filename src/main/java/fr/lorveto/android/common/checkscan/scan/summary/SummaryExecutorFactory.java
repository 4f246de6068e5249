/*
 * Dagger factory that builds the ValueHolder for the summary view by handing the
 * MainThreadExecutor from its provider to the module's decorateExecutor. Nothing is cached in this
 * class, so each get asks the provider and the module again and returns whatever decorateExecutor
 * gives that time.
 */
package fr.lorveto.android.common.checkscan.scan.summary;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class SummaryExecutorFactory implements Factory<ValueHolder<CheckScanPhotoSummaryView>> {
    public final Provider<MainThreadExecutor> androidProvider;
    public final CheckScanPhotoSummaryModule module;

    public SummaryExecutorFactory(CheckScanPhotoSummaryModule module, Provider<MainThreadExecutor> androidProvider) {
        this.module = module;
        this.androidProvider = androidProvider;
    }

    @Override
    public ValueHolder<CheckScanPhotoSummaryView> get() {
        return provideExecutorDecorator(this.module, this.androidProvider.get());
    }

    /**
     * create only stores the module and the provider; neither is used until get is called.
     */
    public static SummaryExecutorFactory create(CheckScanPhotoSummaryModule module, Provider<MainThreadExecutor> androidProvider) {
        return new SummaryExecutorFactory(module, androidProvider);
    }

    /**
     * Fails with a NullPointerException if decorateExecutor returns null, since a provides method
     * may not yield null.
     */
    public static ValueHolder<CheckScanPhotoSummaryView> provideExecutorDecorator(CheckScanPhotoSummaryModule instance, MainThreadExecutor android) {
        return Preconditions.checkNotNullFromProvides(instance.decorateExecutor(android));
    }
}
