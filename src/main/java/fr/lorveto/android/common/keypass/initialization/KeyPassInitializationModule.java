/*
 * Provides the three initialization objects. provideDecorator creates a
 * DeferredInitializationHandler bound to a main-thread executor. provideHandler unwraps the
 * listener from such a decorator. provideInteractor builds a KeyPassInitializationController
 * around that listener and the facade, then wraps it so its calls run on the given executor.
 */
package fr.lorveto.android.common.keypass.initialization;

import fr.lorveto.core.shared.keypass.initialization.KeypassInitializationCallback;
import fr.lorveto.core.shared.keypass.initialization.KeypassInitializationListener;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.keypass.KeyPassFacade;
import fr.lorveto.shared.keypass.initialization.KeyPassInitializationController;

import java.util.concurrent.Executor;

public class KeyPassInitializationModule {

  public KeypassInitializationCallback provideInteractor(
      Executor executor, KeypassInitializationListener keypassInitializationListener, KeyPassFacade keyPassStore) {
    KeyPassInitializationController initializationInteractor = new KeyPassInitializationController(keypassInitializationListener, keyPassStore);
    return new ExecutingInitialization(executor, initializationInteractor);
  }

  public KeypassInitializationListener provideHandler(com.elnovex.executordecorator.ValueHolder<KeypassInitializationListener> keypassInitializationListenerDecorator) {
    // Returns whatever getDecorated() gives; for DeferredInitializationHandler that is the holder
    // itself.
    return keypassInitializationListenerDecorator.getDecorated();
  }

  public com.elnovex.executordecorator.ValueHolder<KeypassInitializationListener> provideDecorator(MainThreadExecutor executor) {
    return new DeferredInitializationHandler(executor);
  }
}
