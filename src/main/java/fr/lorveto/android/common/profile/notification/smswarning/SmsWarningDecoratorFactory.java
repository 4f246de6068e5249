/*
 * Dagger factory for the SmsWarningView holder. get resolves the MainThreadExecutor from its
 * provider and asks SmsWarningModule.provideViewDecorator for the holder, which Preconditions
 * rejects if null.
 */
package fr.lorveto.android.common.profile.notification.smswarning;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class SmsWarningDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<SmsWarningView>> {
    public final SmsWarningModule module;
    public final Provider<MainThreadExecutor> contextProvider;

    public SmsWarningDecoratorFactory(SmsWarningModule module, Provider<MainThreadExecutor> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SmsWarningDecoratorFactory create(SmsWarningModule module, Provider<MainThreadExecutor> contextProvider) {
        return new SmsWarningDecoratorFactory(module, contextProvider);
    }

    /**
     * With SmsWarningModule as shown, every call builds a new MainThreadSmsWarningView, so two
     * calls yield holders whose delegates are set independently.
     */
    public static com.elnovex.executordecorator.ValueHolder<SmsWarningView> provideDecorator(SmsWarningModule module, MainThreadExecutor context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewDecorator(context));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<SmsWarningView> get() {
        return provideDecorator(module, this.contextProvider.get());
    }
}
