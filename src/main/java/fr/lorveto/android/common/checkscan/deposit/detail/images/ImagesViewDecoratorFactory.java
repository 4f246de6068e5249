/*
 * Supplies the ValueHolder that wraps the deposit image view. get() takes a MainThreadExecutor
 * from its provider and passes it to the static provideDecoratedView, which calls the module's
 * createViewDecorator and throws a NullPointerException on a null result; create is a shortcut for
 * the constructor.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.images;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ImagesViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<DepositImageView>> {
    public final DepositImagesFactory module;
    public final Provider<MainThreadExecutor> executorProvider;

    public ImagesViewDecoratorFactory(DepositImagesFactory module, Provider<MainThreadExecutor> executorProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<DepositImageView> get() {
        return provideDecoratedView(this.module, this.executorProvider.get());
    }

    public static ImagesViewDecoratorFactory create(DepositImagesFactory module, Provider<MainThreadExecutor> executorProvider) {
        return new ImagesViewDecoratorFactory(module, executorProvider);
    }

    /**
     * Shared by get() and direct callers, so both paths apply the same null check to the holder
     * the module builds.
     */
    public static com.elnovex.executordecorator.ValueHolder<DepositImageView> provideDecoratedView(DepositImagesFactory instance, MainThreadExecutor executor) {
        return Preconditions.checkNotNullFromProvides(instance.createViewDecorator(executor));
    }
}
