/*
 * Supplies the executor-backed view holder for the pro cards header as a Dagger Factory. get pulls
 * a MainThreadExecutor from its provider and passes it, with the module, to provideViewDecorator.
 * That method delegates to the module's createViewDecorator and rejects a null result through
 * checkNotNullFromProvides.
 */
package net.norvemex.mescomptes.accountlist.cards.pro.header;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

import net.norvemex.mescomptes.accountlist.cards.pro.ProCardsView;

public final class ProCardsHeaderDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<ProCardsView>> {
  public final ProCardsHeaderModule module;

  public final Provider<MainThreadExecutor> contextProvider;

  public ProCardsHeaderDecoratorFactory(
      ProCardsHeaderModule module,
      Provider<MainThreadExecutor> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<ProCardsView> get() {
    // Each call reaches createViewDecorator, which builds a new decorator, so two calls to get
    // yield two separate holders with no delegate set.
    return provideViewDecorator(module, contextProvider.get());
  }

  public static ProCardsHeaderDecoratorFactory create(
      ProCardsHeaderModule module,
      Provider<MainThreadExecutor> contextProvider) {
    return new ProCardsHeaderDecoratorFactory(module, contextProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<ProCardsView> provideViewDecorator(ProCardsHeaderModule instance, MainThreadExecutor context) {
    return Preconditions.checkNotNullFromProvides(instance.createViewDecorator(context));
  }
}
