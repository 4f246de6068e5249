/*
 * Makes the ValueHolder<CountriesView> that CountriesViewFactory unwraps, by passing a
 * MainThreadExecutor to ProblemIdentifyModule.createMutableDecorator. Unlike the other factories
 * here, it also has a static create() method and exposes its fields as public.
 */
package fr.lorveto.soscard;

import dagger.internal.Factory;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.soscard.infrastructure.problemeidentifie.CountriesView;

import javax.inject.Provider;

public final class ExecutorDecoratorProvider_Factory
    implements Factory<com.elnovex.executordecorator.ValueHolder<CountriesView>> {
  /**
   * Public and final, so other code can read this field but never replace it after construction.
   */
  public final ProblemIdentifyModule module;

  public final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  public ExecutorDecoratorProvider_Factory(ProblemIdentifyModule module,
      Provider<MainThreadExecutor> mainThreadExecutorProvider) {
    this.module = module;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
  }

  /**
   * create() only calls the constructor. It resolves nothing, so the module is reached only when
   * get() is called later.
   */
  public static ExecutorDecoratorProvider_Factory create(ProblemIdentifyModule module,
      Provider<MainThreadExecutor> mainThreadExecutorProvider) {
    return new ExecutorDecoratorProvider_Factory(module, mainThreadExecutorProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<CountriesView> provideExecutorDecorator(
      ProblemIdentifyModule module, MainThreadExecutor mainThreadExecutor) {
    // A null decorator from createMutableDecorator throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createMutableDecorator(mainThreadExecutor));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<CountriesView> get() {
    // The executor provider is resolved on each call, so this class keeps no holder between calls.
    return provideExecutorDecorator(module, mainThreadExecutorProvider.get());
  }
}
