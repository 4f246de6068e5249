/*
 * Supplies the KeypassInitializationCallback by passing an executor, the initialization listener
 * and the KeyPass facade to KeyPassInitializationModule.provideInteractor. That method builds a
 * KeyPassInitializationController around the listener and facade and wraps it in
 * ExecutingInitialization, so calls on the result run on the given executor.
 */
package fr.lorveto.android.common.keypass.initialization;

import fr.lorveto.core.shared.keypass.initialization.KeypassInitializationCallback;
import fr.lorveto.core.shared.keypass.initialization.KeypassInitializationListener;
import fr.lorveto.shared.keypass.KeyPassFacade;

import java.util.concurrent.Executor;

public final class InitializationInteractorFactory implements dagger.internal.Factory<KeypassInitializationCallback> {
  public final KeyPassInitializationModule module;

  public final javax.inject.Provider<Executor> executorProvider;

  public final javax.inject.Provider<KeypassInitializationListener> keypassInitializationListenerProvider;

  public final javax.inject.Provider<KeyPassFacade> keyPassStoreProvider;

  public InitializationInteractorFactory(KeyPassInitializationModule module,
      javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<KeypassInitializationListener> keypassInitializationListenerProvider,
      javax.inject.Provider<KeyPassFacade> keyPassStoreProvider) {  
    this.module = module;
    this.executorProvider = executorProvider;
    this.keypassInitializationListenerProvider = keypassInitializationListenerProvider;
    this.keyPassStoreProvider = keyPassStoreProvider;
  }

  @Override 
  public KeypassInitializationCallback get() {  
    // Each get() fetches all three dependencies again and builds a new controller and wrapper. The
    // component wraps this factory in DoubleCheck, so one callback exists per component.
    return provideInteractor(module, executorProvider.get(), keypassInitializationListenerProvider.get(), keyPassStoreProvider.get());
  }

  public static InitializationInteractorFactory create(KeyPassInitializationModule module, 
      javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<KeypassInitializationListener> keypassInitializationListenerProvider,
      javax.inject.Provider<KeyPassFacade> keyPassStoreProvider) {  
    // Stores the providers without querying them; the dependencies are resolved only when get()
    // first runs.
    return new InitializationInteractorFactory(module, executorProvider, keypassInitializationListenerProvider, keyPassStoreProvider);
  }

  public static KeypassInitializationCallback provideInteractor(KeyPassInitializationModule module,
      Executor executor,
      KeypassInitializationListener keypassInitializationListener,
      KeyPassFacade keyPassStore) {  
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInteractor(executor, keypassInitializationListener, keyPassStore));
  }
}
