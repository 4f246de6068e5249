/*
 * Supplies the ProCardsView for the pro cards header by unwrapping a value holder. get takes a
 * holder from decoratorProvider and hands it to provideCardsView, which asks the module's
 * unwrapView for the decorated view and rejects null through checkNotNullFromProvides.
 */
package net.norvemex.mescomptes.accountlist.cards.pro.header;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.norvemex.mescomptes.accountlist.cards.pro.ProCardsView;

public final class ProCardsHeaderExecutorFactory implements Factory<ProCardsView> {
  public final ProCardsHeaderModule module;

  public final Provider<com.elnovex.executordecorator.ValueHolder<ProCardsView>> decoratorProvider;

  public ProCardsHeaderExecutorFactory(
      ProCardsHeaderModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<ProCardsView>> decoratorProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  @Override
  public ProCardsView get() {
    // For an ExecutorCardsViewDecorator holder the view returned is the decorator itself, so view
    // calls reach the fragment through the executor, and only once setValue has attached it.
    return provideCardsView(module, decoratorProvider.get());
  }

  public static ProCardsHeaderExecutorFactory create(
      ProCardsHeaderModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<ProCardsView>> decoratorProvider) {
    return new ProCardsHeaderExecutorFactory(module, decoratorProvider);
  }

  public static ProCardsView provideCardsView(ProCardsHeaderModule instance, com.elnovex.executordecorator.ValueHolder<ProCardsView> valueHolder) {
    return Preconditions.checkNotNullFromProvides(instance.unwrapView(valueHolder));
  }
}
