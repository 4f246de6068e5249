/*
 * Supplies the ValueHolder decorator for the initialization listener by passing a
 * MainThreadExecutor to KeyPassInitializationModule.provideDecorator, which creates a
 * DeferredInitializationHandler. The factory makes a new decorator on each get().
 * KeyPassInitializationComponent wraps it in DoubleCheck, which gives one instance per component.
 */
package fr.lorveto.android.common.keypass.initialization;

import fr.lorveto.core.shared.keypass.initialization.KeypassInitializationListener;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class InitializationDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<KeypassInitializationListener>> {
  public final KeyPassInitializationModule module;

  public final javax.inject.Provider<MainThreadExecutor> mainThreadExecutorProvider;

  public InitializationDecoratorFactory(KeyPassInitializationModule module,
      javax.inject.Provider<MainThreadExecutor> mainThreadExecutorProvider) {  
    this.module = module;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
  }

  @Override 
  public com.elnovex.executordecorator.ValueHolder<KeypassInitializationListener> get() {  
    return provideDecorator(module, mainThreadExecutorProvider.get());
  }

  public static InitializationDecoratorFactory create(KeyPassInitializationModule module,
      javax.inject.Provider<MainThreadExecutor> mainThreadExecutorProvider) {  
    // Only stores the module and the provider; no executor is fetched until get() runs.
    return new InitializationDecoratorFactory(module, mainThreadExecutorProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<KeypassInitializationListener> provideDecorator(
      KeyPassInitializationModule module, MainThreadExecutor mainThreadExecutor) {  
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDecorator(mainThreadExecutor));
  }
}
