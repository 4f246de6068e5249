/*
 * Supplies the KeypassInitializationListener by having the module unwrap the holder from
 * objectHolderProvider through getDecorated(). For DeferredInitializationHandler that returns the
 * holder itself, so the listener handed out is the object that receives setValue().
 */
package fr.lorveto.android.common.keypass.initialization;

import fr.lorveto.core.shared.keypass.initialization.KeypassInitializationListener;

public final class InitializationHandlerFactory implements dagger.internal.Factory<KeypassInitializationListener> {
  public final KeyPassInitializationModule module;

  public final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<KeypassInitializationListener>> objectHolderProvider;

  public InitializationHandlerFactory(KeyPassInitializationModule module,
      javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<KeypassInitializationListener>> objectHolderProvider) {  
    this.module = module;
    this.objectHolderProvider = objectHolderProvider;
  }

  @Override 
  public KeypassInitializationListener get() {  
    // The holder is fetched on every call. If objectHolderProvider did not cache, each listener
    // would be a separate decorator, and a listener attached through one would never see calls
    // made on another.
    return provideHandler(module, objectHolderProvider.get());
  }

  public static InitializationHandlerFactory create(KeyPassInitializationModule module,
      javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<KeypassInitializationListener>> objectHolderProvider) {  
    return new InitializationHandlerFactory(module, objectHolderProvider);
  }

  public static KeypassInitializationListener provideHandler(KeyPassInitializationModule module,
      com.elnovex.executordecorator.ValueHolder<KeypassInitializationListener> objectHolder) {  
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHandler(objectHolder));
  }
}
