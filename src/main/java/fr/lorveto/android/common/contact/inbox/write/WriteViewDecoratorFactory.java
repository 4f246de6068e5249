/*
 * Dagger factory that fetches the MainThreadExecutor from its provider on each get and delegates
 * to WriteModule.createWriteViewDecorator, throwing if the result is null.
 */
package fr.lorveto.android.common.contact.inbox.write;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

/**
 * Provides the WriteView decorator bound to the main-thread executor; it has no delegate until setValue
 * is called.
 */
public final class WriteViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<WriteView>> {
  public final WriteModule module;

  public final Provider<MainThreadExecutor> dependencyProvider;

  public WriteViewDecoratorFactory(WriteModule module,
      Provider<MainThreadExecutor> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<WriteView> get() {
    // A new decorator is built per get unless the binding is scoped, and each new decorator needs
    // its own setValue.
    return provideWriteViewDecorator(module, dependencyProvider.get());
  }

  public static com.elnovex.executordecorator.ValueHolder<WriteView> provideWriteViewDecorator(WriteModule instance,
      MainThreadExecutor mainThreadExecutor) {
    // checkNotNullFromProvides turns a null from the module into an exception.
    return Preconditions.checkNotNullFromProvides(instance.createWriteViewDecorator(mainThreadExecutor));
  }

  public static WriteViewDecoratorFactory create(WriteModule module,
      Provider<MainThreadExecutor> dependencyProvider) {
    return new WriteViewDecoratorFactory(module, dependencyProvider);
  }
}
