/*
 * Dagger factory for the ValueHolder around the history view, built by HistoryModule from the
 * main-thread executor obtained through sharedProvider.
 */
package fr.lorveto.android.common.checkbooks.history;

import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class HistoryModuleViewDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<CheckbooksHistoryView>> {
  public final HistoryModule module;

  public final Provider<MainThreadExecutor> sharedProvider;

  public HistoryModuleViewDecoratorFactory(HistoryModule module,
                                           Provider<MainThreadExecutor> sharedProvider) {

    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  public static HistoryModuleViewDecoratorFactory create(HistoryModule module,
                                                         Provider<MainThreadExecutor> sharedProvider) {

    return new HistoryModuleViewDecoratorFactory(module, sharedProvider);
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<CheckbooksHistoryView> get() {
    // Each get creates a new ExecutingHistoryView with no delegate. A view attached with setValue
    // therefore only receives calls made through that same holder instance.
    return provideViewDecorator(module, sharedProvider.get());
  }

  public static com.elnovex.executordecorator.ValueHolder<CheckbooksHistoryView> provideViewDecorator(HistoryModule instance,
                                                                         MainThreadExecutor sharedExecutor) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewDecorator(sharedExecutor));
  }
}
