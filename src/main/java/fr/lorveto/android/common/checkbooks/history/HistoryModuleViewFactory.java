/*
 * Dagger factory that yields the CheckbooksHistoryView the presenter receives, by unwrapping the
 * ValueHolder from decoratorProvider through HistoryModule.
 */
package fr.lorveto.android.common.checkbooks.history;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HistoryModuleViewFactory implements dagger.internal.Factory<CheckbooksHistoryView> {
  public final HistoryModule module;

  public final Provider<com.elnovex.executordecorator.ValueHolder<CheckbooksHistoryView>> decoratorProvider;

  public HistoryModuleViewFactory(HistoryModule module,
                                  Provider<com.elnovex.executordecorator.ValueHolder<CheckbooksHistoryView>> decoratorProvider) {

    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  public static HistoryModuleViewFactory create(HistoryModule module,
                                                Provider<com.elnovex.executordecorator.ValueHolder<CheckbooksHistoryView>> decoratorProvider) {

    return new HistoryModuleViewFactory(module, decoratorProvider);
  }

  @Override
  public CheckbooksHistoryView get() {
    // The holder is fetched on every get. With ExecutingHistoryView the returned view is that
    // holder, so whoever attaches the real view must hold the same instance.
    return provideView(module, decoratorProvider.get());
  }

  public static CheckbooksHistoryView provideView(HistoryModule instance, com.elnovex.executordecorator.ValueHolder<CheckbooksHistoryView> delegate) {
    // A null from provideHistoryView ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryView(delegate));
  }
}
