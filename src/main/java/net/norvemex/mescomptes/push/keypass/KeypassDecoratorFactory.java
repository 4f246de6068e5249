/*
 * Produces the ValueHolder for KeypassView by fetching a MainThreadExecutor from its provider and
 * passing it, with the stored module, to createKeypassDecorator. The static proxy turns a null
 * result from the module into an exception. get() does not cache, so each call asks the module for
 * a new holder; DaggerKeypassComponent wraps this factory in DoubleCheck to keep one holder per
 * component.
 */
package net.norvemex.mescomptes.push.keypass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.push.keypass.KeypassView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class KeypassDecoratorFactory
    implements Factory<com.elnovex.executordecorator.ValueHolder<KeypassView>> {
  public final KeypassProvidersModule module;

  public final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  public KeypassDecoratorFactory(KeypassProvidersModule module,
      Provider<MainThreadExecutor> mainThreadExecutorProvider) {
    this.module = module;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
  }

  public static KeypassDecoratorFactory create(KeypassProvidersModule module,
      Provider<MainThreadExecutor> mainThreadExecutorProvider) {
    return new KeypassDecoratorFactory(module, mainThreadExecutorProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<KeypassView> proxyCreateKeypassDecorator(KeypassProvidersModule instance, MainThreadExecutor executor) {
    return Preconditions.checkNotNullFromProvides(instance.createKeypassDecorator(executor));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<KeypassView> get() {
    // The executor provider is read here rather than in create(), so the executor lookup waits
    // until the first get().
    return proxyCreateKeypassDecorator(module, mainThreadExecutorProvider.get());
  }
}
