/*
 * Dagger factory for the verification view's holder. Its get pulls a MainThreadExecutor from the
 * provider and passes it to the module's decorateExecutor. Nothing is cached, so each get repeats
 * both calls.
 */
package fr.lorveto.android.common.checkscan.scan.verification;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class VerificationExecutorFactory implements Factory<ValueHolder<CheckScanPhotoVerificationView>> {
    public final Provider<MainThreadExecutor> androidProvider;
    public final CheckScanPhotoVerificationModule module;

    public VerificationExecutorFactory(CheckScanPhotoVerificationModule module, Provider<MainThreadExecutor> androidProvider) {
        this.module = module;
        this.androidProvider = androidProvider;
    }

    @Override
    public ValueHolder<CheckScanPhotoVerificationView> get() {
        return provideExecutorDecorator(this.module, this.androidProvider.get());
    }

    /**
     * create only stores the two arguments; no provider is called until get.
     */
    public static VerificationExecutorFactory create(CheckScanPhotoVerificationModule module, Provider<MainThreadExecutor> androidProvider) {
        return new VerificationExecutorFactory(module, androidProvider);
    }

    /**
     * Any null from decorateExecutor becomes a NullPointerException here, since provides methods
     * may not return null.
     */
    public static ValueHolder<CheckScanPhotoVerificationView> provideExecutorDecorator(CheckScanPhotoVerificationModule instance, MainThreadExecutor android) {
        return Preconditions.checkNotNullFromProvides(instance.decorateExecutor(android));
    }
}
