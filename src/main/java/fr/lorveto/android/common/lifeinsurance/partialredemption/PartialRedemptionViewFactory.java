/*
 * Dagger factory that supplies the PartialRedemptionView by taking a ValueHolder from its provider
 * and unwrapping it through PartialRedemptionModule.unwrapView.
 */
package fr.lorveto.android.common.lifeinsurance.partialredemption;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartialRedemptionViewFactory implements Factory<PartialRedemptionView> {
    private final PartialRedemptionModule module;
    private  final Provider<com.elnovex.executordecorator.ValueHolder<PartialRedemptionView>> viewProvider;

    public PartialRedemptionViewFactory(PartialRedemptionModule module, Provider<com.elnovex.executordecorator.ValueHolder<PartialRedemptionView>> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static PartialRedemptionView provideView(PartialRedemptionModule module, com.elnovex.executordecorator.ValueHolder<PartialRedemptionView> viewHolder){
        // With the ThreadSafeViewDecorator from the module, the unwrapped view is the decorator
        // itself; a null result raises a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.unwrapView(viewHolder));
    }

    @Override
    public PartialRedemptionView get() {
        return provideView(module, viewProvider.get());
    }
}
