/*
 * Dagger factory for the CardCeilingView the presenter talks to: it resolves the ValueHolder
 * Provider, and CeilingModule.provideView returns getDecorated() from it. With a
 * CeilingViewDecorator that is the holder itself, so the view reaches a screen only if setValue
 * was called on that same holder instance.
 */
package fr.lorveto.android.common.card.ceiling;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CeilingViewFactory implements Factory<CardCeilingView> {
  public final CeilingModule module;

  public final Provider<com.elnovex.executordecorator.ValueHolder<CardCeilingView>> decoratorProvider;

  public CeilingViewFactory(CeilingModule module, Provider<com.elnovex.executordecorator.ValueHolder<CardCeilingView>> decoratorProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  public static CeilingViewFactory create(CeilingModule module, Provider<com.elnovex.executordecorator.ValueHolder<CardCeilingView>> decoratorProvider) {
    return new CeilingViewFactory(module, decoratorProvider);
  }

  public static CardCeilingView provide(CeilingModule module, com.elnovex.executordecorator.ValueHolder<CardCeilingView> decoratorProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideView(decoratorProvider));
  }

  @Override
  public CardCeilingView get() {
    return provide(module, decoratorProvider.get());
  }
}
