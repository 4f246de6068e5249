/*
 * Turns the ValueHolder from the decorator provider into the DepositImageView the graph injects.
 * It asks DepositImagesFactory.unwrapView for the view and throws a NullPointerException if that
 * returns null.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.images;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImagesViewFactory implements Factory<DepositImageView> {
    private final DepositImagesFactory module;
    private final Provider<com.elnovex.executordecorator.ValueHolder<DepositImageView>> decoratedViewProvider;

    public ImagesViewFactory(DepositImagesFactory module, Provider<com.elnovex.executordecorator.ValueHolder<DepositImageView>> decoratedViewProvider) {
        this.module = module;
        this.decoratedViewProvider = decoratedViewProvider;
    }

    public DepositImageView get() {
        // The holder is fetched again on each call, so sharing of the view follows the scoping of
        // the holder's provider.
        return provideView(this.module, this.decoratedViewProvider.get());
    }

    public static DepositImageView provideView(DepositImagesFactory instance, com.elnovex.executordecorator.ValueHolder<DepositImageView> viewValueHolder) {
        return Preconditions.checkNotNullFromProvides(instance.unwrapView(viewValueHolder));
    }
}
