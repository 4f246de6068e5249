/*
 * Dagger factory that asks GridFactory.decorateGridView for a ValueHolder<GridView> built around
 * the main-thread executor resolved from the provider. GridViewFactory takes such a holder as its
 * input when it produces the GridView binding.
 */
package fr.lorveto.android.common.grid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.infrastructure.android.grid.GridView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ExecutorDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<GridView>> {
  public final GridFactory module;

  public final Provider<MainThreadExecutor> mainThreadExecutor;

  public ExecutorDecoratorFactory(GridFactory module, Provider<MainThreadExecutor> mainThreadExecutor) {
    this.module = module;
    this.mainThreadExecutor = mainThreadExecutor;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<GridView> get() {
    return provide(module, mainThreadExecutor.get());
  }

  public static ExecutorDecoratorFactory create(GridFactory module,
      Provider<MainThreadExecutor> mainThreadExecutor) {
    return new ExecutorDecoratorFactory(module, mainThreadExecutor);
  }

  public static com.elnovex.executordecorator.ValueHolder<GridView> provide(GridFactory module,
      MainThreadExecutor mainThreadExecutor) {
    // A null result from decorateGridView is rejected with a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(module.decorateGridView(mainThreadExecutor));
  }
}
